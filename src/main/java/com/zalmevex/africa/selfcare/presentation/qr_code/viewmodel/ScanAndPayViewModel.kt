package com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.qrcode.ui.Constants
import app.qrcode.ui.DecodedZambiaMerchantDTO
import app.qrcode.ui.DynamicItems
import app.qrcode.ui.JFEndpoint
import app.qrcode.ui.Message
import app.qrcode.ui.ObservableSelectable
import app.qrcode.ui.ZambiaEntryAccountResponseDTO
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import java.util.Currency
import binding.ObservableValue
import app.merchant.api.MerchantQrApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.enums.OperatorId
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.payments.constants.Lob
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import de.LiveDataHolder
import app.resources4.SingleLiveEvent
import app.favourites.viewmodel.FavouritesViewModel
import com.google.gson.JsonObject
import app.di2.LiveDataUtils
import app.guess.FeedbackViewModel
import app.transaction.TransactionType2
import java.util.UUID
import kotlin.Lazy

/**
 * Favourites are filtered to the PAY_MERCHANT transaction type from construction onward.
 */
class ScanAndPayViewModel(database: AppDatabase) : FavouritesViewModel() {
    init {
        this.filterKey = TransactionType2.PAY_MERCHANT.value
    }

    @JvmField
    val isLoading: ObservableField<Boolean> = ObservableField(false)

    @JvmField
    val isEnabled: ObservableField<Boolean> = ObservableField(false)

    @JvmField
    val isAmountSelected: ObservableField<Boolean> = ObservableField(false)

    @JvmField
    val isFormDirty: ObservableField<Boolean> = ObservableField(false)

    @JvmField
    val fetchMerchantLiveData: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    /**
     * The merchant lookup of a scanned or typed merchant code (the screen's scan and manual
     * entry); its answer resolves the merchant like fetchMerchantLiveData does.
     */
    @JvmField
    val validateQrCode: MutableLiveData<ResultState<MerchantDetailsResponse>> = MutableLiveData()

    /**
     * The merchant that fetchMerchantLiveData resolved: set once per finished lookup, null when it
     * failed or named no merchant. Loading states are not passed on. The Alias fields below are
     * the same instance as the field they name.
     */
    @JvmField
    val merchantLiveData: MediatorLiveData<DecodedZambiaMerchantDTO?> = MediatorLiveData<DecodedZambiaMerchantDTO?>().apply {
        addSource(fetchMerchantLiveData) { state -> onMerchantResult(this, state) }
        addSource(validateQrCode) { state -> onMerchantResult(this, state) }
    }

    @JvmField
    val merchantEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val merchantEventAlias: SingleLiveEvent<ResultState<*>?> = merchantEvent

    @JvmField
    val transactionEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val transactionEventAlias: SingleLiveEvent<ResultState<*>?> = transactionEvent

    @JvmField
    val walletEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val walletEventAlias: SingleLiveEvent<ResultState<*>?> = walletEvent

    @JvmField
    val accountsEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val qrEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val qrEventAlias: SingleLiveEvent<ResultState<*>?> = qrEvent

    @JvmField
    val resultEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    /**
     * The identity map exposes the event's values as a plain LiveData. Values are only passed
     * through while something observes it.
     */
    @JvmField
    val resultLiveData: LiveData<ResultState<*>?> =
        resultEvent.map { state -> state }

    @JvmField
    val paymentEvent: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val qrFormatLiveData: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    val qrFormatResult: LiveData<ResultState<*>?> =
        qrFormatLiveData.map { state -> state }

    @JvmField
    val fetchAccountsLiveData: SingleLiveEvent<ResultState<*>?> = SingleLiveEvent()

    @JvmField
    var isFlowActive: Boolean = false

    @JvmField
    val accountsResult: LiveData<ResultState<*>?> =
        fetchAccountsLiveData.map { state -> state }

    /**
     * The ObservableField is created on the first .value read; getTranslations reads every hint
     * this way.
     */
    @JvmField
    val scanCodeHint: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    val scanQrHint: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    val cameraPermissionText: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    /** Labels the screen reads by name; filled from the label map like the hints above. */
    private val myQrLabel = ObservableField("")
    private val merchantNumberLabel = ObservableField("")

    fun myQrText() = myQrLabel
    fun merchantNumberText() = merchantNumberLabel

    @JvmField
    val enterMerchantHint: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    val invalidQrCodeText: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    var deeplinkFlowType: String? = null

