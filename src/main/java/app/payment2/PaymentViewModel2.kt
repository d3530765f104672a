/*
 * Drives a payment screen: it holds the texts and state that the layouts bind to, sends the
 * payment network requests and turns their results into LiveData values and one-shot events.
 * paymentData2 is the payment being edited; onWalletSelected fills in its sender and account type
 * and then refreshes the fee and balance. fetchPaymentOptions and executeTransaction copy their
 * payment into the inherited paymentData, and fetchPayStackSavedCards, firstName and lastName read
 * it from there, so one of those two methods has to run first. Each request posts Loading and then
 * its result into its own MutableLiveData, and the mapped or mediated LiveData built from those
 * values react only while something observes them.
 */
package app.payment2

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import de.LiveDataHolder
import app.addmoney.flow.ItemBindingMapper
import filter.FilterState
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.network2.BaseNetworkTask
import app.di2.LiveDataUtils
import app.network5.RetrofitProvider
import app.payment.api.PaymentApi
import payment.payload.buildPaymentPayload
import app.request.FormDataBuilder
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentMode
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import app.strings.StringResourceKeys
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Device
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Sender
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCardsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentOptionsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.TxnFeeAndBalanceResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.WalletOptions
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import org.json.JSONObject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.BannerResponse
import app.deeplink.PaymentSuccessResult
import app.deeplink.PaymentUtils
import app.deeplink.TransactionStatus
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PGTimerConfig
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse

/**
 * Supplies its own labels to the base class through getLabelMap.
 */
class PaymentViewModel2(database: AppDatabase?) : PaymentViewModel() {
    /* --- Labels ---- */
    val amountLabel = lazy { ObservableValue("") }
    /**
     * Each label is a Lazy and not a delegated property, so callers read label.value. getLabelMap
     * reads .value on all of them and so creates every label at once; until then a label is "".
     */
    val payWithLabel = lazy { ObservableValue("") }
    val cashoutLabel = lazy { ObservableValue("") }
    val confirmLabel = lazy { ObservableValue("") }
    val smartCashWalletLabel = lazy { ObservableValue("") }
    val smartCashAccountLabel = lazy { ObservableValue("") }
    val debitCreditCardLabel = lazy { ObservableValue("") }
    val smartCashWalletSLabel = lazy { ObservableValue("") }
    val smartCashAccountSLabel = lazy { ObservableValue("") }
    val insufficientBalanceLabel = lazy { ObservableValue("") }
    val editLabel = lazy { ObservableValue("") }
    val payFromLabel = lazy { ObservableValue("") }
    val sendToLabel = lazy { ObservableValue("") }
    val amountHintLabel = lazy { ObservableValue("") }
    val feeLabel = lazy { ObservableValue("") }
    val balanceLabel = lazy { ObservableValue("") }
    val discountLabel = lazy { ObservableValue("") }
    val feeHintLabel = lazy { ObservableValue("") }
    val taxLabel = lazy { ObservableValue("") }
    val descriptionLabel = lazy { ObservableValue("") }
    val nextLabel = lazy { ObservableValue("") }
    val tokenLabel = lazy { ObservableValue("") }
    val accountLabel = lazy { ObservableValue("") }
    val mobileLabel = lazy { ObservableValue("") }
    val mobileHintLabel = lazy { ObservableValue("") }
    val countryLabel = lazy { ObservableValue("") }
    val walletLabel = lazy { ObservableValue("") }
    val confirmationLabel = lazy { ObservableValue("") }
    val autoBundleConfirmationLabel = lazy { ObservableValue("") }
    val poweredByLabel = lazy { ObservableValue("") }
    /**
     * Unlike the other labels, this one is typed Any? and can hold a non-string value.
     */
    val requesterNameLabel = lazy { ObservableValue<Any?>("") }
    val smartcardNumberLabel = lazy { ObservableValue("") }

