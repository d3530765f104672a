package app.config

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.auth.flow.LaunchConfigViewModel
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity

/**
 * Carries the deep link found in install attribution data to the login screen: an app-scheme
 * link is kept as the screen's pending deep link (LaunchConfigViewModel.imageUri), which the
 * splash opens once start-up is done. A link already pending is left as it is.
 */
class ConfigBundleCarrier(private val activity: LoginActivity) {

    /** Conversion data of the install: the deferred deep link is under "af_dp". */
    fun onConversionData(data: Map<String, Any?>?) {
        offer(data?.get(activity.appsFlyerDeepLinkKey)?.toString())
    }

    /** Attribution of an app open: "af_dp" or "link", else scheme://host/path. */
    fun onAppOpenAttribution(data: Map<String, String?>?) {
        if (data == null) return
        val link = data["af_dp"] ?: data["link"]
            ?: data["scheme"]?.let { scheme -> "$scheme://${data["host"].orEmpty()}${data["path"].orEmpty()}" }
        offer(link)
    }

    private fun offer(link: String?) {
        if (link.isNullOrEmpty() || activity.isFinishing) return
        val uri = Uri.parse(link)
        if (!DeepLinkUris.isAppSchemeUri(uri)) return
        activity.runOnUiThread {
            val viewModel = ViewModelProvider(activity)[LaunchConfigViewModel::class.java]
            if (viewModel.imageUri == null) viewModel.imageUri = uri
        }
    }
}
