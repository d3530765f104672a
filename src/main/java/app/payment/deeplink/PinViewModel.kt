/*
 * Drives a PIN-entry sheet. refresh takes the entered PIN from inputText and, based on the ordinal
 * of verifyPinFlowType, starts one request: PIN verification, security question lookup, kin fetch
 * or update, card validation, payment, money config or card details. It can also just forward the
 * input or clear the fields. Each request publishes a Loading state into its MutableLiveData, and
 * the mapped *State fields expose the results, several of them through ReceiverDispatchFunction
 * with a case number. refresh also reads alleRix, securityQuestion, validateRequest and
 * paymentDataState, which are set from outside before the matching flow runs. completePayment
 * builds and submits the payment payload, and logPaymentResult turns its outcome into an analytics
 * event named after the payment's flowType.
 */
package app.payment.deeplink

import androidx.lifecycle.MutableLiveData
import app.payment.deeplink.BaseAmountViewModel
import androidx.lifecycle.map
import androidx.core.os.bundleOf
import app.resources4.SingleLiveEvent
import app.request.FormDataBuilder
import app.livedata.postResult
import app.notify.localisedValue
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.AMBalanceDto
import app.network.request.SubmitJsonRequest
import app.network5.RetrofitProvider
import com.google.gson.JsonObject
import app.response.LiveDataTaskListener
import app.security.SecurityQuestionUtils
import app.security.api.SecurityQuestionApi
import app.selfcare.task.SelfcareApiTask
import app.strings.StringResourceKeys
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.dto.SetMPinDto
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.UpdateAlleRixResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.BalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.feature.vcn.dto.VCNCardDetails
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import kin.network.AlleRixApi
import payment.payload.buildPsbPayload
import payment.payload.submitValidatedPayment

/**
 * inputText and errorMessage are not declared in this class; they come from BaseAmountViewModel,
 * together with the label hook overridden by getLabelMap.
 */
class PinViewModel(database: AppDatabase) : BaseAmountViewModel() {