    /* --- Values shown beside the labels ---- */
    private val accountNumberText by lazy { ObservableValue("") }
    /**
     * The backing values are private and use `by lazy`, so every call to an accessor returns the
     * same instance and text set through it stays in place.
     */
    fun accountNumberValue(): ObservableValue<String> = accountNumberText
    private val accountNameText by lazy { ObservableValue("") }
    fun accountNameValue(): ObservableValue<String> = accountNameText
    private val totalText by lazy { ObservableValue("") }
    fun totalValue(): ObservableValue<String> = totalText
    private val termsText by lazy { ObservableValue("") }
    fun termsValue(): ObservableValue<String> = termsText
    private val cancelText by lazy { ObservableValue("") }
    fun cancelValue(): ObservableValue<String> = cancelText
    private val refundText by lazy { ObservableValue("") }
    fun refundValue(): ObservableValue<String> = refundText
    private val tipText by lazy { ObservableValue("") }
    fun tipValue(): ObservableValue<String> = tipText
    private val noteText by lazy { ObservableValue("") }
    fun noteValue(): ObservableValue<String> = noteText
    private val noteLabelText by lazy { ObservableValue("") }
    fun noteLabelValue(): ObservableValue<String> = noteLabelText
    private val tokenText by lazy { ObservableValue("") }
    fun tokenValue(): ObservableValue<String> = tokenText
    private val accountText by lazy { ObservableValue("") }
    fun accountValue(): ObservableValue<String> = accountText
    private val mobileText by lazy { ObservableValue("") }
    fun mobileValue(): ObservableValue<String> = mobileText
    private val countryText by lazy { ObservableValue("") }
    fun countryValue(): ObservableValue<String> = countryText
    private val countryHintText by lazy { ObservableValue("") }
    fun countryHintValue(): ObservableValue<String> = countryHintText
    private val walletText by lazy { ObservableValue("") }
    fun walletValue(): ObservableValue<String> = walletText

    // Form data
    val isLoading = ObservableValue(false)
    val transactionAmount = ObservableValue("")
    val isProcessing = ObservableValue(false)
    val isSubmitted = ObservableValue(false)
    val paymentIconRes = ObservableValue(R.drawable.ic_cashout)
    /**
     * A var: every method reads it when it runs, so a new PaymentData assigned here is what the
     * next request sends.
     */
    var paymentData2 = PaymentData()
    val recipientName = ObservableValue("")
    val recipientMsisdn = ObservableValue("")
    val transactionCode = ObservableValue("")
    /**
     * Starts as true, so the form counts as valid until something sets it to false.
     */
    val isFormValid = ObservableValue(true)

    val paymentRepository = ObservableList<Any>()
    var selectedCountry : String? = null
    var errorMessage9 : String? = null
    var isCardPayment : Boolean = false
    var isRetryEnabled : Boolean = false

    /* --- Visibility ---- */
    val isVisible = ObservableBoolean(true)

    /**
     * Each holder gets its own item mapper id and registers this view model under its own extra id
     * (16/23 here, 17/24 below); the two holders do not share ids.
     */
    val paymentOptionsOf = LiveDataHolder(ItemBindingMapper(16)).apply {
        bindExtra(23, this@PaymentViewModel2)
    }
    val optionsEvents = SingleLiveEvent<Void>()
    /**
     * The same object as optionsEvents, not a read-only view, so code that posts to either one
     * reaches the same observers.
     */
    val optionsEventsPublic: SingleLiveEvent<Void> = optionsEvents

    /**
     * fetchPaymentOptions sets both flags to true before it checks the filter, including when it
     * sends no request.
     */
    var optionsRequested = false
    var optionsLoaded = false

    /**
     * fetchPaymentOptions sends a request only while this filter is empty.
     */
    val filterState = FilterState()

    val paymentOptionsOfHolder = LiveDataHolder(ItemBindingMapper(17)).apply {
        bindExtra(24, this@PaymentViewModel2)
    }

    val walletEvents = SingleLiveEvent<PaymentUtils.PaymentResult<*>>()
    val sendOtpEvents = SingleLiveEvent<Void>()
    /**
     * The same instance as sendOtpEvents.
     */
    val sendOtpEventsPublic: SingleLiveEvent<Void> = sendOtpEvents

