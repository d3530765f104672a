package app.pridedex.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation.findNavController

/**
 * Variant 0 navigates to a destination, variant 1 navigates back and any other
 * variant opens the website in a browser.
 */
internal class ComposeActionCallback(val view: ComposeView, val variant: Int) : () -> Unit {

    override fun invoke() {
        if (variant != 0) {
            if (variant != 1) {
                // Uses an implicit ACTION_VIEW intent. If no app handles it, startActivity throws
                // ActivityNotFoundException.
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.savings-bank.example"))
                view.context.startActivity(intent)
            } else {
                findNavController(view).popBackStack()
            }
        } else {
            // Variant 0 passes a fixed destination ID with no arguments.
            findNavController(view).navigate(2131361891, null)
        }
    }
}