        /**
         * Sets loadingState to true first, whatever the flow. If no branch matches the ordinal,
         * nothing else happens.
         */
        override fun refresh() {
        loadingState.value = true

        // Branches are keyed by the ordinal of the current VerifyPinFlowType
        when (verifyPinFlowType.ordinal) {
            // These four ordinals share the PIN verification request. As in every PIN branch
            // below, a null PIN sends nothing and copies errorMessage's value into errorState.
            7, 12, 8, 3 -> {
                (inputText.value as String?).let { pin ->
                    if (pin != null) {

                        // The listener delivers the task's answer into
                        // pinVerificationResponseLiveData, which pinVerificationState maps through
                        // ReceiverDispatchFunction case 17.
                        val task = SelfcareApiTask(
                            LiveDataTaskListener(10, pinVerificationResponseLiveData),
                            12
                        )

                        // The form carries the device info, a newly generated clientTxnId and the
                        // PIN. The id comes from StringUtils.generateId(8) on every call, so a
                        // retried PIN goes out under a different clientTxnId.
                        task.formData = FormDataBuilder().apply {
                            addDeviceInfo(DeviceUtils.getDeviceInfo())
                            add(StringUtils.generateId(8), "clientTxnId")
                            add(pin, "pin")
                        }

                        // Loading is published before the task starts, with an empty SetMPinDto as
                        // its placeholder.
                        pinVerificationResponseLiveData.value = ResultState.Loading(SetMPinDto())
                        // Every task and request in this class gets this same single-entry cache
                        // map holding the screen density name.
                        task.cache = hashMapOf(Pair("density", DeviceUtils.getDensityName()))
                        task.start()
                    } else errorState.value = errorMessage.value
                }
            }

            // Security question lookup. The PIN is sent as JSON with the device info and the
            // registered number, and the result lands in allSecurityQuestionLiveData, which
            // allSecurityQuestionState maps through case 19.
            4 -> {
                (inputText.value as String?).also { pin ->
                    if (pin != null) {
                        // The URL comes from a numeric resource id. The baseUrl!! below throws a
                        // NullPointerException if getBaseUrl returns null.
                        val baseUrl = AppUtils.getBaseUrl(2132019623)

                        allSecurityQuestionLiveData.value = ResultState.Loading(UserSecurityQuestion())

                        val params: JsonObject = JsonObject()
                        val deviceInfo: Map<String?, String?> = DeviceUtils.getDeviceInfo()

                        // Each device-info entry becomes a top-level JSON property. Properties
                        // added afterwards, such as msisdn and pin, replace any device entry that
                        // has the same key, because JsonObject keeps one value per key.
                        for (info in deviceInfo.keys) {
                            params.addProperty(info, deviceInfo[info])
                        }

                        params.addProperty("msisdn", AppUtils.getRegisteredNumber())
                        params.addProperty("pin", pin)

                        // The Retrofit call for postSignedUserQuestion is handed to postResult
                        // together with the LiveData that should receive its outcome.
                        allSecurityQuestionLiveData.postResult(
                            RetrofitProvider
                                .createRetrofit()
                                .create(SecurityQuestionApi::class.java)
                                .postSignedUserQuestion(
                                    baseUrl!!,
                                    params
                                )
                        )

                    } else errorState.value = errorMessage.value
                }
            }

            // Kin-details fetch. It builds the same JSON as the lookup above, but without msisdn,
            // and its result goes to fetchAlleRixLiveData, mapped through case 12.
            9 -> {
                (inputText.value as String?).also { pin ->
                    if (pin != null) {
                        val baseUrl = AppUtils.getBaseUrl(R.string.fetch_kin_details_api_url)

                        val params: JsonObject = JsonObject()
                        val deviceInfo: Map<String?, String?> = DeviceUtils.getDeviceInfo()

                        for (info in deviceInfo.keys) {
                            params.addProperty(info, deviceInfo[info])
                        }

                        params.addProperty("pin", pin)

                        // Here Loading is published after the JSON is built and before the call is
                        // made.
                        fetchAlleRixLiveData.value = ResultState.Loading(FetchAlleRixResponse())

                        fetchAlleRixLiveData.postResult(
                            RetrofitProvider
                                .createRetrofit()
                                .create(AlleRixApi::class.java)
                                .fetchAlleRix(
                                    baseUrl!!,
                                    params
                                )
                        )

                    } else errorState.value = errorMessage.value
                }
            }

            // Kin-details update. It sends the PIN plus the identity fields of alleRix, and
            // updateAlleRixState maps the result through case 21.
            10 -> {
                (inputText.value as String?).also { pin ->
                    if (pin != null) {
                        val baseUrl = AppUtils.getBaseUrl(R.string.update_kin_details_api_url)

                        val params: JsonObject = JsonObject()
                        val deviceInfo: Map<String?, String?> = DeviceUtils.getDeviceInfo()

                        for (info in deviceInfo.keys) {
                            params.addProperty(info, deviceInfo[info])
                        }

                        params.addProperty("pin", pin)
                        // These four values come from alleRix, which must be set before this
                        // flow runs. When it is null, each of them is put as null.
                        params.addProperty("customerId", alleRix?.customerId)
                        params.addProperty("firstName", alleRix?.firstName)
                        params.addProperty("lastName", alleRix?.lastName)
                        params.addProperty("msisdn", alleRix?.msisdn)

                        // Loading uses an empty UpdateAlleRixResponse as its placeholder until
                        // postResult delivers the answer.
                        updateAlleRixLiveData.value = ResultState.Loading(UpdateAlleRixResponse())

                        updateAlleRixLiveData.postResult(
                            RetrofitProvider
                                .createRetrofit()
                                .create(AlleRixApi::class.java)
                                .updateAlleRix(
                                    baseUrl!!,
                                    params
                                )
                        )

                    } else errorState.value = errorMessage.value
                }
            }

            // Card validation. When validateRequest is null, an empty ValidateTransactionRequest
            // is sent. paymentDataState's current value is passed even when it is null, and the
            // outcome goes to validateTransactionLiveData.
            13 -> {
                (inputText.value as String?).also { pin ->
                    if (pin != null) {
                        submitValidatedPayment(
                            validateTransactionLiveData,
                            pin,
                            validateRequest ?: ValidateTransactionRequest(),
                            paymentDataState.value
                        )
                    } else errorState.value = errorMessage.value
                }
            }

            // These ordinals go straight to completePayment without the null-PIN check;
            // completePayment copies inputText into mpin as it is.
            14, 6 -> completePayment()

            // For these ordinals nothing is sent. The raw input is forwarded to pinInputLiveData,
            // and whoever observes pinInputState acts on it.
            15, 16, 17 -> pinInputLiveData.value = inputText.value

            // Money configuration request. The entered PIN is not used, and the result goes to
            // moneyConfigLiveData.
            1 -> {
                SelfcareApiTask(
                    LiveDataTaskListener(
                        12,
                        moneyConfigLiveData
                    ), 11
                )
                    .apply {
                        cache = hashMapOf(Pair("density", DeviceUtils.getDensityName()))
                        start()
                    }

                // In this branch Loading is set after start(), the reverse of the PIN verification
                // branch.
                moneyConfigLiveData.value = ResultState.Loading(BalanceDto())
            }

            // Card details request. A null input is replaced by an empty string, so this branch
            // never reaches errorState.
            2 -> {
                SelfcareApiTask(
                    LiveDataTaskListener(
                        19,
                        cardDetailsLiveData
                    ), inputText.value as String? ?: ""
                )
                    .apply {
                        cache = hashMapOf(Pair("density", DeviceUtils.getDensityName()))
                        start()
                    }

                // Loading uses an empty VCNCardDetails as its placeholder; the answer comes
                // through cardDetailsState.
                cardDetailsLiveData.value =
                    ResultState.Loading(VCNCardDetails())
            }

            // Security answer check. The input is validated against securityQuestion, which may
            // still be null, and the result goes to securityQuestionLiveData, mapped through case
            // 20.
            5 -> {
                (inputText.value as String?).also { pin ->
                    if (pin != null) {
                        SecurityQuestionUtils.validateSecurityQuestion(
                            securityQuestionLiveData,
                            pin,
                            securityQuestion
                        )
                    } else errorState.value = errorMessage.value
                }
            }

            // postValue hands the null over for delivery on the main thread, so this branch can
            // run off the main thread without setting the value directly.
            11 -> clearEvent.postValue(null)
        }
    }