    @JvmField
    val payMerchantText: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    var retryCount: Int = 0

    /**
     * The last code the scanner read, and the event sent when one unhandled code keeps being read.
     * A code read while no lookup runs becomes the merchant number and is looked up as a code read
     * from a picked picture is ([qrImageScanned]).
     */
    var scannedCode: String? = null
        set(value) {
            field = value
            if (value != null && !isFlowActive) {
                merchantNumber = value
                qrImageScanned.value = Unit
            }
        }

    @JvmField
    val repeatedReadEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    @JvmField
    val transferMoneyText: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    val merchantNumberInput: ObservableField<String> = ObservableField<String>("")

    @JvmField
    val merchantNumberList: ObservableArrayList<String?> = ObservableArrayList<String?>()

    @JvmField
    var merchantNumber: String? = null

    override fun favouriteItemBinding(): LiveDataHolder {
        val itemBinding = LiveDataHolder.of(2131558660)
        itemBinding.bindExtra(23, this)
        return itemBinding
    }

    /**
     * Success data must be a FavouritesListDto, or the cast throws. Only a non-empty list replaces
     * filterParams and sets loadingState. A null or empty list and errors change nothing, and the
     * state is always returned unchanged.
     */
    override fun transformResult(state: ResultState<*>): ResultState<*> {
        if (state is ResultState.Success<*>) {
            val list = (state.data as FavouritesListDto).favouriteList
            if (list != null && !list.isEmpty()) {
                filterParams.clear()
                filterParams.addAll(list)
                loadingState.set(true)
            }
        } else if (state is ResultState.Error<*>) {
        }
        return state
    }

    /**
     * Recipient name precedence: fullName first. Otherwise "firstName lastName" when either part
     * is non-empty, then name, then "". For example, fullName empty, firstName "A" and lastName
     * "B" gives "A B".
     */
    fun buildPaymentData(response: MerchantDetailsResponse): PaymentData {
        var recipientName: String? = response.fullName
        if ((recipientName == null || recipientName.length <= 0)) {
            val firstName = response.firstName
            if ((firstName == null || firstName.length <= 0)) {
                val lastName = response.lastName
                if ((lastName == null || lastName.length <= 0)) {
                    recipientName = response.name
                    if ((recipientName == null || recipientName.length <= 0)) {
                        recipientName = ""
                    } else {
                        recipientName = response.name
                    }
                } else {
                    recipientName = "${response.firstName ?: ""} ${response.lastName ?: ""}"
                }
            } else {
                recipientName = "${response.firstName} ${response.lastName ?: ""}"
            }
        } else {
            recipientName = response.fullName
        }
        val paymentData = PaymentData()
        paymentData.recipientName = recipientName
        paymentData.siNumber = response.msisdn
        paymentData.subscriberMsisdn = response.msisdn
        paymentData.tillNo = response.tillNo
        val amount = response.amount
        // A missing amount becomes 0.0.
        paymentData.amount = if (amount != null) amount.toDouble() else 0.0
        paymentData.isSelcomQR = response.isSelcomQr
        paymentData.operatorId = response.operatorId
        paymentData.operatorType = response.operatorType
        // A null deeplinkFlowType is stored as "".
        paymentData.deeplinkFlowType = deeplinkFlowType ?: ""

        val flowType = response.flowType
        // The response flowType is used only when non-null. The operator branches below overwrite
        // it for known operators.
        if (flowType != null) paymentData.flowType = flowType
        val firstName = PrefUtils.getAppString(
            "preference_am_first_name",
            ""
        )
        val lastName = PrefUtils.getAppString("preference_am_last_name", "")
        // The two parts are joined with a space, so with neither preference stored the name is "
        // ".
        paymentData.name = "$firstName $lastName"
        paymentData.currency = PrefUtils.getCurrency2()
        paymentData.countryCode = PrefUtils.getCountryCode()
        paymentData.msisdn = AppUtils.getRegisteredNumber()
        // Two independent random UUIDs are made on every call, so each PaymentData gets fresh
        // identifiers.
        paymentData.externalId = UUID.randomUUID().toString()
        paymentData.referenceNumber = UUID.randomUUID().toString()
        paymentData.expenseCategoryCode = "misc"
        val receiver = Receiver()
        receiver.msisdn = response.msisdn
        receiver.name = recipientName
        receiver.code = response.agentCode
        receiver.accountNo = response.accountNo
        paymentData.receiver = receiver
        val operatorId = response.operatorId
        // Airtel, Selcom, Masterpass and Other pay as p2otc with GOODS_SERVICES. The listed other
        // wallets pay as p2p with P2PI. Any other operatorId leaves lob unset and keeps the
        // response flowType.
        if ((operatorId == OperatorId.AIRTEL.value || operatorId == OperatorId.SELCOM.value || operatorId == OperatorId.MASTERPASS.value || operatorId == OperatorId.OTHER.value)) {
            paymentData.lob = Lob.p2otc
            paymentData.flowType = "GOODS_SERVICES"
        } else if ((operatorId == OperatorId.VODACOM.value || operatorId == OperatorId.MPESA.value || operatorId == OperatorId.TIGO_PESA.value || operatorId == OperatorId.SAFARICOM.value)) {
            paymentData.lob = Lob.p2p
            paymentData.flowType = "P2PI"
            // fname prefers response.fname and falls back to firstName, so it can still be null.
            // The same applies to lname below.
            var fName = response.fname
            if (fName == null) {
                fName = response.firstName
            }
            paymentData.fname = fName
            var lName = response.lname
            if (lName == null) {
                lName = response.lastName
            }

            paymentData.lname = lName
        }
        return paymentData
    }


