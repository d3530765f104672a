package payment.payload

import Gc.k_2
import Gc.m_2
import Gc.p_2
import androidx.lifecycle.MutableLiveData
import app.payment.api.PaymentApi
import app.binding.TextFormat
import calls.enqueue
import app.network5.RetrofitProvider
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateTransactionResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import form.FormDataBuilder
import java.util.UUID
import kotlin.math.ceil
import app.notify.AmountFormatter
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import org.json.JSONObject
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask

fun PaymentData.buildPsbPayload(): p_2 {
    val data = this
    val params = p_2()

    val deviceInfo = DeviceUtils.getDeviceInfo()
    for (key in deviceInfo.keys) {
        params.i(key, deviceInfo[key])
    }

    params.i("amount", AmountFormatter.format(data.amount))
    params.i("totalAmount", AmountFormatter.format(data.totalAmount))
    params.e("hasCampaignStarted", PrefUtils.getAppBoolean("hasCampaignStarted", false))
    params.i("payAddress", data.payAddress)
    params.i("processedBySwitch", data.processedBySwitch)
    // With no fee, serviceCharge stays null and transactionFee is left out. With a fee,
    // transactionFee is service charge plus government tax, e.g. 50 + 5 gives 55.
    var serviceCharge = data.fee?.serviceCharge?.toDouble()

    data.fee?.let {
        serviceCharge = DoubleUnboxer.unbox(serviceCharge) + it.governmentTaxAmount
        params.h("governmentTaxAmount", it.governmentTaxAmount)
    }

    if (serviceCharge != null) {
        params.h("transactionFee", serviceCharge)
    }
    params.i("currency", data.currency)
    params.i("pin", data.mpin)

    params.i("countryCode", data.countryCode)
    data.referenceNumber?.let {
        params.i("referenceNumber", it)
    }
    params.i("externalId", data.externalId)
    params.i("transactionType", data.transactionType)
    params.i("token", data.otpValidationToken)

    data.comments?.let {
        params.i("comments", it)
    }
    data.agentCode?.let {
        params.i("agentCode", it)
    }

    // Biller API payments send partner and routing fields instead of a receiver object. Otherwise
    // the receiver object is only sent when a receiver exists.
    if (data.useBillerAPI) {
        params.i("partnerName", data.partnerName)
        params.i("partnerCode", data.partnerCode)
        params.i("categoryCode", data.categoryCode)
        params.i("routeId", data.routeId)
        params.i("td", data.td)
        params.i("tenantId", data.tenantId)
        params.i("flowType", data.deeplinkFlowType)
    } else {
        data.receiver?.let {
            val receiver = p_2()
            receiver.i("msisdn", it.msisdn)
            it.name?.let { item -> receiver.i("name", item) }
            it.accountNo?.let { item -> receiver.i("accountNo", item) }
            data.bankName?.let { item -> receiver.i("bankName", item) }
            // A missing receiver branch code is sent as "000" and a missing code as an empty
            // string, so both keys are always present in the receiver object.
            it.branchCode?.let { item ->
                receiver.i("branchCode", item)
            } ?: run {
                receiver.i("branchCode", "000")
            }
            it.code?.let { item ->
                receiver.i("code", item)
            } ?: run {
                receiver.i("code", "")
            }
            it.isPaymentByCode?.let { item ->
                receiver.e("isPaymentByCode", item)
            }
            params.c("receiver", receiver)
        }
    }

    val data1 = p_2()
    data.subscriberMsisdn?.let { data1.i("subscriberMsisdn", it) }
    data.billNumber?.let { data1.i("billNumber", it) }
    data.refillId?.let { data1.i("refillId", it) }
    data.productCode?.let { data1.i("productCode", it) }
    data.accountNumber?.let { data1.i("accountNumber", it) }
    data.msisdn?.let { data1.i("requesterMsisdn", it) }
    data.displayText?.let { data1.i("displayText", it) }
    // These two keys are written even when receiver or its values are null. The block below
    // repeats them only for non-null values.
    data1.i("branchCode", data.receiver?.branchCode)
    data1.i("code", data.receiver?.code)
    data.receiver?.let { item ->
        item.accountNo?.let { data1.i("accountNo", it) }
        item.branchCode?.let { data1.i("branchCode", it) }
        item.code?.let { data1.i("code", it) }
        // msisdn is only added when it is non-null and non-empty.
        if (null != item.msisdn && item.msisdn!!.isNotEmpty()) {
            item.msisdn?.let { data1.i("msisdn", it) }
        }
    }
    params.c("data", data1)

    // Each dynamic field becomes one key/value object in the "hierarchy" list, in map iteration
    // order.
    data.dynamicFields?.let {
        val array = m_2()
        for ((key, value) in it) {
            val dynamicField = p_2()
            dynamicField.i("key", key)
            dynamicField.i("value", value)
            array.c(dynamicField)
        }
        params.c("hierarchy", array)
    }

    data.sender?.let {
        val sender = p_2()
        it.name?.let { item -> sender.i("name", item) }
        sender.i("msisdn", it.msisdn)
        sender.i("accountNo", it.accountNo)
        it.branchCode?.let { item -> sender.i("branchCode", item) }

        it.device?.let { item ->
            val deviceObj = p_2()
            deviceObj.i("lat", item.lat)
            deviceObj.i("long", item.lng)
            sender.c("device", deviceObj)
        }
        params.c("sender", sender)
    }

    // Both -1 and 0 mean no favourite, so favouriteId is omitted for either.
    if (data.favouriteId != null) {
        data.favouriteId?.let { item ->
            if (item != -1L && item != 0L)
                params.h("favouriteId", data.favouriteId)
        }
    }

    data.addFavourite?.let {
        params.e("addFavourite", it)
    }

    // Add expenseCategoryCode if provided
    data.expenseCategoryCode?.let {
        params.i("expenseCategoryCode", it)
    }

    return params
}