    val walletSelectedEvent = SingleLiveEvent<WalletOptions>()
    /** The payment mode chosen on an e-mail payment option (its pay button), and that option's e-mail error. */
    val paymentModeEvent = SingleLiveEvent<PaymentMode>()
    val emailError = ObservableValue<String?>()
    /** The wallet rows' title, icon and description (WalletOptionsBinding); nothing sets them yet. */
    @JvmField val walletTitle = androidx.databinding.ObservableField<String>()
    @JvmField val walletIconUrl = androidx.databinding.ObservableField<String>()
    @JvmField val walletDescription = androidx.databinding.ObservableField<String>()
    /**
     * The same instance as walletSelectedEvent, which onWalletSelected posts to.
     */
    val walletSelectedEventPublic: SingleLiveEvent<WalletOptions> = walletSelectedEvent

    val screenEvents = SingleLiveEvent<Void>()
    val screenEventsPublic: SingleLiveEvent<Void> = screenEvents

    /**
     * Written by the listener made in fetchPaymentOptions and directly by that method's Loading
     * post and its missing-data error.
     */
    val paymentOptionsResponse = MutableLiveData<ResultState<PaymentOptionsResponse>>()
    /**
     * Like every androidx map, the block runs only while paymentOptionsLiveData has an active
     * observer, so the super bonus values are set only while the options are observed.
     */
    val paymentOptionsLiveData = paymentOptionsResponse.map { state ->
        // A success carries the super bonus texts that the review sheet shows.
        (state as? ResultState.Success)?.data?.superBonus?.let { bonus ->
            superBonusMessage.set(bonus.message)
            superBonusCashbackAmount.set(bonus.cashbackAmount)
            superBonusMiniBannerIconUri.set(bonus.iconUri)
        }
        // The dispatcher's return value becomes the mapped value, so what observers receive
        // depends on what the dispatcher returns, not on the state itself.
        ResultStateDispatcher(this, 5)(state)
    }

    val payStackSavedCardsResponse = MutableLiveData<ResultState<PayStackSavedCardsResponse>>()
    /**
     * An identity map: observers get the same states, and the value follows the source only while
     * it is observed.
     */
    val payStackSavedCardsLiveData = payStackSavedCardsResponse.map { response ->
        response
    }

    val statusLiveData = MutableLiveData<ResultState<*>>().map { state ->
        state
    }

    val txnFeesAndBalanceResponse = MutableLiveData<ResultState<TxnFeeAndBalanceResponse>>()
    /**
     * Here the dispatcher runs only for its side effects. Its return value is dropped and the
     * original state is passed on.
     */
    val txnFeesAndBalanceLiveData = txnFeesAndBalanceResponse.map { state ->
        ResultStateDispatcher(this, 7)(state)
        state
    }

    /**
     * Clears the inherited state and marks the options as requested and loaded. It then sends the
     * options request only if no filter is set.
     */
    fun fetchPaymentOptions() {
        resetState()
        optionsRequested = true
        optionsLoaded = true
        if (filterState.isEmpty()) {
            val response: MutableLiveData<ResultState<PaymentOptionsResponse>> =
                paymentOptionsResponse
            val request = this.paymentData2
            // Gives paymentData the current payment, so the saved-cards request and
            // firstName/lastName use this payment afterwards.
            paymentData = request
            // A flowType of "UNKNOWN" posts an error with code "-1" and the missing-data message
            // and returns without any network call.
            if (request.flowType == "UNKNOWN") {
                val error = ResponseConfig.ResponseError.MISSING_DATA_ERROR.message
                response.postValue(ResultState.Error(Entity.Error("-1", error)))
                return
            }
            val listener: LiveDataTaskListener<PaymentOptionsResponse> =
                LiveDataTaskListener<PaymentOptionsResponse>(
                    18,
                    response
                )
            val api: BaseNetworkTask =
                SelfcareApiTask(listener, 13)
            // FormDataBuilder.add takes the value first and the key second, for example amount →
            // "amount".
            val params = FormDataBuilder()
            params.add(request.flowType, "flowType")
            params.add(request.amount.toString(), "amount")
            params.add(request.billerCode, "code")
            params.add(
                PrefUtils.getAppBoolean("hasCampaignStarted", false),
                "hasCampaignStarted"
            )
            params.addAll(DeviceUtils.getDeviceInfo())
            api.formData = params
            // Loading is posted before the task starts, so the screen shows loading before any
            // result the listener writes.
            response.postValue(ResultState.Loading(PaymentOptionsResponse()))
            api.start()
        }
    }

