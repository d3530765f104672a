/*
 * Hosts a payment gateway page in a WebView inside a dialog fragment. It connects the page's
 * JavaScript bridge to the app and relays the payment outcome into a view model that is shared
 * with the activity. The page's data is copied from the shared view model into a fragment-scoped
 * checkout view model. The checkout model's status, polling, error and dismiss streams are
 * forwarded back through PaymentObserver instances. Polling is stopped by cancelling the checkout
 * model's job, either when a final callback arrives or when the view is destroyed. Analytics
 * events are logged only when the gateway code is DPO or UBA, compared case-insensitively.
 */
package app.deeplink

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.ProgressWebBinding
import app.notify.StringResolver
import app.payment2.CheckoutViewModel
import app.payment2.PaymentViewModel3
import app.webview.CustomWebChromeClient
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.repository.PaymentRepository
import androidx.databinding.DataBindingUtil
import status.PaymentStatus
import ui.BaseDialogFragment

internal class PaymentWebFragment : BaseDialogFragment() {

    /**
     * url and postData come from the fragment arguments; postData wins when both are set.
     */
    private var url: String? = null
    private var postData: String? = null
    /**
     * Created in onCreate and attached to the WebView only between onResume and onPause.
     */
    private var jsInterface: WebBridge? = null
    lateinit var viewBinding: ProgressWebBinding

    /**
     * Lazy because requireContext() throws before the fragment is attached; built on first use of
     * paymentViewModel.
     */
    private val repository by lazy {
        val appDatabase =
            AppDatabase.getInstance(requireContext().applicationContext)
        PaymentRepository(appDatabase)
    }

    /**
     * Scoped to the activity, so paymentData, paymentResponse and its events are shared with other
     * screens of the same activity.
     */
    val paymentViewModel: PaymentViewModel3 by lazy {//By lazy initializes the ViewModel only when accessed for the first time
        ViewModelProvider(requireActivity(), repository)[PaymentViewModel3::class.java] //It retrieves the ViewModel scoped to requireActivity().
    }