    /**
     * Event for the UI to clear fields
     */
    val clearEvent = SingleLiveEvent<Any?>()

    val pinEventOne = SingleLiveEvent<Any?>()
    val pinEventTwo = SingleLiveEvent<Any?>()
    val pinEventThree = SingleLiveEvent<Any?>()
    val pinEventFour = SingleLiveEvent<Any?>()
    val pinEventFive = SingleLiveEvent<Any?>()
    val pinEventSix = SingleLiveEvent<Any?>()
    val pinEventSeven = SingleLiveEvent<Any?>()
    val pinEventEight = SingleLiveEvent<Any?>()
    val pinValueState = ObservableValue(true)
    val pinEnabledState = ObservableValue(false)

    val navigationEvent = SingleLiveEvent<Any?>()

    /**
     * Read by the ordinal-5 branch of refresh as the question the answer is checked against.
     */
    var securityQuestion: SecurityQuestion? = null
    /**
     * Read by the ordinal-10 branch of refresh as the source of the identity fields it sends.
     */
    var alleRix: FetchAlleRixResponse? = null
    var extraInfo: String? = null

    /**
     * refresh branches on this value's ordinal, not its name, so reordering or inserting
     * VerifyPinFlowType constants changes which request a flow sends. While it is NONE, only the
     * branch with that ordinal applies.
     */
    var verifyPinFlowType: VerifyPinFlowType = VerifyPinFlowType.NONE