fun sendPaymentRequest(
    paymentResponse: MutableLiveData<Any>,
    paymentData: PaymentResponse,
    favouriteId: Long?
) {
    val url = AppUtils.getBaseUrl(R.integer.API_PAYMENT_REQUEST)
    val params = p_2().apply {
        // Only null and 0 are filtered out here; -1 is still sent.
        if (favouriteId != null && favouriteId != 0L) {
            h("favouriteId", favouriteId)
        }
        i("transactionId", paymentData.txnId)
        // A new UUID is generated on every call, so each submission carries a different
        // x-consumer-txn-id.
        i("x-consumer-txn-id", UUID.randomUUID().toString())
    }

    val retrofit = RetrofitProvider.createRetrofit()
    val apiService = retrofit.create(PaymentApi::class.java)

    enqueue(paymentResponse, apiService.requestPayment(url, params))
}

fun PaymentData.buildPaymentPayload(): p_2 {
    val data = this
    val params = p_2()
    val deviceInfo = DeviceUtils.getDeviceInfo()
    for (key in deviceInfo.keys) {
        params.i(key, deviceInfo[key])
    }

    data.withdrawalAmount?.let {
        params.h("withdrawalFee", data.withdrawalAmount)
    }

    if (!data.srcTxnId.isNullOrEmpty()) {
        params.i("srcTxnId", data.srcTxnId)
    }
    params.i("clientTxnId", StringUtils.randomString(8))

    // An empty siNumber falls back to number. P2B, ADDMONEY and P2OTTB write siNumber again below
    // from data.siNumber alone.
    if (TextFormat.isNotEmpty(data.siNumber)) {
        params.i("siNumber", data.siNumber)
    } else params.i("siNumber", data.number)

    params.i("emailId", data.mode.emailId)
    params.h("pgId", data.mode.pgId)
    params.i("pgCode", data.mode.pgCode)
    val isoCode = PrefUtils.getDefaultString("IsoCountryCode", "")
    val isoCountryCode = IsoCountryUtils.getISOCode(isoCode).isoCode2.toString()
    val isMultiWalletCurrencyEnabled = PrefUtils.getAppBoolean("is_multi_wallet", false)
    // Unless multi-wallet is enabled or the country is SC, the amount is rounded up to a whole
    // number, e.g. 10.2 is sent as 11.
    if (isMultiWalletCurrencyEnabled || isoCountryCode == "SC") {
        params.h("amount", data.amount)
    } else {
        params.h("amount", ceil(data.amount).toInt())
    }

    // A null msisdn falls back to the registered number.
    if (data.msisdn != null) {
        params.i("msisdn", data.msisdn)
    } else {
        params.i("msisdn", AppUtils.getRegisteredNumber())
    }
    params.i("amountdisplayText", "Amount")
    params.i("currency", data.currency)
    params.i("transactionType", data.transactionType ?: data.flowType)
    params.i("subTransactionType", data.subFlowType)
    params.i("paymentMode", data.mode.mode.name)
    params.h("displayType", data.displayType)
    params.i("operatorID", data.operatorId)
    params.i("operatorType", data.operatorType)
    params.i("operatorName", data.operatorName)
    params.h("units", data.units)
    if (data.isSelcomQR) {
        params.e("isSelcomQr", data.isSelcomQR)
    }
    // pin can come from mode.mpin, data.mpin or the ME2U rule below. This order decides which
    // source is written last.
    if (data.mode.mpinRequired)
        params.i("pin", data.mode.mpin)

    // This P2A check ignores case, but the later flow checks are case-sensitive. A lower-case
    // "p2a" gets beneficiaryName but not the conversion fields.
    if (data.flowType.equals("P2A", true)) {
        params.i("beneficiaryName", data.recipientName)
    } else {
        params.i("recipientName", data.recipientName ?: data.name)
    }
    params.h("governmentTaxAmount", data.governmentTaxAmount)
    params.h("transactionFee", data.transactionFee)
    params.h("totalAmount", data.totalAmount)
    params.i("comments", data.comments)
    params.h("convenienceFee", data.convenienceFee)
    params.i("countryFlag", data.countryFlag)
    params.i("benefitIcon", data.benefitIcon)
    params.i("benefitTitle", data.benefitTitle)
    params.e("isOtherBanks", data.isOtherBanks)

    data.mpin?.let {
        if (it.isNotEmpty()) params.i("pin", data.mpin)
    }
    data.paymentModeName?.let {
        if (it.isNotEmpty()) params.i("paymentMode", data.paymentModeName)
    }
    if (data.favouriteId != null) {
        data.favouriteId?.let { item ->
            if (item != -1L && item != 0L)
                params.h("favouriteId", data.favouriteId)
        }
    }
    val isMe2uPinRequired = PrefUtils.getDefaultBoolean("me2uPINRequired", false)
    if (data.flowType.equals("ME2U", true)) {
        if (isMe2uPinRequired) {
            params.i("pin", data.mode.mpin)
        }
    }
    if (data.flowType.equals("P2PI", false)) {
        params.i("fname", data.fname)
        params.i("lname", data.lname)
    }
    if (data.flowType.equals("CARD_TO_WALLET", false)){
        params.i("payeeWalletNumber",data.receiver?.accountNo)
        params.i("token",data.token)
    } else if (data.flowType.equals("CARD_TO_BANK", false)){
        params.i("token",data.token)
        params.i("payeeAccountNumber",data.receiver?.accountNo)
        params.i("payeeAccountBranch",data.receiver?.branchCode)
    }
    if (data.flowType.equals("P2P", false)) {
        if (data.isOffNet) {
            params.i("fname", data.fname)
            params.i("lname", data.lname)
        } else {
            params.i("beneficiaryName", data.name)
        }
    }
    if (data.flowType.equals("AGENT_CASHOUT", false)) {
        params.i("agentCode", data.agentCode)
    }
    if (data.flowType.equals("P2A", false)) {
        params.i("receivingCountryCode", data.receivingCountryCode)
        params.i("receivingCurrencyCode", data.receivingCurrencyCode)
        params.h("amountAfterConversion", data.amountAfterConversion)
        params.h("fxRate", data.fxRate)
        params.i("sessionId", data.paymentRequestID)
    }
    // Bundle fields are only sent when packId is non-null. POSTPAID_BUNDLES uses offerId as
    // productCode, and the other bundle flows use packId.
    if ((data.flowType.equals(
            "PREPAID_RECHARGE",
            false
        ) || data.flowType.equals("PREPAID_BUY_BUNDLES", false)
                || data.flowType.equals("POSTPAID_BUNDLES", false)) && data.packDto.packId != null
    ) {
        if (data.flowType.equals("POSTPAID_BUNDLES", false)) {
            params.i("productCode", data.packDto.offerId)
        } else {
            params.i("productCode", data.packDto.packId)
        }
        params.i("bundleName", data.packDto.packName)
        params.e("isVelmeDor", data.packDto.isVelmeDor)
        // Auto-renewal fields are only sent when autoRenew is true.
        if(BooleanUtils.isTrue(data.autoRenew)) {
            params.e("isAutoRenewal", data.isAutoRenewal)
            params.i("productGroupId", data.productGroupId)
            params.e("autoRenew", data.autoRenew)
            params.i("validity", data.validity)
            params.i("validityUnit", data.validityUnit)
        }

    }

    // tillNo is sent both as tillNumber and as nickName.
    if (data.flowType.equals("GOODS_SERVICES", false) || data.flowType.equals("PAY_BILL", false)) {
        params.i("tillNumber", data.tillNo)
        params.i("currencyType", data.currency)
        params.i("nickName", data.tillNo)
        data.queryParams?.let {
            // Removing "amount" changes data.queryParams itself, because this map is mutated in
            // place. An empty map sends an empty referenceNumber instead of query fields.
            if (params.a.containsKey("amount")) {
                it.remove("amount")
            }
            if (it.isNotEmpty()) {
                for (key in it.keys) {
                    params.i(key, it[key])
                }
            } else {
                params.i("referenceNumber", "")
            }
        }
    }

    if (data.flowType.equals("P2B", false) || data.flowType.equals("ADDMONEY", false)) {
        params.i("bankId", data.bankId)
        params.i("bankName", data.bankName)
        params.i("branchCode", data.branchCode)
        params.i("accountNumber", data.accountNumber)
        params.i("siNumber", data.siNumber)
    }
    if (data.flowType.equals("P2OTTB", false)) {
        params.i("bankId", data.bankId)
        params.i("bankName", data.bankName)
        params.i("accountNumber", data.accountNumber)
        params.i("siNumber", data.siNumber)
    }

    // transactionId is only added when pgTransactionId is non-empty.
    if (TextFormat.isNotEmpty(data.pgTransactionId)) {
        params.i("transactionId", data.pgTransactionId)
    }

    return params
}