    /**
     * Scoped to this fragment, so its polling job and status streams end with this fragment.
     */
    private val checkoutViewModel: CheckoutViewModel by lazy {
        ViewModelProvider(this)[CheckoutViewModel::class.java]
    }
    /**
     * Both clients take this fragment and construct eagerly with the fragment object.
     */
    private val webViewClient = PaymentWebViewClient(this, 1)
    private val webChromeClient = CustomWebChromeClient(this, 2)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jsInterface = WebBridge(this)
        // Arguments override the field; when an argument is missing the field keeps its current
        // value, which is null on a fresh instance.
        url = arguments?.getString("ARG_URL") ?: url
        postData = arguments?.getString("ARG_POST_DATA") ?: postData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Data binding inflation; the checkout view model is set as the binding's viewModel before
        // the view is returned.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.progress_web, container, false)
        viewBinding.viewModel = checkoutViewModel
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Polling is stopped before the view goes away, because the observers tied to
        // viewLifecycleOwner stop receiving results at that point.
        cancelPolling()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the dialog is shown again, the resolved primary-payment text is published again, as
        // on first view creation.
        if (!hidden) paymentViewModel.anyEvents.setValue(
            StringResolver.resolve(this, paymentViewModel.getPrimaryPayment().value)
        )
    }

    override fun onPause() {
        super.onPause()
        // The bridge name must match the one added in onResume so the same interface is removed.
        viewBinding.webView.removeJavascriptInterface("SmartCashApp")//prevent javascript to call native things when not active
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The bridge is added again on every resume, before the WebView itself resumes, so the
        // page can call into the app only while the fragment is active.
        jsInterface?.let {
            viewBinding.webView?.addJavascriptInterface(
                it, "SmartCashApp"
            )
        }//Lets JavaScript in the WebView communicate with the native app.

        //addJavascriptInterface method allow us to call Android / Java native methods from a JavaScript
        // The @JavascriptInterface annotation is REQUIRED for any method you want to expose to JavaScript in the Android app.
        // It marks functions that can be called from JavaScript
        viewBinding.webView.onResume()//Resumes the WebView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checkout model needs the payment data and response before the page loads and before
        // its streams are observed below.
        checkoutViewModel.setPaymentData(paymentViewModel.paymentData)//config data gen by prevVM
        checkoutViewModel.paymentResponse = paymentViewModel.paymentResponse
        //configuring the binding
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Hardware layers are used only when the "hardwareAccelerated" argument is true; a missing
        // argument or false gives software rendering.
        viewBinding.webView.setLayerType(
            if (arguments?.getBoolean("hardwareAccelerated") == true)
                View.LAYER_TYPE_HARDWARE
            else
                View.LAYER_TYPE_SOFTWARE, null
        )
        // Zoom gestures are on but on-screen zoom buttons are hidden; the page is not shrunk to
        // fit the viewport.
        viewBinding.webView.settings.loadWithOverviewMode = false
        viewBinding.webView.settings.useWideViewPort = false
        viewBinding.webView.settings.builtInZoomControls = true
        viewBinding.webView.settings.setSupportZoom(true)
        viewBinding.webView.settings.displayZoomControls = false
        viewBinding.webView.settings.setNeedInitialFocus(true)
        viewBinding.webView.settings.domStorageEnabled = true
        // File access stays off and mixed content is refused, while JavaScript and DOM storage are
        // on for the gateway page.
        viewBinding.webView.settings.allowFileAccess = false

        viewBinding.webView.webViewClient = webViewClient
        viewBinding.webView.webChromeClient = webChromeClient

        // Long presses are consumed and haptic feedback disabled, so no text selection or context
        // menu appears on the payment page.
        viewBinding.webView.setOnLongClickListener(ConsumeLongClickListener())
        viewBinding.webView.isHapticFeedbackEnabled = false

        paymentViewModel.anyEvents.setValue(
            StringResolver.resolve(this, paymentViewModel.getPrimaryPayment().value)
        )
        // postData is loaded as inline HTML text; the URL is used only when postData is null, and
        // nothing loads when both are null.
        postData?.let {
            viewBinding.webView.loadData(it, "text/html", "UTF-8")
        } ?: url?.let {
            viewBinding.webView.loadUrl(it)
        }

        // The number passed to each observer picks its branch; navigateEvent uses 4, which falls
        // into the close-dialog branch.
        checkoutViewModel.statusResult.observe(viewLifecycleOwner, PaymentObserver(this, 0))
        checkoutViewModel.pollingStatusResult.observe(
            viewLifecycleOwner, PaymentObserver(this, 1)
        )
        checkoutViewModel.errorEvent.observe(viewLifecycleOwner, PaymentObserver(this, 2))

        checkoutViewModel.dismissEvents.observe(viewLifecycleOwner, PaymentObserver(this, 3))

        paymentViewModel.navigateEvent.observe(viewLifecycleOwner, PaymentObserver(this, 4))
    }

    //companion object contains two functions used for handling payment callbacks: logCallbackResult and handleCallbackError.
    //logCallbackResult Logs the payment callback result (success or failure) to Firebase.
    //handleCallbackError  Cancels any ongoing polling, logs an error event, and updates the UI to show an error message.
    fun cancelPolling() {
        // Does nothing when no polling job exists; cancelling an already finished job is harmless.
        checkoutViewModel.pollingJob?.cancel()//STOP updating payment status.
    }

    fun isDpo(): Boolean {
        // Case-insensitive match, so "dpo" or "Dpo" also count as DPO.
        return paymentViewModel.paymentData.pgCode.equals(
            "DPO", true
        )
    }

    fun isUba(): Boolean {
        return paymentViewModel.paymentData.pgCode.equals(
            "UBA", true
        )
    }

    /**
     * Logs nothing for gateways other than DPO and UBA; DPO is checked first.
     */
    fun logCloseByUser() {
        if (isDpo()) AnalyticsUtils.logEvents(
            "PG_DPO_close_by_user", "FIREBASE"
        ) else if (isUba()) AnalyticsUtils.logEvents(
            "PG_UBA_close_by_user", "FIREBASE"
        )

    }

    fun logPollingStatus(status: String?) {
        // A null or unlisted status falls through the when and logs nothing.
        when (status) {
            PaymentStatus.SUCCESS.value -> {
                if (isDpo()) AnalyticsUtils.logEvents(
                    "PG_DPO_polling_status_success", "FIREBASE"
                ) else if (isUba()) {
                    AnalyticsUtils.logEvents(
                        "PG_UBA_polling_status_success", "FIREBASE"
                    )
                }
            }
            PaymentStatus.FAILURE.value -> {
                if (isDpo()) AnalyticsUtils.logEvents(
                    "PG_DPO_polling_status_fail", "FIREBASE"
                ) else if (isUba()) {
                    AnalyticsUtils.logEvents(
                        "PG_UBA_polling_status_fail", "FIREBASE"
                    )
                }
            }
            PaymentStatus.AMBIGUOUS.value -> {
                if (isDpo()) AnalyticsUtils.logEvents(
                    "PG_DPO_polling_status_ambiguous", "FIREBASE"
                ) else if (isUba()) {
                    AnalyticsUtils.logEvents(
                        "PG_UBA_polling_status_ambiguous", "FIREBASE"
                    )
                }
            }
            PaymentStatus.PENDING.value -> {
                if (isDpo()) AnalyticsUtils.logEvents(
                    "PG_DPO_polling_status_pending", "FIREBASE"
                ) else if (isUba()) {
                    AnalyticsUtils.logEvents(
                        "PG_UBA_polling_status_pending", "FIREBASE"
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Success is reported as callback_success and any false as callback_fail; gateways other
         * than DPO and UBA log nothing.
         */
        fun logCallbackResult(
            fragment: PaymentWebFragment, success: Boolean
        ) {
            if (fragment.isDpo()) {
                if (success) AnalyticsUtils.logEvents(
                    "PG_DPO_callback_success", "FIREBASE"
                )
                else AnalyticsUtils.logEvents(
                    "PG_DPO_callback_fail", "FIREBASE"
                )
            } else if (fragment.isUba()) {
                if (success) AnalyticsUtils.logEvents(
                    "PG_UBA_callback_success", "FIREBASE"
                )
                else AnalyticsUtils.logEvents(
                    "PG_UBA_callback_fail", "FIREBASE"
                )
            }
        }

        fun handleCallbackError(fragment: PaymentWebFragment) {
            // Polling is cancelled first so a later poll result cannot replace the error posted
            // below.
            fragment.cancelPolling()

            if (fragment.isDpo()) AnalyticsUtils.logEvents(
                "PG_DPO_callback_error", "FIREBASE"
            )
            else if (fragment.isUba()) AnalyticsUtils.logEvents(
                "PG_UBA_callback_error", "FIREBASE"
            )

            // postValue lets this run off the main thread, unlike the setValue calls in
            // handleCallbackResult; the error always carries code "-1" and the string resolved
            // from the field value.
            fragment.paymentViewModel.responseLiveData.postValue(
                ResultState.Error<Nothing>(
                    Entity.Error(
                        "-1", StringResolver.resolve(
                            fragment, fragment.paymentViewModel.getFieldValue().value
                        )
                    )
                )
            )
        }
    }
}