    /**
     * State to hold payment data
     */
    val paymentDataState = ObservableValue<PaymentData>()

    /**
     * Starts at 0.
     */
    val retryCountState = ObservableValue(0)

    val balanceLiveData = MutableLiveData<ResultState<BalanceDto>>()
    /**
     * map { it } passes every value through unchanged and exposes the mutable source as a plain
     * LiveData. Each "map { it }" pair below works the same way.
     */
    val balanceState = balanceLiveData.map { it }

    val moneyConfigLiveData = MutableLiveData<ResultState<BalanceDto>>()
    val moneyConfigState = moneyConfigLiveData.map { it }

    val paymentResponseLiveData = MutableLiveData<ResultState<SuccessDto>>()
    /**
     * Filled only by completePayment. Each payment result passes through ReceiverDispatchFunction
     * case 15 before observers see it.
     */
    val paymentResponseState = paymentResponseLiveData.map(app.auth.flow.ReceiverDispatchFunction(this, 15))

    val walletRequestState = MutableLiveData<ResultState<SuccessDto>>().map { it }

    val cardDetailsLiveData = MutableLiveData<ResultState<VCNCardDetails>>()
    val cardDetailsState = cardDetailsLiveData.map { it }

    val pinVerificationResponseLiveData = MutableLiveData<ResultState<SetMPinDto>>()
    /**
     * Filled by the PIN verification branch of refresh (ordinals 7, 12, 8, 3).
     */
    val pinVerificationState = pinVerificationResponseLiveData.map(app.auth.flow.ReceiverDispatchFunction(this, 17))

    val httpStatusState = MutableLiveData<ResultState<SuccessDto>>().map { it }

    val fetchAlleRixLiveData = MutableLiveData<ResultState<FetchAlleRixResponse>>()
    /**
     * Filled by the ordinal-9 branch of refresh.
     */
    val fetchAlleRixState = fetchAlleRixLiveData.map(app.auth.flow.ReceiverDispatchFunction(this, 12))

    val updateAlleRixLiveData = MutableLiveData<ResultState<UpdateAlleRixResponse>>()
    /**
     * Filled by the ordinal-10 branch of refresh.
     */
    val updateAlleRixState = updateAlleRixLiveData.map(app.auth.flow.ReceiverDispatchFunction(this, 21))

    val allSecurityQuestionLiveData = MutableLiveData<ResultState<UserSecurityQuestion>>()
    /**
     * Filled by the ordinal-4 branch of refresh.
     */
    val allSecurityQuestionState = allSecurityQuestionLiveData.map(app.auth.flow.ReceiverDispatchFunction(this, 19))

    val securityQuestionLiveData = MutableLiveData<ResultState<SecurityQuestion>>()
    /**
     * Filled by SecurityQuestionUtils.validateSecurityQuestion in the ordinal-5 branch of refresh.
     */
    val securityQuestionState = securityQuestionLiveData.map(app.auth.flow.ReceiverDispatchFunction(this, 20))

    val verifyPinState = MutableLiveData<ResultState<String>>().map { it }

    val pinStatusEvent = SingleLiveEvent<Any?>()
    val pinErrorEvent = SingleLiveEvent<Any?>()

    val pinLoadingState = ObservableValue(true)

    val transactionLoadingState = ObservableValue(true)

    val otpLoadingState = ObservableValue(true)


    val validationEvent = SingleLiveEvent<Any?>()
    val validationErrorEvent = SingleLiveEvent<Any?>()
    val paymentStatusEvent = SingleLiveEvent<Any?>()
    val paymentErrorEvent = SingleLiveEvent<Any?>()

    val successEvent = SingleLiveEvent<Any?>()
    val failureEvent = SingleLiveEvent<Any?>()

    val attemptCountState = ObservableValue<Any?>(0)


