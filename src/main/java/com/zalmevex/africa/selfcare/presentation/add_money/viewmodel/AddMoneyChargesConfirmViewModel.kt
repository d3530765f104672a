/*
 * Backs the step that confirms the add-money charges and sends the payment. The caller first fills
 * chargesResponse, accountsData, pgDetails and the string fields, then calls submitTransaction.
 * That method copies them into the shared paymentData and turns it into a JsonObject. It adds the
 * device-info entries and passes the object to PaymentGatewayRepository.initiatePayment. The
 * call's result is posted into processTransactionLiveData, which processTransactionResult maps
 * through ResultStateCallback. The screen's labels are created lazily and paired with their string
 * keys in emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import app.addmoney.flow.ResultStateCallback
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.PGDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.TransactionChargesResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import labels.ResourceLabelFactory
import app.di2.LiveDataUtils
import api2.PaymentGatewayRepository
import app.strings.StringResourceKeys
import java.util.UUID

class AddMoneyChargesConfirmViewModel : HomeViewModel() {


    val stateLiveData = SingleLiveEvent<Any>()
    val eventLiveData = SingleLiveEvent<Any>()

    private val feeLabel by lazy(ResourceLabelFactory(6))
    private val totalLabel by lazy(ResourceLabelFactory(7))
    private val amountLabel by lazy(ResourceLabelFactory(8))
    private val messageLabel by lazy(ResourceLabelFactory(9))
    private val buttonLabel by lazy(ResourceLabelFactory(10))
    private val hintLabel by lazy(ResourceLabelFactory(11))
    /**
     * Unlike the other labels, this one is built directly as an ObservableValue holding a resource
     * id, not through ResourceLabelFactory.
     */
    private val transactionDetailsLabel by lazy { binding.ObservableValue<Any?>(2132019379) }

    /**
     * submitTransaction reads these inputs. Each null one is skipped, so the paymentData fields it
     * would fill keep whatever they held before.
     */
    var chargesResponse: TransactionChargesResponse? = null
    var paymentResponse: PaymentResponse? = null
    var accountsData: AccountsData? = null
    var pgDetails: PGDetailsResponse? = null
    /**
     * submitTransaction sets this back to false before each request.
     */
    var transactionStarted: Boolean = false
    var emailId: String = ""
    var flowType: String = ""
    var walletTransactionType: String = ""
    var bankTransactionType: String = ""
    var paymentMode: String = ""

    /** Shown on the sheet: the chosen account number and the amounts of the charges response. */
    val accountNumber = binding.ObservableValue<String?>()
    val transactionAmount = binding.ObservableValue<String?>()
    val transactionCharge = binding.ObservableValue<String?>()
    val finalAmount = binding.ObservableValue<String?>()


    /**
     * One PaymentData is reused by every submitTransaction call. Fields that are set only inside a
     * null check carry over from the previous call when their source is null this time.
     */
    val paymentData = PaymentData()

    val processTransactionLiveData = MutableLiveData<ResultState<PaymentResponse>>()
    /**
     * This is the stream the screen observes: each ResultState posted to
     * processTransactionLiveData passes through ResultStateCallback.
     */
    val processTransactionResult = processTransactionLiveData.map(ResultStateCallback(this, 1))

    /**
     * Pairs each string key, looked up by resource id, with the label it fills on this screen.
     */
    override fun emptyMap(): Map<Any?, Any?> {
        return mapOf(

            StringResourceKeys.resourceKeys[2132017425] to messageLabel,
            StringResourceKeys.resourceKeys[2132017317] to feeLabel,
            StringResourceKeys.resourceKeys[2132019383] to amountLabel,
            StringResourceKeys.resourceKeys[2132019361] to totalLabel,
            StringResourceKeys.resourceKeys[2132017525] to hintLabel,
            StringResourceKeys.resourceKeys[2132018908] to buttonLabel,
            StringResourceKeys.resourceKeys[2132019379] to transactionDetailsLabel
        )
    }

    fun submitTransaction() {
        chargesResponse?.let { response ->
            response.transactionAmount?.let { amount ->
                paymentData.amount = amount.toDouble()
            }
            paymentData.currency = response.currency
            // Charge types are matched exactly and case-sensitively, and other types are ignored.
            // If a type repeats, the last one wins. For example, [PAYMENT_GATEWAY_FEE 50,
            // CONVENIENCE_FEE 10] gives transactionFee 50.0 and convenienceFee 10.0.
            response.transactionCharges?.forEach { charge ->
                if ("PAYMENT_GATEWAY_FEE" == charge.chargeType) {
                    charge.amount?.let { amount ->
                        paymentData.transactionFee = amount.toDouble()
                    }
                }
                if ("CONVENIENCE_FEE" == charge.chargeType) {
                    charge.amount?.let { amount ->
                        paymentData.convenienceFee = amount.toDouble()
                    }
                }
            }
        }
        accountsData?.let { data ->
            if ("WALLET".equals(data.accountType, ignoreCase = true)) {
                paymentData.transactionType = walletTransactionType
            } else {
                paymentData.transactionType = bankTransactionType
            }
            // The same account number fills both the account field and the wallet field.
            paymentData.payeeAccountNumber = data.accountNumber
            paymentData.payeeWalletNumber = data.accountNumber
            paymentData.payeeAccountBranch = data.branchCode
        }
        pgDetails?.let { data ->
            paymentData.pgCode = data.pgCode
        }
        paymentData.paymentMode = paymentMode
        // Each call makes a new 8-character clientTxnId and two separate UUIDs (externalId and
        // referenceNumber), so a resubmission never reuses identifiers.
        paymentData.clientTxnId = StringUtils.randomString(8)
        paymentData.emailId = emailId
        paymentData.deviceid = DeviceUtils.getDeviceId()
        paymentData.buildNumber = DeviceUtils.getVersionCode().toString()
        paymentData.osystem = "android"
        paymentData.msisdn = AppUtils.getRegisteredNumber()
        paymentData.countryCode = PrefUtils.getCountryCode()
        paymentData.externalId = UUID.randomUUID().toString()
        paymentData.td = ""
        paymentData.tenantId = ""
        paymentData.categoryCode = "MBUN"
        // These lines read accountsData directly rather than inside the let above. When it is
        // null, they write null over any earlier values.
        paymentData.operatorName = accountsData?.name
        paymentData.partnerName = accountsData?.name
        paymentData.subscriberMsisdn = accountsData?.msisdn
        paymentData.deeplinkFlowType = ""
        paymentData.partnerCode = accountsData?.branchCode
        paymentData.routeId = ""
        // A fresh Receiver is built on every call from the same account fields.
        val receiver = Receiver()
        receiver.msisdn = accountsData?.msisdn
        receiver.name = accountsData?.name
        receiver.accountNo = accountsData?.accountNumber
        receiver.branchCode = accountsData?.branchCode
        paymentData.receiver = receiver

        paymentData.flowType = flowType
        paymentData.referenceNumber = UUID.randomUUID().toString()

        // paymentData is serialised to JSON and read back as JsonObject so that extra
        // device-info entries can be added to it.
        val builder = Gson()
        val json = builder.toJson(paymentData)
        val params = builder.fromJson(json, JsonObject::class.java)
        val device_info = DeviceUtils.getDeviceInfo()

        // Device entries are added after the conversion. A key equal to a paymentData field name
        // replaces that field's value in the request.
        for (key in device_info.keys) {
            params.addProperty(key, device_info[key])
        }
        // Clears the started flag and the view state, then shows loading, before the request is
        // created.
        transactionStarted = false
        resetState()
        setLoading(true)
        val baseUrl = AppUtils.getBaseUrl(2132019549)
        // The repository is created with the target live data and a Loading placeholder that wraps
        // an empty PaymentResponse.
        val repository = LiveDataUtils.createApi(
            processTransactionLiveData,
            ResultState.Loading(PaymentResponse()),
            PaymentGatewayRepository::class.java,
            "create(...)"
        )
        // The initiatePayment result for the configured base URL and the assembled params goes
        // into processTransactionLiveData.
        LiveDataUtils.postLiveData(
            processTransactionLiveData,
            repository.initiatePayment(baseUrl, params)
        )
    }

}
