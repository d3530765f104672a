package app.wellanor.ui

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri

/**
 * Link span whose target is picked by [kind]. Kind 1 is the link in the new PIN hint text: it
 * opens the webview module on that link's URL, passed under "au".
 */
class UriLinkSpan(private val fragment: Fragment, private val kind: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            1 -> {
                val bundle = Bundle(1).apply { putString("au", "https://payments.example") }
                AppNavigator.navigate(
                    fragment.activity,
                    DeepLinkUri().apply { setModuleType("webview") }.buildUri(),
                    bundle
                )
            }
            else -> {}
        }
    }
}