    val secondaryEvent = SingleLiveEvent<Any?>()
    val tertiaryEvent = SingleLiveEvent<Any?>()

    // PIN model value states
    val smartCashPinState = lazy { ObservableValue(R.string.enter_smartcash_pin.localisedValue()) }

    val walletPinState =
        lazy { ObservableValue(R.string.enter_wallet_pin_to_add_money.localisedValue()) }

    val pinBalanceState =
        lazy { ObservableValue(R.string.enter_pin_to_view_balance.localisedValue()) }

    val bankPinState = lazy { ObservableValue(R.string.enter_bank_pin_to_add_money.localisedValue()) }

    val pinPromptOneState =
        lazy { ObservableValue(R.string.pay_transfer_enter_pin.localisedValue()) }

    val pinPromptTwoState =
        lazy { ObservableValue(R.string.textview_enter_new_pin.localisedValue()) }

    val pinPromptThreeState =
        lazy { ObservableValue(R.string.textview_reenter_new_Pin.localisedValue()) }

    val pinPromptFourState =
        lazy { ObservableValue(R.string.textview_enter_current_pin_old.localisedValue()) }

    val pinPromptFiveState = lazy { ObservableValue(R.string.enter_all_in_one_pin.localisedValue()) }

    val pinPromptSixState =
        lazy { ObservableValue(R.string.enter_pin_to_view_member_profile.localisedValue()) }

    val pinPromptSevenState =
        lazy { ObservableValue(R.string.enter_pin_to_validate_account.localisedValue()) }

    val pinPromptEightState =
        lazy { ObservableValue(R.string.enter_pin_to_make_this_primary_account.localisedValue()) }

    val pinPromptNineState =
        lazy { ObservableValue(R.string.please_authorise_transactions_success_ms.localisedValue()) }

    val pinPromptTenState =
        lazy { ObservableValue(R.string.please_authorise_transactions_payment_ms.localisedValue()) }

    val accountTextState = lazy { ObservableValue(R.string.account_text.localisedValue()) }

    val profilePinState =
        lazy {
            ObservableValue(
                R.string.enter_pin_to_view_profile_detail.localisedValue()
            )
        }

    val pinSecondaryText = ObservableValue("")
    val pinSecondaryValue = ObservableValue("")

    val pinSecondaryHint = ObservableValue("")

    private val _resultEvent = SingleLiveEvent<Any?>()
    val resultEvent = _resultEvent

    private val _statusEvent = SingleLiveEvent<Any?>()
    val statusEvent = _statusEvent

    /**
     * The map is rebuilt on every read. Most keys are looked up in StringResourceKeys.keys by
     * resource id, and the rest are literal strings. If two entries have the same key, mapOf keeps
     * the later one. Building the map forces every lazy state it names.
     */
    val liveDataMap: Map<String?, ObservableValue<*>>
        get() {
            val keys = StringResourceKeys.keys
            return mapOf(
                Pair(keys[2132017883], pinPromptTwoState.value),
                Pair(keys[2132017942], pinPromptThreeState.value),
                Pair(keys[2132019384], pinPromptFourState.value),
                Pair(keys[2132017943], pinPromptFiveState.value),
                Pair(keys[2132018235], pinPromptSixState.value),
                Pair(keys[2132018656], pinPromptSevenState.value),
                Pair(keys[2132018093], amountState.value),
                Pair(keys[2132019229], pinPlaceholder),
                Pair(keys[2132017938], errorMessage),
                Pair(keys[2132017324], pinPromptEightState.value),
                Pair(
                    keys[2132017283],
                    pinPromptNineState.value
                ),
                Pair(
                    keys[2132017944],
                    walletPinState.value
                ),
                Pair(keys[2132017939], pinBalanceState.value),
                Pair(
                    "enter_smartcash_pin",
                    smartCashPinState.value
                ),
                Pair(
                    "enter_bank_pin_to_add_money",
                    bankPinState.value
                ),
                Pair("wallet", walletState.value),
                Pair("account_text", accountTextState.value),
                Pair(
                    "enter_pin_to_view_profile_detail",
                    profilePinState.value
                )
            )
        }

