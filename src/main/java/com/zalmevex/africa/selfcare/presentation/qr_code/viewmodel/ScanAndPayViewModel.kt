package com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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
import de.LiveDataHolder as l_2
import app.resources4.SingleLiveEvent
import app.favourites.viewmodel.FavouritesViewModel
import com.google.gson.JsonObject as RequestParams
import app.di2.LiveDataUtils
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
     * This is the same instance as fetchMerchantLiveData, so observers of either name see the same
     * events. The other Alias fields work the same way.
     */
    @JvmField
    val merchantLiveData: SingleLiveEvent<ResultState<*>?> = fetchMerchantLiveData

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

    @JvmField
    val transferMoneyText: Lazy<ObservableField<String>> = lazy { ObservableField("") }

    @JvmField
    val merchantNumberInput: ObservableField<String> = ObservableField<String>("")

    @JvmField
    val merchantNumberList: ObservableArrayList<String?> = ObservableArrayList<String?>()

    @JvmField
    var merchantNumber: String? = null

    override fun favouriteItemBinding(): l_2 {
        val itemBinding = l_2.of(2131558660)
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
                    recipientName = "${response.firstName} ${response.lastName ?: ""}"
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
        val requestParams = RequestParams()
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
            "transfer_money" to transferMoneyText.value
        )
    }
}