    /* --- Payment options screen: events, confirmation and payment ---- */

    /** (screen type, title resource) of the terms dialog shown before paying. */
    val dialogEvents = SingleLiveEvent<Pair<String, Int>>()
    /** String resource ids of errors shown as a message. */
    val errorEvents = SingleLiveEvent<Int>()
    /** false shows the retry dialog of a failed payment. */
    val retryEvent = SingleLiveEvent<Boolean>()
    /** Message of the last failed payment, shown after the error message. */
    var errorMessage5: String? = null
    /** Progress messages while a request runs. */
    val fetchEvents = SingleLiveEvent<String>()
    /** Summaries forwarded by the screen once the options are in. */
    val summaryEvents = MutableLiveData<Any?>()
    val saveCardEvents = SingleLiveEvent<PaymentUtils.PaymentResult<ResultState<PaymentOptionsResponse>>>()
    val cardEvents = SingleLiveEvent<PaymentUtils.PaymentResult<*>>()
    val bannerEvents = SingleLiveEvent<PaymentUtils.PaymentResult<BannerResponse>>()
    val backPressedEvent = SingleLiveEvent<Void>()

    /** Values of the deep link that opened the payment; cleared when the flow restarts. */
    val deeplinkData = HashMap<String, String?>()
    val selectedFavorites = ArrayList<Any?>()
    /**
     * Null until something assigns a timer status.
     */
    var pgTimerStatus: ResultState<PGTimerConfig?>? = null

    /** The payment this screen works on. */
    val paymentIntentData: PaymentData
        get() = paymentData2

    /** Amount plus fee of the current payment. */
    val summedAmount: Double
        get() = paymentData2.amount + paymentData2.transactionFee

    /**
     * Only the map in paymentOptionsLiveData sets these three, and only when a successful response
     * has a superBonus.
     */
    val superBonusMessage = ObservableValue<String?>(null)
    val superBonusCashbackAmount = ObservableValue<String?>(null)
    val superBonusMiniBannerIconUri = ObservableValue<String?>(null)
    /** Text resource of the low-balance toast; null means the screen's default. */
    val alertLessBalance = ObservableValue<Int?>(null)
    /**
     * Holds a string resource id and not text; it is typed Any? so other values can replace it.
     */
    val enterEmailAddress = ObservableValue<Any?>(R.string.enter_email_Id)

    /** Raw result of executeTransaction; the listener made there writes into it. */
    val transactionStatus = MutableLiveData<ResultState<PaymentResponse?>>()

    /**
     * Status code 200 is a completed payment, 204 and 304 are still being verified. A failure sets
     * the message and asks for a retry; loading shows the progress.
     */
    val paymentSuccessLiveData = MediatorLiveData<PaymentSuccessResult>().apply {
        // A MediatorLiveData gets source changes only while it has an active observer, so an
        // unobserved payment result is not turned into these events.
        addSource(transactionStatus) { state ->
            when (state) {
                is ResultState.Success -> {
                    val response = state.data
                    // A null response gives a null status code, which goes to the else branch with
                    // a null errorMessage5.
                    when (response?.statusCode) {
                        200 -> value = PaymentSuccessResult(TransactionStatus.Success, response.responseMsg)
                        // Both 204 and 304 produce Pending with the server's message, for example
                        // statusCode 304 → PaymentSuccessResult(Pending, responseMsg).
                        204, 304 -> value = PaymentSuccessResult(TransactionStatus.Pending, response.responseMsg)
                        else -> {
                            errorMessage5 = response?.responseMsg
                            // A failure does not change this LiveData's value. Observers see only
                            // the retry event, and the previous success or pending value stays.
                            retryEvent.value = false
                        }
                    }
                }
                is ResultState.Error -> {
                    errorMessage5 = state.error.errorMessage.toString()
                    retryEvent.value = false
                }
                is ResultState.Loading -> fetchEvents.value = ""
            }
        }
    }