    /** The label map above, so initialiseStaticDataListener fills these labels. */
    override fun getLabelMap(): Map<*, *> = liveDataMap

    // The entered PIN is BaseAmountViewModel's inputText (its fourth digit calls refresh); its busy is
    // set after an incorrect PIN, while the entry waits for a new attempt.

    // Targets of the PIN result handlers (ReceiverDispatchFunction cases 12 to 23).
    val blockedEvent = SingleLiveEvent<Any?>()
    val transactionEvent = SingleLiveEvent<Any?>()
    /** The paid transaction's bundle: the sheet takes it from pinStatusEvent. */
    val bundleEvent get() = pinStatusEvent
    /**
     * The same instance is exposed as alleRixEvent.
     */
    val alleRixLiveData = MutableLiveData<FetchAlleRixResponse>()
    val amBalanceState = ObservableValue<AMBalanceDto?>()
    val balanceFormatted = ObservableValue<String?>("")
    val sufficientBalanceState = ObservableValue<Boolean?>()
    val userBarredState = ObservableValue<Boolean?>()
    val balanceLoaded = ObservableValue(false)
    val balanceError = SingleLiveEvent<Any?>()
    /**
     * Holds a balance answer as a plain BalanceDto, not wrapped in ResultState.
     */
    val checkBalanceLiveData = MutableLiveData<BalanceDto>()
    /** (verified, message, entered PIN) of a PIN check: the sheet hands it on as paymentErrorEvent to the host's retryEvent. */
    val pinFlowLiveData get() = paymentErrorEvent
    /** Message reported on a successful profile-detail PIN check. */
    var pinFlowText: String? = null
    /**
     * Holds a plain SuccessDto, not a ResultState.
     */
    val pinResultEvent = MutableLiveData<SuccessDto>()
    /**
     * The same instance is exposed as securityQuestionEvent.
     */
    val userSecurityQuestionLiveData = MutableLiveData<UserSecurityQuestion>()
    val pinGenericLiveData = MutableLiveData<com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData>()
    val updateKinLiveData = MutableLiveData<UpdateAlleRixResponse>()
    val vcnCardDetailsLiveData = MutableLiveData<VCNCardDetails>()
    val cardDetailsErrorEvent = SingleLiveEvent<Any?>()
    val cardUrlEvent = SingleLiveEvent<Any?>()
    val cardUrlErrorEvent = SingleLiveEvent<Any?>()
    /** (status code, message, status) of the last transaction answer. */
    val transactionResultEvent = SingleLiveEvent<Triple<String?, Any?, Boolean?>>()

    /** Passes a transaction answer on to the screen through transactionResultEvent. */
    fun handleResult(statusCode: String?, message: Any?, status: Boolean?) {
        // postValue lets this be called from a background thread; the Triple reaches observers on
        // the main thread.
        transactionResultEvent.postValue(Triple(statusCode, message, status))
    }
    /**
     * Receives errorMessage's value whenever a PIN branch of refresh finds no PIN.
     */
    val errorState = ObservableValue<Any?>()
    /**
     * Starts as false; refresh sets it to true before choosing a branch.
     */
    val loadingState = ObservableValue<Any?>(false)
    /**
     * Created lazily with no value, and forced when liveDataMap is built.
     */
    val amountState = lazy { ObservableValue<Any?>() }
    /**
     * Put into liveDataMap as the ObservableValue itself, not through a Lazy.
     */
    val pinPlaceholder = ObservableValue<Any?>()
    val walletState = lazy { ObservableValue(R.string.wallet.localisedValue()) }

    /** The card validation request of a VCN payment; refresh sends an empty one when unset. */
    var validateRequest: ValidateTransactionRequest? = null
    /**
     * submitValidatedPayment in the ordinal-13 branch writes here; validationState passes the
     * values on unchanged.
     */
    val validateTransactionLiveData = MutableLiveData<Any>()
    val validationState = validateTransactionLiveData.map { it }

