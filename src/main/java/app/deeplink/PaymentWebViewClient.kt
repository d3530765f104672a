/*
 * Drives page loading for three kinds of host fragment through one WebViewClient, choosing the
 * host by kind and casting the stored fragment to it. A mismatched host type fails at that cast.
 * While a page loads, it shows a progress indicator. When loading ends, it hides the indicator
 * and, for DPO or UBA payments, logs an analytics event. On an SSL error it asks the user to
 * proceed or cancel, and it routes certain URL schemes to in-app navigation or to outside apps.
 */
package app.deeplink

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.addmoney.AddMoneyClickListener
import app.navigation.AppNavigator
import app.notify.SslErrorMessages
import app.notify.StringResolver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.fragment.WebViewFragment
import ui.BaseDialogFragment

/**
 * Shared client: kind 0 serves [PaystackWebFragment], kind 1 [PaymentWebFragment],
 * any other kind [WebViewFragment].
 */
class PaymentWebViewClient(val fragment: BaseDialogFragment, private val kind: Int) : WebViewClient() {
    /**
     * Each branch calls the superclass first, then updates only the host that matches its kind.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                val host = fragment as PaystackWebFragment
                // The thin progress bar is shown, with no fixed progress, only while the circular
                // spinner is hidden, so the two indicators never appear together from here.
                if (host.viewBinding.circularProgress.visibility == View.GONE) {
                    host.viewBinding.progressBar.visibility = View.VISIBLE
                    host.viewBinding.progressBar.isIndeterminate = true
                }
            }
            1 -> {
                super.onPageStarted(view, url, favicon)
                val host = fragment as PaymentWebFragment
                if (host.viewBinding.circularProgress.visibility == View.GONE) {
                    host.viewBinding.progressBar.visibility = View.VISIBLE
                    host.viewBinding.progressBar.isIndeterminate = true
                }
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                (fragment as WebViewFragment).setRefreshIndicator(true)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                val host = fragment as PaystackWebFragment
                // Both indicators are hidden on every finished page, including a redirect inside
                // the same flow.
                host.viewBinding.circularProgress.visibility = View.GONE
                host.viewBinding.progressBar.visibility = View.GONE
            }
            1 -> {
                super.onPageFinished(view, url)
                val host = fragment as PaymentWebFragment
                host.viewBinding.circularProgress.visibility = View.GONE
                host.viewBinding.progressBar.visibility = View.GONE
                val bundle = Bundle()
                // The DPO check runs before the UBA check, so a host matching both logs only the
                // DPO event.
                if (host.isDpo()) {
                    // The logged value is the configured total time divided by 60000, as text. If
                    // pgTimerConfig or totalTime is null, the literal string "null" is logged.
                    bundle.putString("PG_DPO_timer_value", (host.paymentViewModel.paymentResponse.pgTimerConfig?.totalTime?.div(60000)).toString())
                    AnalyticsUtils.logEvents("PG_DPO_transaction_initiated", bundle, "FIREBASE")
                } else if (host.isUba()) {
                    bundle.putString("PG_UBA_timer_value", (host.paymentViewModel.paymentResponse.pgTimerConfig?.totalTime?.div(60000)).toString())
                    AnalyticsUtils.logEvents("PG_UBA_transaction_initiated", bundle, "FIREBASE")
                }
            }
            else -> {
                super.onPageFinished(view, url)
                (fragment as WebViewFragment).setRefreshIndicator(false)
            }
        }
    }

    /**
     * The dialog is built only when there is a handler to answer and the host is still attached to
     * a context. Otherwise nothing is shown and the handler is not called here.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
        when (kind) {
            0 -> {
                if (handler != null) {
                    val host = fragment as PaystackWebFragment
                    if (host.context != null) {
                        val builder = AlertDialog.Builder(host.context)
                        // Kinds 0 and 1 take the dialog texts from the host's view model through
                        // StringResolver. Kind 2 reads fixed string resources instead.
                        builder.setTitle(StringResolver.resolve(host, host.viewModel.sslErrorTitle.get()))
                        // The dialog cannot be dismissed with back or an outside tap, so the user
                        // must pick one of the two buttons, and each button is given the handler.
                        builder.setCancelable(false)
                        // The message template is filled with a description chosen by
                        // SslErrorMessages for this specific error.
                        builder.setMessage(StringResolver.resolve(host, host.viewModel.sslErrorMessage.get(), host.getString(SslErrorMessages.messageResId(error))))
                        // The proceed listener gets the handler together with this branch's kind,
                        // so it can act on the same host type.
                        builder.setPositiveButton(StringResolver.resolve(host, host.viewModel.getProceedText().get()), SslProceedListener(handler, 0))
                        builder.setNegativeButton(StringResolver.resolve(host, host.viewModel.cancelOption.get()), SslErrorDialogListener(builder, handler, host, 0))
                        builder.create().show()
                    }
                }
            }
            1 -> {
                if (handler != null) {
                    val host = fragment as PaymentWebFragment
                    if (host.context != null) {
                        val builder = AlertDialog.Builder(host.context)
                        builder.setTitle(StringResolver.resolve(host, host.paymentViewModel.sslErrorTitle.get()))
                        builder.setCancelable(false)
                        builder.setMessage(StringResolver.resolve(host, host.paymentViewModel.sslErrorMessage.get(), host.getString(SslErrorMessages.messageResId(error))))
                        builder.setPositiveButton(StringResolver.resolve(host, host.paymentViewModel.getProceedText().get()), SslProceedListener(handler, 1))
                        builder.setNegativeButton(StringResolver.resolve(host, host.paymentViewModel.cancelOption.get()), SslErrorDialogListener(builder, handler, host, 1))
                        builder.create().show()
                    }
                }
            }
            else -> {
                if (handler != null) {
                    val host = fragment as WebViewFragment
                    if (host.context != null) {
                        val builder = AlertDialog.Builder(host.requireContext())
                        builder.setCancelable(false)
                        builder.setTitle(host.getString(R.string.sslHandshakeError))
                        builder.setMessage(host.getString(R.string.sslHandshakeErrorMessage, host.getString(SslErrorMessages.messageResId(error))))
                        builder.setPositiveButton(host.getString(R.string.proceed), SslProceedListener(handler, 2))
                        // Kind 2's cancel button uses a different listener type, which receives
                        // this client as well as the handler.
                        builder.setNegativeButton(host.getString(R.string.cancel), AddMoneyClickListener(2, this, handler))
                        builder.create().show()
                    }
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind) {
            0 -> {
                // Only this exact close URL is intercepted. It starts the payment request and then
                // returns false, so the WebView still loads the URL itself.
                if (url.toString() == "https://standard.paystack.co/close") {
                    val host = fragment as PaystackWebFragment
                    host.viewModel.startPaymentRequest()
                    false
                } else {
                    // Kind 1 has no case here, so like other unmatched kinds it uses the default
                    // behaviour.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
            2 -> {
                // A null url throws here, because it is forced non-null before any prefix check.
                if (url!!.startsWith("myairtel") || url.startsWith(
                        "myairtelaf") ||
                    url.startsWith("smartcash")) {
                    val parsed = Uri.parse(url)
                    // A URL with one of these prefixes is handled in-app only if DeepLinkUris
                    // recognises its scheme. Returning true stops the WebView from loading it.
                    if (DeepLinkUris.isAppSchemeUri(parsed)) {
                        val host = fragment as WebViewFragment
                        AppNavigator.navigate(host.activity, parsed, null)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                } else {
                    // Store links and phone links are handed to whatever activity handles
                    // ACTION_VIEW, using the WebView's context.
                    if (url.startsWith("market://") || url.startsWith(
                            "tel:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // The WebView must be non-null here, or this throws before the intent is
                        // started.
                        view!!.context.startActivity(intent)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * This request-based overload applies the same scheme check to the host's currentUrl, not to
     * the request's URL. Store and phone links are not handled on this path.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            2 -> {
                val host = fragment as WebViewFragment
                val url = host.currentUrl
                if (url != null && (url.startsWith("myairtel") || url.startsWith(
                        "myairtelaf") || url.startsWith("smartcash"))) {
                    val parsed = Uri.parse(url)
                    if (DeepLinkUris.isAppSchemeUri(parsed)) {
                        AppNavigator.navigate(host.activity, parsed, null)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
}