    /**
     * Resets state and shows loading before the request; the result arrives on
     * fetchAccountsLiveData. The url!! below throws if the merchant QR base URL is missing.
     */
    fun fetchAccounts() {
        this.resetState()
        setLoading(true)
        val url = AppUtils.getBaseUrl(R.string.merchant_qr_url)
        val api = LiveDataUtils.createService(
            fetchAccountsLiveData,
            ResultState.Loading(
                AccountsListResponse()
            ),
            MerchantQrApi::class.java, "create(...)"
        ) as MerchantQrApi
        LiveDataUtils.launchRequest(
            fetchAccountsLiveData,
            api.getAccountsList(url!!)
        )
    }

    fun fetchQrFormat(account: Account?) {
        val requestParams = JsonObject()
        val params = DeviceUtils.getDeviceInfo()
        // Device info is copied in first, then the account fields are added.
        for (key in params.keys) {
            requestParams.addProperty(key, params[key])
        }

        // With a null account, msisdn, type and accountNo are all passed as null.
        requestParams.addProperty("msisdn", account?.msisdn)
        requestParams.addProperty("type", account?.accountType)
        requestParams.addProperty("accountNo", account?.accountNumber)

        val url = AppUtils.getBaseUrl(R.string.qr_format_url)
        val api = LiveDataUtils.createService(
            qrFormatLiveData,
            ResultState.Loading(
                QRFormatResponse()
            ),
            MerchantQrApi::class.java, "create(...)"
        ) as MerchantQrApi
        LiveDataUtils.launchRequest(
            qrFormatLiveData,
            api.postQrFormat(
                url!!,
                requestParams
            )
        )
    }

    override fun getLabelMap(): Map<String, ObservableField<String>> {
        // Two keys point at scanCodeHint, so both translations write into the same field.
        return mapOf(
            "camera_permission_denied_explanation" to cameraPermissionText.value,
            "my_qr" to myQrText(),
            "scan_qr" to scanQrHint.value,
            "scan_this_code_to_pay_me" to scanCodeHint.value,
            "open_code_scanner" to scanCodeHint.value,
            "enter_merchant_number" to enterMerchantHint.value,
            "merchant_number" to merchantNumberText(),
            "invalid_qr_code" to invalidQrCodeText.value,
            "pay_merchant" to payMerchantText.value,
            "transfer_money" to transferMoneyText.value,
            "grant_permission" to permissionTitle
        )
    }

    // ---- State of the scan-and-pay screen (ScanAndPayFragment) ----

    @JvmField val isSecondaryButtonEnabled: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isProceedButtonEnabled: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isMerchantNameVisible: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isMerchantIdInputVisible: ObservableField<Boolean> = ObservableField(false)
    @JvmField val hideSwipeButton: ObservableField<Boolean> = ObservableField(true)

    /** True while the camera preview is stopped on purpose; the screen then leaves it off on resume. */
    @JvmField val isPreviewStopped: ObservableField<Boolean> = ObservableField(false)

    /** The merchant id shown in the manual input; a resolved merchant writes its id here. */
    @JvmField val merchantInput: ObservableField<String>? = ObservableField("")