    /**
     * Receives the raw inputText for ordinals 15 to 17, including null.
     */
    val pinInputLiveData = MutableLiveData<Any?>()
    val pinInputState = pinInputLiveData.map { it }

    /** The AM balance check of the current payment (amount and currency). */
    val amBalanceLiveData = MutableLiveData<ResultState<AMBalanceDto>>()

    val cardListState = MutableLiveData<ResultState<*>>()
    val bankState = MutableLiveData<ResultState<*>>()
    val profileState = MutableLiveData<ResultState<*>>()
    val paymentStatusState = MutableLiveData<ResultState<*>>()

    // Events of the PIN sheet.
    val toastEvent = SingleLiveEvent<Any?>()
    /** The messages that postMessage sends (a refused PIN's, a failed payment's), shown on the sheet. */
    val errorEvent get() = messageEvents
    val messageEvent = SingleLiveEvent<Any?>()
    val progressState = SingleLiveEvent<Any?>()
    val verifyPinEvent = SingleLiveEvent<Any?>()
    val otpValidationEvent = SingleLiveEvent<Any?>()
    val savingsEvent = SingleLiveEvent<Any?>()
    /** The kin details once the PIN is checked (ReceiverDispatchFunction case 12). */
    val alleRixEvent get() = alleRixLiveData
    /** The user's security question once the PIN is checked (ReceiverDispatchFunction case 19). */
    val securityQuestionEvent get() = userSecurityQuestionLiveData
    val balanceEvent = SingleLiveEvent<Any?>()
    val balanceResultEvent = SingleLiveEvent<Any?>()
    val requestMoneyEvent = SingleLiveEvent<Any?>()
    val bankPinEvent = SingleLiveEvent<Any?>()
    val sheetDismissEvent = SingleLiveEvent<Any?>()
    val sheetCloseEvent = SingleLiveEvent<Any?>()

    // Texts of the PIN sheet: a String or a string resource id.
    val titleText = ObservableValue<Any?>()
    val valueText = ObservableValue<Any?>()
    val balanceText = ObservableValue<Any?>()
    val idTypeText = ObservableValue<Any?>()
    val infoTextOne = ObservableValue<Any?>()
    val infoTextTwo = ObservableValue<Any?>()
    val infoTextThree = ObservableValue<Any?>()
    val isAmountVisible = ObservableValue(true)
    val isCardVisible = ObservableValue(true)

    // The heading shown for each flow.
    val headingText get() = smartCashPinState.value
    val pinHeadingText get() = pinPromptOneState.value
    val balanceHeading get() = pinBalanceState.value
    val profileHeading get() = profilePinState.value
    val bankPinHeading get() = bankPinState.value
    /**
     * These use "by lazy", so the property is the ObservableValue itself and is created on first
     * read, unlike the earlier Lazy fields that need .value.
     */
    val securityQuestionHeading by lazy { ObservableValue(R.string.enter_pin_to_view_change_security_ques.localisedValue()) }
    val historyHeading by lazy { ObservableValue(R.string.enter_pin.localisedValue()) }
    val alleRixHeading by lazy { ObservableValue(R.string.enter_pin.localisedValue()) }
    val updateKinHeading by lazy { ObservableValue(R.string.enter_pin.localisedValue()) }

    var emailId: String = ""
    var selectedAnswer: String? = null