    /**
     * Delegates to the inherited postToast.
     */
    fun showToast(message: Any) = postToast(message)

    /** Accepting the terms with a reminder set pays the reminder's bill (paymentData2). */
    fun setupReminder() = executeTransaction(paymentData2)

    /**
     * setupReminder, payNow and onConfirmPayNowClick all send paymentData2 as it is when they are
     * called.
     */
    fun payNow() = executeTransaction(paymentData2)

    /** Retry of a failed payment. */
    fun onConfirmPayNowClick() = executeTransaction(paymentData2)

    /** Notification ids that the deep link carried, comma separated under "notificationIds". */
    fun getNotificationIds(): List<String> =
        deeplinkData["notificationIds"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: emptyList()

    /** Refreshes the payer's fee and balance for the current payment. */
    fun getCustomerDetailsRepository() = fetchTxnFeeAndBalance()

    /**
     * Sends the payment request for data (same request as the payment view model's), results into
     * transactionStatus.
     */
    fun executeTransaction(data: PaymentData) {
        // Sets the inherited paymentData before sending, as fetchPaymentOptions does.
        paymentData = data
        val status = transactionStatus
        val listener = LiveDataTaskListener(15, status)
        val task = SelfcareApiTask(listener, 15)
        val formData = FormDataBuilder()
        // Device info goes in first, then the fixed fields, then the payload converted to JSON
        // through Gson.
        formData.setDeviceInfo(DeviceUtils.getDeviceInfo())
        formData.put("", "pgReferenceNo")
        formData.put("", "transactionId")
        formData.put(true, "withoutTxnId")
        formData.putJson(JSONObject(Gson().toJson(data.buildPaymentPayload())))
        task.formData = formData
        // Uses setValue and not postValue, so this method must be called on the main thread.
        // Loading is set before the task starts.
        status.value = ResultState.Loading(PaymentResponse())
        // Sends the screen density name with the task.
        task.cache = hashMapOf<String, Any?>("density" to DeviceUtils.getDensityName())
        task.start()
    }

    /**
     * Unlike the other requests, this one reads paymentData and not paymentData2, so it sends the
     * payment that fetchPaymentOptions or executeTransaction last set there.
     */
    fun fetchPayStackSavedCards() {
        val response: MutableLiveData<ResultState<PayStackSavedCardsResponse>> =
            payStackSavedCardsResponse
        val request: PaymentData = paymentData
        val listener: LiveDataTaskListener<PayStackSavedCardsResponse> =
            LiveDataTaskListener<PayStackSavedCardsResponse>(
                16,
                response
            )
        val gson = Gson()
        val body = request.buildPaymentPayload()
        val api: BaseNetworkTask =
            SelfcareApiTask(listener, 14)
        val params = FormDataBuilder()
        params.addAll(DeviceUtils.getDeviceInfo())
        params.setJson(JSONObject(gson.toJson(body).toString()))
        api.formData = params
        // Loading is posted before the task starts.
        response.postValue(ResultState.Loading(PayStackSavedCardsResponse()))
        api.cache = mapOf("density" to DeviceUtils.getDensityName())
        api.start()
    }

    /**
     * Builds a JSON body with device info at the top level plus "balance" and "fee" objects for
     * paymentData2, and sends it through a Retrofit PaymentApi. LiveDataUtils.enqueue routes the
     * result into txnFeesAndBalanceResponse.
     */
    fun fetchTxnFeeAndBalance() {
        val response: MutableLiveData<ResultState<TxnFeeAndBalanceResponse>> =
            txnFeesAndBalanceResponse
        val request: PaymentData = paymentData2
        val hash: String
        // The comparison ignores case, so "cashout_agent" also uses the unified payment hash URL.
        // Every other flow type uses url_hash.
        if (request.flowType
                .equals("CASHOUT", ignoreCase = true) || request.flowType.equals(
                "CASHOUT_AGENT", ignoreCase = true
            )
        ) hash =
            AppUtils.getBaseUrl(R.string.url_hash_unified_payment) else hash = AppUtils.getBaseUrl(R.string.url_hash)
        // Creates a new Retrofit instance and API on each call.
        val api: PaymentApi = RetrofitProvider.createRetrofit().create(
            PaymentApi::class.java
        )
        val body = JsonObject()
        val deviceInfo = DeviceUtils.getDeviceInfo()
        // Each device info entry becomes a top-level property of the body.
        for (key in deviceInfo.keys) {
            body.addProperty(key, deviceInfo[key])
        }
        val balance = JsonObject()
        balance.addProperty("type", request.accountType)
        balance.addProperty("currency", request.currency)
        val fee = JsonObject()
        fee.addProperty("amount", request.amount)
        fee.addProperty("currency", request.currency)
        fee.addProperty("transactionType", request.transactionType)
        // True only for CASHOUT. CASHOUT_AGENT shares CASHOUT's hash URL but sends false here.
        fee.addProperty(
            "isPaycode",
            request.flowType.equals("CASHOUT", ignoreCase = true)
        )
        val sender = JsonObject()
        // Set first to the registered number. A sender on the payment replaces it with its own
        // msisdn, because Gson's addProperty replaces an existing member, and a null sender msisdn
        // becomes JSON null.
        sender.addProperty("msisdn", AppUtils.getRegisteredNumber())
        val sender1: Sender? = request.sender
        if (sender1 != null) {
            sender.addProperty("name", sender1.name)
            sender.addProperty("msisdn", sender1.msisdn)
            sender.addProperty("accountNo", sender1.accountNo)
            sender.addProperty("branchCode", sender1.branchCode)
            // The balance gets accountId and msisdn only when the payment has a sender. Otherwise
            // it carries just type and currency.
            balance.addProperty("accountId", sender1.accountNo)
            balance.addProperty("msisdn", sender1.msisdn)
        }
        // The fee always includes a sender object, at least with the registered number.
        fee.add("sender", sender)

        body.add("balance", balance)
        val receiver: Receiver? = request.receiver
        // With no receiver, the fee has no "receiver" member at all.
        if (receiver != null) {
            val receiverParams: JsonObject = JsonObject()
            receiverParams.addProperty("name", receiver.name)
            receiverParams.addProperty("msisdn", receiver.msisdn)
            receiverParams.addProperty("accountNo", receiver.accountNo)
            receiverParams.addProperty("branchCode", receiver.branchCode)
            receiverParams.addProperty("code", receiver.code)
            fee.add("receiver", receiverParams)
        }
        body.add("fee", fee)
        val apiCall = api.requestTxnFeeAndBalance(hash, body)
        LiveDataUtils.enqueue(response, apiCall)
        response.postValue(ResultState.Loading(TxnFeeAndBalanceResponse()))
    }

    /**
     * Updates paymentData2 before the fee request so that the request already carries the chosen
     * wallet's transaction type, account type and sender.
     */
    fun onWalletSelected(walletOptions: WalletOptions) {
        paymentData2.transactionType = walletOptions.transactionType
        paymentData2.accountType = walletOptions.accountType

        val sender = Sender()
        // Falls back to the payment's own name when the wallet has no name.
        sender.name =
            if (walletOptions.name != null) walletOptions.name else paymentData2.name
        sender.msisdn = paymentData2.msisdn
        sender.accountNo = walletOptions.accountId
        sender.branchCode = walletOptions.branchCode
        // Only the TRANSFER_MONEY deep link flow gets a device with lat and lng "0.0".
        if (paymentData2.deeplinkFlowType == "TRANSFER_MONEY") {
            val device = Device()
            device.lat = "0.0"
            device.lng = "0.0"
            sender.device = device
        }
        // Replaces any sender set earlier.
        paymentData2.sender = sender

        // postValue, so the screen gets the wallet on the main thread after this method has
        // returned and the fee request has been started.
        walletSelectedEvent.postValue(walletOptions)
        fetchTxnFeeAndBalance()
    }

    /**
     * Maps text keys to the observables that receive their texts. Keys from StringResourceKeys are
     * looked up by resource id, and the rest are literal names.
     */
    override fun getLabelMap(): Map<String?, ObservableValue<*>?> {
        val keys = StringResourceKeys.resourceKeys
        // In mapOf a repeated key keeps only its last entry, as for the two R.string.terms entries
        // here. Two ids with the same key, or two missing keys that are both null, likewise leave
        // only the later pairing.
        val map = mapOf<String?, ObservableValue<*>?>(
            keys[R.string.amount] to amountLabel.value,
            keys[R.string.pay_from] to payFromLabel.value,
            keys[R.string.account_number] to accountNumberValue(),
            keys[R.string.pay_with] to payWithLabel.value,
            keys[R.string.account_name] to accountNameValue(),
            keys[R.string.send_to] to sendToLabel.value,
            keys[R.string.cash_out] to cashoutLabel.value,
            keys[R.string.amount_hint] to amountHintLabel.value,
            keys[R.string.fee] to feeLabel.value,
            keys[R.string.balance] to balanceLabel.value,
            keys[R.string.confirm] to confirmLabel.value,
            keys[R.string.discount] to discountLabel.value,
            keys[R.string.total] to totalValue(),
            keys[R.string.fee_hint] to feeHintLabel.value,
            keys[R.string.tax] to taxLabel.value,
            keys[R.string.terms] to termsValue(),
            keys[R.string.description] to descriptionLabel.value,
            keys[R.string.cancel] to cancelValue(),
            keys[R.string.terms] to termsValue(),
            keys[R.string.refund] to refundValue(),
            keys[R.string.tip] to tipValue(),
            keys[R.string.next] to nextLabel.value,
            keys[R.string.note] to noteValue(),
            keys[R.string.note_label] to noteLabelValue(),
            keys[R.string.token] to tokenLabel.value,
            keys[R.string.token_value] to tokenValue(),
            keys[R.string._account] to accountValue(),
            keys[R.string.account_label] to accountLabel.value,
            keys[R.string.mobile_number] to mobileLabel.value,
            keys[R.string.mobile_number_hint] to mobileHintLabel.value,
            keys[R.string.mobile_number_value] to mobileValue(),
            keys[R.string.country] to countryLabel.value,
            keys[R.string.country_value] to countryValue(),
            keys[R.string.country_hint_value] to countryHintValue(),
            keys[R.string.wallet] to walletLabel.value,
            keys[R.string.wallet_value] to walletValue(),
            "confirmation" to confirmationLabel.value,
            "auto_bundle_airtime_confirmation" to autoBundleConfirmationLabel.value,
            "powered_by" to poweredByLabel.value,
            "smart_cash_wallet" to smartCashWalletLabel.value,
            "smart_cash_account" to smartCashAccountLabel.value,
            "debit_credit_card" to debitCreditCardLabel.value,
            "smartcash_wallet_s" to smartCashWalletSLabel.value,
            "smartcash_account_s" to smartCashAccountSLabel.value,
            "requester_name" to requesterNameLabel.value,
            "insufficient_balance" to insufficientBalanceLabel.value,
            "smartcard_number" to smartcardNumberLabel.value,
            "edit" to editLabel.value
        )
        return map
    }

    /* --- Payment options result (ResultStateDispatcher kinds 4 to 7) ---- */

    /** Fires once the fee and balance of the payment are in. */
    val feeLoadedEvent = SingleLiveEvent<Any?>()

    /** The options request and a second request finish independently; loading ends when both have. */
    var optionsSucceeded = false
    var otherCallLoaded = false
    var otherCallSucceeded = false

    /**
     * Starts as false, so the payment options stay hidden until something sets it to true.
     */
    val showPaymentOptions = ObservableValue(false)
    val displayName = ObservableValue<String?>(null)
    val showDisplayName = ObservableValue(false)
    val isFavourite = ObservableValue(false)

    /** Payer's name as the payment carries it. */
    val firstName: String?
        get() = paymentData.fname
    /**
     * Like firstName, it reads the inherited paymentData and not paymentData2.
     */
    val lastName: String?
        get() = paymentData.lname

    /**
     * Cache of detailLabel: holds one ObservableValue per name.
     */
    private val detailLabels = HashMap<String, ObservableValue<Any?>>()

    /** A row label of the payment details: the app's string of that name, or "" when there is none. */
    private fun detailLabel(name: String): ObservableValue<Any?> = detailLabels.getOrPut(name) {
        val res = com.zalmevex.africa.selfcare.utils.AppResources.resources
        val id = res.getIdentifier(name, "string", com.zalmevex.africa.selfcare.App.appContext.packageName)
        // Resources.getIdentifier returns 0 when the name does not exist.
        ObservableValue<Any?>(if (id != 0) res.getString(id) else "")
    }

    /** A section header of the payment options list, resolved like [detailLabel]. */
    private fun headerLabel(name: String): ObservableValue<String> =
        ObservableValue(detailLabel(name).get()?.toString() ?: "")

    /**
     * Each call goes through detailLabel but returns the cached instance, so the binding and any
     * text set later stay shared.
     */
    fun bundleNumberLabel() = detailLabel("bundle_number")
    fun operatorLabel() = detailLabel("operator")
    fun postpaidNumberLabel() = detailLabel("postpaid_number")
    fun accountTypeLabel() = detailLabel("account_type")
    fun recipientNameLabel() = detailLabel("recipient_name")
    fun bankNameLabel() = detailLabel("bank_name")
    fun siNumberLabel() = detailLabel("si_number")
    fun agentNumberLabel() = detailLabel("agent_number")
    fun agentCodeLabel() = detailLabel("agent_code")
    /**
     * A function, separate from the amountLabel property (a Lazy): amountLabel() gives the cached
     * "amount" detail label, while amountLabel.value gives the label filled through getLabelMap.
     */
    fun amountLabel() = detailLabel("amount")
    fun totalAmountLabel() = detailLabel("total_amount")

    /**
     * Each is resolved at its first .value, which also puts the name into the detailLabels cache.
     */
    val rechargeNumberLabel = lazy { detailLabel("recharge_number") }
    val accountNumberLabel = lazy { detailLabel("account_number") }
    val externalAccountLabel = lazy { detailLabel("external_account_number") }
    val merchantNameLabel = lazy { detailLabel("merchant_name") }
    val ownBankAccountLabel = lazy { detailLabel("own_bank_account") }
    val psbAccountLabel = lazy { detailLabel("psb_account_number") }
    val bankAccountLabel = lazy { detailLabel("bank_account_number") }
    val ownWalletLabel = lazy { detailLabel("own_wallet") }
    val wellaNorNumberLabel = lazy { detailLabel("wallet_number") }
    val insuranceNumberLabel = lazy { detailLabel("insurance_number") }
    val billReferenceLabel = lazy { detailLabel("bill_reference") }

    /**
     * headerLabel copies the text into a new ObservableValue, and the Lazy keeps that copy. Later
     * changes to the detail label of the same name do not reach the header.
     */
    val walletsHeader = lazy { headerLabel("wallets_text") }
    val accountsHeader = lazy { headerLabel("my_accounts") }
    val cardsHeader = lazy { headerLabel("payment_saved_cards") }
}
