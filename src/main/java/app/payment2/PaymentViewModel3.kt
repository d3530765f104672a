package app.payment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.resources4.SingleLiveEvent
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import app.strings.StringResourceKeys
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PGTimerConfig
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.reminders.repository.SharedReminderDetailModel
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.google.gson.Gson
import org.json.JSONObject
import payment.payload.buildPaymentPayload
import app.request.FormDataBuilder
import androidx.lifecycle.MediatorLiveData
import app.deeplink.PaymentUtils
import app.deeplink.SelectPayStackCardDto
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Sender

/**
 * Turns raw payment and timer results into the states the screen observes, and starts the payment
 * request.
 */
class PaymentViewModel3(
    database: AppDatabase
) : PaymentViewModel() {

    /* =========================
     * PROPERTIES & EVENTS
     * ========================= */

    // State
    var isSubmitting = false
    var reminderDetail: SharedReminderDetailModel? = null
    var pgReferenceId: String? = null
    var payStackReferenceId: String = ""

    // Flags
    var isEnabled = true

    /** Whether the payment sets up a reminder instead of paying at once. */
    val isReminderEnabled = MutableLiveData<Boolean>(false)
    /** Whether a payment request is running. */
    val isLoading = MutableLiveData<Boolean>(false)
    /** Text of the blocking loading dialog. */
    val loadingMessage: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.loading) }
    /** Last refresh request of the host, as a triple. */
    val refreshData = MutableLiveData<Triple<*, *, *>>()

    /** The payment being prepared (same instance as paymentData). */
    val data: PaymentData
        get() = paymentData

    // Card and e-mail OTP state of the card gateway
    var emailId: String? = null
    var arrangement: String? = null
    var isNewCard = true
    var payStackCardDto: SelectPayStackCardDto? = null
    var otpRegex: String? = null
    var maxOtpLength: Int? = null
    /** Result of the e-mail OTP request. */
    val pgTimerStatus = MutableLiveData<ResultState<SendCommonOTPResponse>>()

    /** Marks the wallet enabled and pays from the given account. */
    fun enableWallet(accountId: String?) {
        paymentData.isWalletEnabled = true
        paymentData.sender = (paymentData.sender ?: Sender()).apply { accountNo = accountId }
    }

    // SingleLiveEvents
    val showDialogEvent = SingleLiveEvent<Any>()
    val showToastEvent = SingleLiveEvent<Any>()
    val navigateEvent = SingleLiveEvent<Any>()
    val errorEvent3 = SingleLiveEvent<Any>()
    val loadingEvent = SingleLiveEvent<PaymentUtils.PaymentResult.Loading>()
    val successEvent = SingleLiveEvent<Any>()
    val retryEvent = SingleLiveEvent<Any>()

    /** true: the host shows the payment options again. */
    val redirectEvent = SingleLiveEvent<Boolean>()

    /** true: the host closes the payment flow. */
    val dismissEvent = SingleLiveEvent<Boolean>()

    /**
     * The response of a result that handleResult accepted (a success whose status is true);
     * observing this is what runs resultLiveData, and so handleResult, for the host.
     */
    val paymentResult = resultLiveData.map { state ->
        ((state as? ResultState.Success<*>)?.data as? PaymentResponse)?.takeIf { it.status }
    }

    /**
     * Raw result of the payment request; the listener made in startPaymentRequest writes into it.
     */
    val _paymentStatus = MutableLiveData<ResultState<PaymentResponse?>>()

    /**
     * Success with status code 204 or 304 means still in progress (Loading carrying the response),
     * 200 passes through, and any other code becomes an Error.
     */
    val paymentStatusState = _paymentStatus.map { resultState ->
        when (resultState) {
            is ResultState.Success -> {
                val data = resultState.data
                // Codes are compared as strings, so null data gives null and falls into the
                // failure branch.
                val codeString = data?.statusCode?.toString()
                when (codeString) {
                    "204" -> {
                        // Null data is swapped for an empty response so the in-progress state
                        // always carries a response.
                        val g = data ?: PaymentResponse()
                        ResultState.Loading(g)
                    }
                    "200" -> resultState
                    "304" -> {
                        val g = data ?: PaymentResponse()
                        ResultState.Loading(g)
                    }
                    else -> {
                        // The server message is shown when present, otherwise the fixed fallback
                        // text.
                        val msg = data?.responseMsg ?: "Unknown Error"
                        ResultState.Error<PaymentResponse?>(Entity.Error(codeString.orEmpty(), msg))
                    }
                }
            }
            is ResultState.Error -> {
                // The error's message is used directly as the failure message.
                val exception = resultState.error.errorMessage
                ResultState.Error<PaymentResponse?>(Entity.Error(resultState.error.errorCode, exception))
            }
            is ResultState.Loading -> {
                val defaultResponse = resultState.data ?: PaymentResponse()
                // A loading state that already carries a message is reported as a failure; without
                // one it passes through unchanged.
                val msg = defaultResponse.responseMsg
                if (msg == null) {
                    resultState
                } else {
                    ResultState.Error<PaymentResponse?>(Entity.Error("", msg))
                }
            }
            else -> {
                // This branch catches a null value, which LiveData may still hand over.
                ResultState.Error<PaymentResponse?>(Entity.Error("", "Unknown Error"))
            }
        }
    }

    /** Message of each failed payment result. */
    val errorEvent2 = MediatorLiveData<String?>().apply {
        addSource(paymentStatusState) { state ->
            if (state is ResultState.Error) value = state.error.errorMessage.toString()
        }
    }

    val _pgTimerStatus = MutableLiveData<ResultState<PGTimerConfig?>?>()

    /**
     * A success with null data is given a default PGTimerConfig so success observers never receive
     * null; other states pass through unchanged.
     */
    val pgTimerStatusState = _pgTimerStatus.map { resultState ->
        when (resultState) {
            is ResultState.Success -> {
                val data = resultState.data
                val d = data ?: PGTimerConfig()
                ResultState.Success(d)
            }
            is ResultState.Error -> resultState
            else -> resultState
        }
    }

    // Lazy Bindings
    val defaultPaymentOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val bundleOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val airtimeOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val dataOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val smsOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val voiceOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val internationalOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val roamingOption: ObservableValue<Any?> by lazy { ObservableValue("") }
    val pgTimerText: ObservableValue<Any?> by lazy { ObservableValue("") }
    val transactionFailed: ObservableValue<Any?> by lazy { ObservableValue("") }

    // Labels that getLabelMap fills with the strings of their keys.
    val debitCardCount: ObservableValue<Any?> by lazy { ObservableValue("") }
    val isWalletPay: ObservableValue<Any?> by lazy { ObservableValue("") }
    val isApplePay: ObservableValue<Any?> by lazy { ObservableValue("") }
    val selfCareOnly: ObservableValue<Any?> by lazy { ObservableValue("") }
    val walletCount: ObservableValue<Any?> by lazy { ObservableValue("") }
    val isRoamingBundle: ObservableValue<Any?> by lazy { ObservableValue("") }
    val atbConfirmText: ObservableValue<Any?> by lazy { ObservableValue("") }
    val creditCardCount: ObservableValue<Any?> by lazy { ObservableValue("") }
    val remainingBundleAmount: ObservableValue<Any?> by lazy { ObservableValue("") }
    val titleText: ObservableValue<Any?> by lazy { ObservableValue("") }
    val bundleAmount: ObservableValue<Any?> by lazy { ObservableValue("") }
    val applicableBundleName: ObservableValue<Any?> by lazy { ObservableValue("") }
    val message: ObservableValue<Any?> by lazy { ObservableValue("") }
    val isBundleBalanceUsed: ObservableValue<Any?> by lazy { ObservableValue("") }
    val cannotNotConvert: ObservableValue<Any?> by lazy { ObservableValue("") }
    val packNotAvailable: ObservableValue<Any?> by lazy { ObservableValue("") }
    val browseBundlesChevron: ObservableValue<Any?> by lazy { ObservableValue("") }
    val simAuthFailMessage: ObservableValue<Any?> by lazy { ObservableValue("") }
    val enterAmount: ObservableValue<Any?> by lazy { ObservableValue("") }
    val youAreNotConnectedTo: ObservableValue<Any?> by lazy { ObservableValue("") }
    val urlProcessTransaction: ObservableValue<Any?> by lazy { ObservableValue("") }
    val shareMyAirtime: ObservableValue<Any?> by lazy { ObservableValue("") }
    val shareAirtimeDialogMsg: ObservableValue<Any?> by lazy { ObservableValue("") }
    val bundleAmountLabel: ObservableValue<Any?> by lazy { ObservableValue("") }
    val switchToLabel: ObservableValue<Any?> by lazy { ObservableValue("") }
    val customerNameText: ObservableValue<Any?> by lazy { ObservableValue("") }
    val processingTitle: ObservableValue<Any?> by lazy { ObservableValue("") }
    val confirmation: ObservableValue<Any?> by lazy { ObservableValue("") }
    val autoBundleAirtimeConfirmation: ObservableValue<Any?> by lazy { ObservableValue("") }

    // Button texts of the host's dialogs, as string resource ids.
    val okLabel: ObservableValue<Any?> by lazy { ObservableValue(R.string.ok) }
    val cancelOption: ObservableValue<Any?> by lazy { ObservableValue(R.string.cancel) }
    val confirmOption: ObservableValue<Any?> by lazy { ObservableValue(R.string.confirm) }

    // Texts of the web pages' certificate-error dialog; the message takes the error's description.
    val sslErrorTitle: ObservableValue<Any?> by lazy { ObservableValue(R.string.sslHandshakeError) }
    val sslErrorMessage: ObservableValue<Any?> by lazy { ObservableValue(R.string.sslHandshakeErrorMessage) }
    val proceedOption: ObservableValue<Any?> by lazy { ObservableValue(R.string.proceed) }

    fun getProceedText(): ObservableValue<Any?> = proceedOption

    /** Text of the OK button of the host's error dialog. */
    fun okButtonLabel(): ObservableValue<Any?> = okLabel

    /** The "transaction failed" text, shown when the gateway callback can't be read. */
    fun getFieldValue(): ObservableValue<Any?> = transactionFailed

    /**
     * Returns defaultPaymentOption, which getLabelMap binds to the first key.
     */
    fun getPrimaryPayment(): ObservableValue<Any?> = defaultPaymentOption

    /* =========================
     * REQUESTS
     * ========================= */

    fun startPaymentRequest() {
        val status = _paymentStatus
        val data = paymentData
        // Results for this task are posted into _paymentStatus.
        val listener = LiveDataTaskListener(15, status)
        val payload = data.buildPaymentPayload()
        val task = SelfcareApiTask(listener, 15)
        val converter = Gson()
        val formData = FormDataBuilder()
        formData.setDeviceInfo(DeviceUtils.getDeviceInfo())
        // Reference and transaction ids are sent empty, with withoutTxnId set, so the request goes
        // out without a transaction id.
        formData.put("", "pgReferenceNo")
        formData.put("", "transactionId")
        formData.put(true, "withoutTxnId")
        // The payload is serialised and parsed back into a JSONObject before it is merged into the
        // form data.
        val json = converter.toJson(payload)
        formData.putJson(JSONObject(json))
        task.formData = formData
        val response = PaymentResponse()
        // Loading is posted before execute so observers show progress before any result arrives;
        // setting value must happen on the main thread.
        status.value = ResultState.Loading(response)
        val params = HashMap<String, Any?>()
        // Screen density travels as a request parameter alongside the form body.
        params["density"] = DeviceUtils.getDensityName()
        task.cache = params
        task.start()
    }

    // String keys mapped to the observables that show their text
    override fun getLabelMap(): Map<String?, ObservableValue<Any?>> {
        // Ids missing from resourceKeys give null keys. mapOf keeps the last value for a duplicate
        // key, so repeated or null keys collapse into one entry.
        val keys = StringResourceKeys.resourceKeys
        return mapOf(
            keys[2132018770] to getPrimaryPayment(),
            keys[2132019229] to debitCardCount,
            keys[2132018697] to isWalletPay,
            keys[2132017994] to isApplePay,
            keys[2132019423] to airtimeOption,
            keys[2132018918] to dataOption,
            keys[2132017454] to selfCareOnly,
            keys[2132018765] to smsOption,
            keys[2132019304] to voiceOption,
            keys[2132019732] to walletCount,
            keys[2132018620] to isRoamingBundle,
            keys[2132018681] to atbConfirmText,
            keys[2132017526] to internationalOption,
            keys[2132017371] to roamingOption,
            keys[2132019227] to creditCardCount,
            keys[2132017525] to remainingBundleAmount,
            keys[2132017643] to titleText,
            keys[2132017384] to bundleAmount,
            keys[2132017661] to applicableBundleName,
            keys[2132019380] to transactionFailed,
            keys[2132018908] to message,
            keys[2132018135] to isBundleBalanceUsed,
            "cannot_not_convert_amount" to cannotNotConvert,
            "pack_not_available" to packNotAvailable,
            "browse_bundles_chavron" to browseBundlesChevron,
            "sim_auth_fail_message" to simAuthFailMessage,
            "enter_amount" to enterAmount,
            "you_are_not_connected_to" to youAreNotConnectedTo,
            "url_process_transaction" to urlProcessTransaction,
            "share_my_airtime" to shareMyAirtime,
            "share_airtime_dialog_message_format" to shareAirtimeDialogMsg,
            "bundle_amount_text" to bundleAmountLabel,
            "switch_to_label_placeholder" to switchToLabel,
            "transaction_failed" to transactionFailed,
            "customer_name_format" to customerNameText,
            "processing" to processingTitle,
            "pg_timer_text" to pgTimerText,
            "confirmation" to confirmation,
            "auto_bundle_airtime_confirmation" to autoBundleAirtimeConfirmation
        )
    }

    /* =========================
     * OTP SHEET
     * ========================= */

    /** Set once a PayStack success of this payment has been handled. */
    var paystackEventConsumed = false

    /** Runs [consume] for the first PayStack success only; later ones are ignored. */
    fun setPaystackSingleEventConsume(consume: () -> Unit) {
        if (!paystackEventConsumed) {
            paystackEventConsumed = true
            consume()
        }
    }

    /** true: the OTP sheet pops the screens back to the recharge home. */
    val doClearBackStack = SingleLiveEvent<Boolean>()

    /** Set when the language changed and the gateway's locale did not match; the next error retries once. */
    private var localeChangeWithLocaleMatchFail = false

    fun isLocaleChangeWithLocaleMatchFail(): Boolean = localeChangeWithLocaleMatchFail

    fun setLocaleChangeWithLocaleMatchFail(fail: Boolean) {
        localeChangeWithLocaleMatchFail = fail
    }

    /** Sends the payment request to the aggregator again. */
    fun callAggregatorAutoRecall() = startPaymentRequest()

    /** Asks the gateway again for the status of the current payment when the OTP sheet refreshes. */
    fun callBillersForSeamlessOtpFlow() = requestPgStatus()

    /** Outcomes of the card gateway page: success goes to successEvent, failures to the host's error dialog. */
    fun onPaymentSuccess(result: Any) {
        successEvent.value = result
    }

    fun onPaymentFailure(result: Any, message: String?) {
        errorEvent3.value = message ?: result
    }

    fun onPaymentLoadingPgPageFailure(result: Any, message: String?) {
        errorEvent3.value = message ?: result
    }

    /* =========================
     * GATEWAY STATUS POLLING
     * ========================= */

    /** Failed status checks in a row; kind 11 of [ResultStateDispatcher] stops polling after 3. */
    var pgTimerCount = 0
    /** The running polling round, cancelled once a final status is in. */
    var pgTimerJob: kotlinx.coroutines.Job? = null

    /** Raw answers of the status checks; observing pgStatusPollResult handles each one. */
    val pgStatusPollState = MutableLiveData<ResultState<PaymentResponse?>>()
    val pgStatusPollResult = pgStatusPollState.map(ResultStateDispatcher(this, 11))

    /** One status check of the current payment, the same request the status poller sends. */
    fun requestPgStatus() {
        val payload = paymentData.buildPaymentPayload()
        val baseUrl = com.zalmevex.africa.selfcare.utils.AppUtils.getString(R.string.base_url)
        val api = app.network5.RetrofitProvider.createRetrofit().create(app.payment.api.PaymentApi::class.java)
        app.di2.LiveDataUtils.enqueue(pgStatusPollState, api.requestPayment(baseUrl, payload))
    }
}