    /** Dialog and toast texts; the label map fills those that come as translations. */
    @JvmField val permissionTitle: ObservableField<String> = ObservableField("")
    @JvmField val cancelText: ObservableValue<Any?> = ObservableValue(R.string.cancel)
    @JvmField val qrSavedText: ObservableField<String> = ObservableField("")
    @JvmField val qrImageErrorText: ObservableValue<Any?> = ObservableValue(R.string.image_processing_failed)

    /** The app language; an RTL language marks the balances of the account drop-down. */
    @JvmField val language: MutableLiveData<ObservableSelectable> =
        MutableLiveData(ObservableSelectable(PreferenceUtils.getLanguage()))

    /** The accounts answer of fetchAccounts, passed on only when it succeeded. */
    @JvmField
    val accountsLiveData: MediatorLiveData<JFEndpoint<Void, ZambiaEntryAccountResponseDTO, ZambiaEntryAccountResponseDTO>> =
        MediatorLiveData<JFEndpoint<Void, ZambiaEntryAccountResponseDTO, ZambiaEntryAccountResponseDTO>>().apply {
            addSource(fetchAccountsLiveData) { state ->
                when (state) {
                    is ResultState.Success<*> -> {
                        setLoading(false)
                        accounts = (state.data as AccountsListResponse?)?.accountList.orEmpty()
                        value = JFEndpoint(null, ZambiaEntryAccountResponseDTO.from(state.data as AccountsListResponse?))
                    }
                    is ResultState.Error<*> -> {
                        setLoading(false)
                        updateApiError(state.error.errorMessage, state.error.errorCode)
                    }
                    else -> {}
                }
            }
        }

    /** The accounts of the last successful accounts answer, in the order the spinner lists them. */
    var accounts: List<Account> = emptyList()

    /** Raised when the scanned merchant is the user's own registered number. */
    val selfPaymentEvent = SingleLiveEvent<Any?>()
    /** The payment built from an accepted merchant answer; null when the code was rejected. */
    val merchantPaymentData = SingleLiveEvent<PaymentData?>()
    /** Asks the screen to scan again after a rejected or failed merchant lookup. */
    val resumeScanEvent = SingleLiveEvent<Boolean>()

    /** Shows or hides this screen's own progress ([isLoading]). */
    fun setLoadingFlag(loading: Boolean) {
        isLoading.set(loading)
    }

    /** Title and message of the dialog shown when a scanned code cannot be used. */
    @JvmField val dialogTitle: Lazy<ObservableValue<Any?>> = lazy { ObservableValue<Any?>(R.string.something_went_wrong) }
    @JvmField val dialogMessage: Lazy<ObservableValue<Any?>> = lazy { ObservableValue<Any?>(R.string.something_went_wrong_please_try) }

    /** The user's accounts as drop-down rows, the selected one, and its number. */
    var toHolders: List<DynamicItems>? = null
    var currentAccount: DynamicItems? = null
    var from_account_number: String = ""

    /** Account number to its "currency balance" label, in the order the accounts came. */
    @JvmField val fromAccountNumbers: LinkedHashMap<String?, String> = LinkedHashMap()

    /** The labels the account drop-down shows. */
    @JvmField val fromAccountItems: ObservableArrayList<String> = ObservableArrayList()

    fun updateDropDownItems() {
        fromAccountItems.clear()
        fromAccountItems.addAll(fromAccountNumbers.values)
    }

    /** Whether the camera may be swapped for the typed merchant id. */
    @JvmField val manualInputAllowed: MutableLiveData<Boolean> = MutableLiveData()

    /** True while the typed merchant id replaces the camera. */
    @JvmField val manualInputLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** A request to open the gallery picker; the screen sets it back to null once handled. */
    @JvmField val openGalleryLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /** The id, amount and lookup message of the resolved merchant. */
    @JvmField val merchantIdLiveData: MutableLiveData<String?> = MutableLiveData()
    @JvmField val merchantAmountLiveData: MutableLiveData<Pair<String, Currency>> = MutableLiveData()
    @JvmField val scanResultLiveData: MutableLiveData<String> = MutableLiveData()
    @JvmField val messageLiveData: MutableLiveData<Message> = MutableLiveData()
    var merchantAmount: String? = null

