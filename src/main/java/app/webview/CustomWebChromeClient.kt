/*
 * Acts as the WebChromeClient for several screens, with branch deciding how target is cast and
 * which callbacks change: 0 is a ProgressDialog, 1 and 2 are payment fragments with their own
 * progress bars, and 3 is a general web-view fragment. For branches 1 to 3, a geolocation prompt
 * is granted only to the origin that the screen opened. Progress drives either the dialog or a
 * bar. Branch 3 also opens a file picker for one page and sets the action-bar title. Any branch
 * without a case uses the platform default.
 */
package app.webview

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import com.zalmevex.africa.selfcare.activity.WebviewActivity
import com.zalmevex.africa.selfcare.fragment.WebViewFragment
import app.deeplink.PaymentWebFragment
import app.deeplink.PaystackWebFragment

/**
 * target must be the type that its branch casts to; a mismatch throws ClassCastException at the
 * first callback that casts it.
 */
class CustomWebChromeClient(val target: View.OnCreateContextMenuListener, val branch: Int) :WebChromeClient(){

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        when(branch){
            // Retain is false, so each request is decided again. A null callback throws.
            1->{ callback!!.invoke(origin,isOpenedOrigin(origin, (target as PaystackWebFragment).url),false) }
            2->{ callback!!.invoke(origin,isOpenedOrigin(origin, (target as PaymentWebFragment).arguments?.getString("ARG_URL")),false) }
            3->{ callback!!.invoke(origin,isOpenedOrigin(origin, (target as WebViewFragment).currentUrl),false) }
            else->super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

    }

    /** Location goes only to the origin (scheme, host and port) of the page the screen itself opened. */
    private fun isOpenedOrigin(origin: String?, openedUrl: String?): Boolean {
        if (origin == null || openedUrl == null) return false
        val asked = Uri.parse(origin)
        val opened = Uri.parse(openedUrl)
        return asked.host != null && asked.scheme.equals(opened.scheme, true) &&
            asked.host.equals(opened.host, true) && asked.port == opened.port
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when(branch){
            0->{
                (target as ProgressDialog).apply {

                    // The dialog is dismissed only when progress reaches 100 while it is showing,
                    // so repeated reports of 100 dismiss it at most once.
                    progress = newProgress

                    // if incrementProgressBy has increased 100% then
                    if (newProgress == 100 && this.isShowing) {
                        // dismiss loader
                        this.dismiss()
                    }

                }
            }
            1->{
                (target as PaystackWebFragment).apply {

                    // The bar is updated only while the circular spinner is hidden. It is switched
                    // to determinate first so that the percentage shows.
                    if (viewBinding.circularProgress.isGone) {

                        super.onProgressChanged(view, newProgress)

                        viewBinding.progressBar.isIndeterminate = false
                        viewBinding.progressBar.progress = newProgress


                    }

                }
            }
            2->{

                (target as PaymentWebFragment).apply {

                    if (viewBinding.circularProgress.isGone) {

                        super.onProgressChanged(view, newProgress)

                        viewBinding.progressBar.isIndeterminate = false
                        viewBinding.progressBar.progress = newProgress


                    }

                }

            }
            else->super.onProgressChanged(view, newProgress)
        }

    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {

        return when(branch){
            3->{
                var isHandled = false
                val url = webView!!.url
                // Only a page whose URL contains this address gets the picker; other pages and a
                // null URL return false.
                if (url != null && url.contains("https://storage.payments.example/launch-config.json")) {

                    val fragment = target as WebViewFragment
                    // Returning true obliges the fragment to call this stored callback later with
                    // the chosen file. Request code 1000 identifies the result of this picker.
                    fragment.mFilePathCallback = filePathCallback

                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    fragment.startActivityForResult(intent, 1000)

                    isHandled = true
                }
                return isHandled
            }else -> super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when(branch){
            3->{
                super.onReceivedTitle(view, title)
                (target as WebViewFragment).apply {
                    // The title is set only when the host is a WebviewActivity with an action bar
                    // and forceShowTitle is false. A "tc" argument overrides the page's own title.
                    if (hostCallbacks != null) {
                        val args = arguments
                        if (args != null && args.containsKey("tc")) {
                            val newTitle = arguments!!.getString("tc")
                            (hostCallbacks as WebviewActivity).run {

                                supportActionBar?.let {
                                    if (!forceShowTitle) {
                                        it.title = newTitle
                                    }
                                }
                            }
                        } else {
                            (hostCallbacks as WebviewActivity).run {

                                supportActionBar?.let {
                                    if (!forceShowTitle) {
                                        it.title = title
                                    }
                                }
                            }
                        }
                    }
                }
            }else -> super.onReceivedTitle(view, title)
        }
    }
}
