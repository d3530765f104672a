/*
 * Shows a payment page in a dialog-style WebView. It configures the WebView once the view exists
 * and loads the URL passed in its arguments. Page events go to a shared PaymentWebViewClient, and
 * the view model is created on first use over a lazily built repository. While the fragment is
 * resumed, a bridge object is exposed to the page's JavaScript as "Paystack". It is removed on
 * pause.
 */
package app.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.databinding.ProgressWebBinding2
import app.notify.StringResolver
import app.payment2.PaymentViewModel3
import app.repository.PaymentRepository
import app.webview.CustomWebChromeClient
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import ui.BaseDialogFragment

class PaystackWebFragment : BaseDialogFragment() {
    var url: String? = null
    private val webViewClient = PaymentWebViewClient(this, 0)
    private val chromeClient = CustomWebChromeClient(this, 1)
    /**
     * The repository is built on the first view-model access, which needs an attached context
     * because it calls requireContext.
     */
    private val lazyState = lazy {
        val dao = AppDatabase.getInstance(requireContext().applicationContext)
        PaymentRepository(dao)
    }
    /**
     * The view model is scoped to this fragment's own store. Its second argument gets its value
     * from lazyState.
     */
    private val viewModelLazy = ViewModelLazy(PaymentViewModel3::class, { viewModelStore }, {
        lazyState.value
    }, { defaultViewModelCreationExtras })
    val viewModel: PaymentViewModel3
        get() = viewModelLazy.value
    var paystackBridge: FlowCallbackBridge? = null
    lateinit var viewBinding: ProgressWebBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, 2131558578, container, false)
        viewBinding.setVariable(23, viewModel)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paystackBridge = FlowCallbackBridge(this)
        // The URL is read once in onCreate. If the argument is missing, nothing is loaded later.
        url = arguments?.getString("ARG_URL")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Hardware layering is used only when the argument is present and true. A missing flag or
        // missing arguments means software layering.
        viewBinding.webView.setLayerType(if (arguments?.getBoolean("hardwareAccelerated") == true) View.LAYER_TYPE_HARDWARE
        else View.LAYER_TYPE_SOFTWARE, null)
        viewBinding.webView.settings.loadWithOverviewMode = false
        viewBinding.webView.settings.useWideViewPort = false
        viewBinding.webView.settings.builtInZoomControls = true
        viewBinding.webView.settings.setSupportZoom(true)
        viewBinding.webView.settings.displayZoomControls = false
        viewBinding.webView.settings.setNeedInitialFocus(true)
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.webViewClient = webViewClient
        viewBinding.webView.webChromeClient = chromeClient
        // Long presses are consumed, and haptic feedback is turned off, so the page gives no
        // long-press reaction.
        viewBinding.webView.setOnLongClickListener(ConsumeLongClickListener())
        viewBinding.webView.isHapticFeedbackEnabled = false
        // The primary-payment text is published when the view is created and again each time the
        // fragment is shown after being hidden.
        viewModel.anyEvents.setValue(StringResolver.resolve(this, viewModel.getPrimaryPayment().get()))
        // The page is loaded only after the WebView clients are attached, so its first navigation
        // already goes through them.
        url?.let { viewBinding.webView.loadUrl(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            viewModel.anyEvents.setValue(StringResolver.resolve(this, viewModel.getPrimaryPayment().get()))
        }
    }

    override fun onPause() {
        super.onPause()
        // While the fragment is paused, the page has no access to the bridge. onResume adds it
        // back only if the bridge was created in onCreate.
        viewBinding.webView.removeJavascriptInterface("Paystack")
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        paystackBridge?.let { viewBinding.webView.addJavascriptInterface(it, "Paystack") }
        viewBinding.webView.onResume()
    }
}