    /** Keeps merchantInput in step with the resolved merchant id while the screen observes it. */
    @JvmField
    val merchantInputMediator: MediatorLiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(merchantIdLiveData) { id ->
            merchantInput?.set(id.orEmpty())
            value = id
        }
    }

    /** Ends loading when a payment answers, and shows its error when it failed. */
    @JvmField
    val transactionMediator: MediatorLiveData<ResultState<*>?> = MediatorLiveData<ResultState<*>?>().apply {
        addSource(transactionEvent) { state ->
            if (state is ResultState.Error<*>) {
                setLoading(false)
                updateApiError(state.error.errorMessage, state.error.errorCode)
            } else if (state is ResultState.Success<*>) {
                setLoading(false)
            }
            value = state
        }
    }

    /** Set when the chosen account is in another currency and must be converted first. */
    @JvmField val fxAccountLiveData: SingleLiveEvent<Any?> = SingleLiveEvent()
    @JvmField val fxConversionLiveData: SingleLiveEvent<Any?> = SingleLiveEvent()
    var fxSourceAccount: DynamicItems? = null
    var fxDestinationAccount: DynamicItems? = null

    /** A closing request from the screen, handed to the shared flow state. */
    @JvmField val closeLiveData: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** A QR image picked from the gallery was read into merchantNumber. */
    @JvmField val qrImageScanned: MutableLiveData<Any?> = MutableLiveData()

    /** The merchant lookup's answer as the payment it leads to (null when refused or failed). */
    @JvmField val merchantResult: LiveData<Any?> = validateQrCode.map(FeedbackViewModel(this, 12))

    // ---- Bound by the screen's layouts (ScanAndPayFragmentBinding, and ScanAndPayBinding for
    // the "my QR" card) ----

    /** False once the validate button has stopped the scanner for the typed merchant number. */
    @JvmField val isScannerActive: MutableLiveData<Boolean> = MutableLiveData(true)
    /** Whether the "my QR" card is shown instead of the scanner's overlays. */
    @JvmField val isCardVisible: ObservableField<Boolean> = ObservableField(false)
    @JvmField val refreshLayoutVisibility: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isScanMerchantCodeValid: ObservableField<Boolean> = ObservableField(false)

    /** The error bar's icon, which the error methods write with the message. */
    val errorCode: ObservableValue<Any?> get() = errorIconRes

    /** The typed merchant number that the validate button shows. */
    fun confirmMerchantNumber(): ObservableField<String> = merchantNumberInput

    /** The "my QR" card's texts, its clicks and the scanner state its scan button ends. */
    private val balanceLabel = ObservableField("")
    private val amountLabel = ObservableField("")
    private val statusLabel = ObservableField("")
    fun getBalanceText(): ObservableField<String> = balanceLabel
    fun getAmountText(): ObservableField<String> = amountLabel
    fun getStatusText(): ObservableField<String> = statusLabel
    @JvmField val rechargeText: Lazy<ObservableField<String>> = lazy { ObservableField("") }
    @JvmField val payButtonText: Lazy<ObservableField<String>> = lazy { ObservableField("") }
    @JvmField val confirmClickEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    @JvmField val payClickEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    @JvmField val scanClickEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    @JvmField val scanState: ObservableField<Boolean> = ObservableField(true)

    /** The merchant flow starts on the camera, with typing the merchant id allowed. */
    fun initMerchantPayment() {
        resetState()
        merchantInput?.set("")
        manualInputAllowed.value = true
    }

    /**
     * Picks the conversion pair: the selected account is the source, and the first other account
     * in the app currency the destination. With no such account nothing is opened.
     */
    fun getAccountWithFxCbu() {
        val source = currentAccount ?: return
        val currency = PrefUtils.getCurrency2()
        val destination = toHolders?.firstOrNull {
            it != source && it[Constants.KEY_CURRENCY] == currency
        } ?: return
        fxSourceAccount = source
        fxDestinationAccount = destination
        fxConversionLiveData.setValue(Unit)
    }

    private fun onMerchantResult(target: MediatorLiveData<DecodedZambiaMerchantDTO?>, state: ResultState<*>?) {
        when (state) {
            is ResultState.Success<*> -> {
                setLoading(false)
                val merchant = DecodedZambiaMerchantDTO.from(state.data as? MerchantDetailsResponse)
                target.value = merchant
                merchant?.let {
                    merchantIdLiveData.value = it.merchantId
                    val amount = it.amount
                    if (amount != null && amount > 0.0) {
                        merchantAmountLiveData.value = Pair(amount.toString(), Currency.getInstance(PrefUtils.getCurrency2()))
                    }
                }
            }
            is ResultState.Error<*> -> {
                setLoading(false)
                target.value = null
                val message = state.error.errorMessage
                if (message is String) scanResultLiveData.value = message else showErrorMessage(message)
            }
            else -> {}
        }
    }
}