fun submitValidatedPayment(
    _paystackValidateOtpLiveData: MutableLiveData<Any>,
    secret: String,
    validateTransactionRequest: ValidateTransactionRequest,
    data: PaymentData?
) {
    val listener = LiveDataTaskListener(13, _paystackValidateOtpLiveData)
    val task = SelfcareApiTask(listener, 17)

    // Loading is posted before the task starts, so observers see it ahead of any result.
    _paystackValidateOtpLiveData.k(ResultState.Loading<Any>(ValidateTransactionResponse()))
    task.requestParams = mapOf("density" to DeviceUtils.getDeviceDensity())

    val parser = k_2()
    // With null data no payment payload is built, and flowType is added as null.
    val payload = if (data != null) data.buildPaymentPayload() else null
    val p = parser.e(payload)
    val payload1 = FormDataBuilder()
    // FormDataBuilder.add takes the value first and the field name second.
    payload1.add(secret, "secret")
    payload1.add(validateTransactionRequest.authorizationType, "authorizationType")
    payload1.add(data?.flowType, "flowType")
    payload1.add(validateTransactionRequest.transactionId, "transactionId")
    // The payment payload fields go in as JSON and the device info as headers, after the four
    // named fields.
    payload1.addJson(JSONObject(p.toString()))
    payload1.addHeaders(DeviceUtils.getDeviceInfo())
    task.requestBody = payload1
    task.start()
}