    /**
     * Does nothing when paymentDataState holds no value. Otherwise it edits that PaymentData in
     * place, setting mpin and a default receiver, so the stored object changes even if the request
     * is never sent.
     */
    fun completePayment() {
        paymentDataState.value?.let { paymentData ->

            paymentData.mpin = inputText.value as String?

            if (paymentData.receiver == null) {
                // A missing receiver is replaced by one with empty text fields and isPaymentByCode
                // false, so buildPsbPayload always gets a receiver.
                paymentData.receiver = Receiver().apply {
                    name = ""; accountNo = ""; code = ""; msisdn = ""
                    accountNo = ""; accountType = ""; isPaymentByCode = false
                }
            }

            paymentResponseLiveData.also { liveData ->
                val transactionType = paymentData.transactionType
                // A null or empty transactionType sends nothing. Instead, an error with code "-1"
                // and the MISSING_DATA_ERROR message is published.
                if (transactionType.isNullOrEmpty()) {
                    val message = ResponseConfig.ResponseError.MISSING_DATA_ERROR.message
                    val errorEntity = Entity.Error("-1", message)
                    liveData.value = ResultState.Error(errorEntity)
                } else {
                    // useBillerAPI picks the endpoint: true uses payment_api_url_biller and false
                    // uses payment_api_url_new_biller. requestApi!! throws if the chosen URL
                    // resolves to null.
                    val requestApi = if (paymentData.useBillerAPI) {
                        AppUtils.getBaseUrl(R.string.payment_api_url_biller)
                    } else AppUtils.getBaseUrl(R.string.payment_api_url_new_biller)

                    // The listener delivers the answer into paymentResponseLiveData, which
                    // paymentResponseState maps through case 15.
                    SubmitJsonRequest(
                        LiveDataTaskListener(
                            17,
                            liveData
                        ), paymentData.buildPsbPayload(), requestApi!!
                    )
                        .apply {
                            cache = hashMapOf(Pair("density", DeviceUtils.getDensityName()))
                            start()
                        }

                    // Loading is set after the request has started, with an empty SuccessDto as
                    // its placeholder.
                    liveData.value = ResultState.Loading(SuccessDto())
                }
            }
        }
    }

    /**
     * On success the event has no parameters; on failure it carries error_code and error_message.
     * bundleOf throws IllegalArgumentException if errMessage is a type a Bundle cannot hold.
     */
    fun logPaymentResult(errCode: String?, errMessage: Any?, isSuccess: Boolean) {
        val params = if (isSuccess) null else bundleOf(
            "error_code" to errCode,
            "error_message" to errMessage
        )

        // A missing payment, a null flowType or a flowType not listed below logs nothing. For
        // example, "MPRE" with isSuccess false logs "airtime_tx_failed" with the error bundle.
        paymentDataState.value?.flowType?.let { flowType ->
            when (flowType) {
                "EXT_BANK", "SC_BANK", "EXT_WALLET", "SC_WALLET" -> AnalyticsUtils.logEvent(
                    "transfermoney" + if (isSuccess) "_tx_success" else "_tx_failed", params
                )
                "MPRE" -> AnalyticsUtils.logEvent(
                    "airtime" + if (isSuccess) "_tx_success" else "_tx_failed", params
                )
                "MPOST" -> AnalyticsUtils.logEvent(
                    "postpaid" + if (isSuccess) "_tx_success" else "_tx_failed", params
                )
                "MBUN" -> AnalyticsUtils.logEvent(
                    "bundle" + if (isSuccess) "_tx_success" else "_tx_failed", params
                )
                "PAY_BILL" -> AnalyticsUtils.logEvent(
                    AnalyticsUtils.getEventNameFromTitle(
                        paymentDataState.value?.recipientName,
                        "paybill_",
                        if (isSuccess) "_tx_success" else "_tx_failed"
                    ),
                    params
                )
                "MERCHANT_PAYCODE" -> AnalyticsUtils.logEvent(
                    "paycode" + if (isSuccess) "_tx_success" else "_tx_failed", params
                )
                "MERCHPAY" -> AnalyticsUtils.logEvent(
                    AnalyticsUtils.getEventNameFromTitle(
                        paymentDataState.value?.recipientName,
                        "paymerchant_",
                        if (isSuccess) "_tx_success" else "_tx_failed"
                    ),
                    params
                )
            }
        }
    }
}
