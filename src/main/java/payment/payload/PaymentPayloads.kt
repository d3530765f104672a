/*
 * Builds JSON request bodies for payment calls from a PaymentData, and sends two kinds of payment
 * request. buildPsbPayload and buildPaymentPayload both start from the device-info map and then
 * add fields chosen by flags and the flow type. Gson's addProperty replaces an existing key, so
 * the order of the steps decides which value is sent when a key is written twice.
 * sendPaymentRequest posts a transaction id through a Retrofit PaymentApi into a LiveData.
 * submitValidatedPayment puts the secret, the validation request and the built payment payload
 * into form data for a SelfcareApiTask, whose listener reports into the given LiveData.
 */
package payment.payload

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.lifecycle.MutableLiveData
import app.payment.api.PaymentApi
import app.binding.TextFormat
import app.di2.LiveDataUtils.enqueue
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
import app.request.FormDataBuilder
import java.util.UUID
import kotlin.math.ceil
import app.notify.AmountFormatter
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import org.json.JSONObject
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask

fun PaymentData.buildPsbPayload(): JsonObject {
    val data = this
    val params = JsonObject()

    // Device-info keys are written first, so any later field with the same name overwrites them.
    val deviceInfo = DeviceUtils.getDeviceInfo()
    for (key in deviceInfo.keys) {
        params.addProperty(key, deviceInfo[key])
    }

    params.addProperty("amount", AmountFormatter.format(data.amount))
    params.addProperty("totalAmount", AmountFormatter.format(data.totalAmount))
    params.addProperty("hasCampaignStarted", PrefUtils.getAppBoolean("hasCampaignStarted", false))
    params.addProperty("payAddress", data.payAddress)
    params.addProperty("processedBySwitch", data.processedBySwitch)
    // serviceCharge stays null when there is no fee object. When a fee exists, governmentTaxAmount
    // is added to it: a service charge of 10 and a tax of 1.5 give a transactionFee of 11.5.
    var serviceCharge = data.fee?.serviceCharge?.toDouble()

    data.fee?.let {
        serviceCharge = DoubleUnboxer.unbox(serviceCharge) + it.governmentTaxAmount
        params.addProperty("governmentTaxAmount", it.governmentTaxAmount)
    }

    // transactionFee is therefore sent only when a fee object is present.
    if (serviceCharge != null) {
        params.addProperty("transactionFee", serviceCharge)
    }
    params.addProperty("currency", data.currency)
    params.addProperty("pin", data.mpin)

    params.addProperty("countryCode", data.countryCode)
    data.referenceNumber?.let {
        params.addProperty("referenceNumber", it)
    }
    params.addProperty("externalId", data.externalId)
    params.addProperty("transactionType", data.transactionType)
    params.addProperty("token", data.otpValidationToken)

    data.comments?.let {
        params.addProperty("comments", it)
    }
    data.agentCode?.let {
        params.addProperty("agentCode", it)
    }

    // In biller mode the partner routing fields are sent and no receiver object is built.
    // Otherwise a receiver object is nested only when data.receiver exists.
    if (data.useBillerAPI) {
        params.addProperty("partnerName", data.partnerName)
        params.addProperty("partnerCode", data.partnerCode)
        params.addProperty("categoryCode", data.categoryCode)
        params.addProperty("routeId", data.routeId)
        params.addProperty("td", data.td)
        params.addProperty("tenantId", data.tenantId)
        params.addProperty("flowType", data.deeplinkFlowType)
    } else {
        data.receiver?.let {
            val receiver = JsonObject()
            receiver.addProperty("msisdn", it.msisdn)
            it.name?.let { item -> receiver.addProperty("name", item) }
            it.accountNo?.let { item -> receiver.addProperty("accountNo", item) }
            data.bankName?.let { item -> receiver.addProperty("bankName", item) }
            // A missing branch code is sent as "000" and a missing code as an empty string, so a
            // nested receiver always carries both keys.
            it.branchCode?.let { item ->
                receiver.addProperty("branchCode", item)
            } ?: run {
                receiver.addProperty("branchCode", "000")
            }
            it.code?.let { item ->
                receiver.addProperty("code", item)
            } ?: run {
                receiver.addProperty("code", "")
            }
            it.isPaymentByCode?.let { item ->
                receiver.addProperty("isPaymentByCode", item)
            }
            params.add("receiver", receiver)
        }
    }

    val data1 = JsonObject()
    data.subscriberMsisdn?.let { data1.addProperty("subscriberMsisdn", it) }
    data.billNumber?.let { data1.addProperty("billNumber", it) }
    data.refillId?.let { data1.addProperty("refillId", it) }
    data.productCode?.let { data1.addProperty("productCode", it) }
    data.accountNumber?.let { data1.addProperty("accountNumber", it) }
    data.msisdn?.let { data1.addProperty("requesterMsisdn", it) }
    data.displayText?.let { data1.addProperty("displayText", it) }
    // These first writes put a JSON null when the receiver or the field is null. The receiver
    // block below rewrites them only with non-null values.
    data1.addProperty("branchCode", data.receiver?.branchCode)
    data1.addProperty("code", data.receiver?.code)
    data.receiver?.let { item ->
        item.accountNo?.let { data1.addProperty("accountNo", it) }
        item.branchCode?.let { data1.addProperty("branchCode", it) }
        item.code?.let { data1.addProperty("code", it) }
        // msisdn is copied only when it is non-empty, so an empty string leaves the key out of
        // data.
        if (null != item.msisdn && item.msisdn!!.isNotEmpty()) {
            item.msisdn?.let { data1.addProperty("msisdn", it) }
        }
    }
    params.add("data", data1)

    // Each dynamic field becomes a {key, value} object in the hierarchy array, in the map's
    // iteration order.
    data.dynamicFields?.let {
        val array = JsonArray()
        for ((key, value) in it) {
            val dynamicField = JsonObject()
            dynamicField.addProperty("key", key)
            dynamicField.addProperty("value", value)
            array.add(dynamicField)
        }
        params.add("hierarchy", array)
    }

    data.sender?.let {
        val sender = JsonObject()
        it.name?.let { item -> sender.addProperty("name", item) }
        sender.addProperty("msisdn", it.msisdn)
        sender.addProperty("accountNo", it.accountNo)
        it.branchCode?.let { item -> sender.addProperty("branchCode", item) }

        it.device?.let { item ->
            val deviceObj = JsonObject()
            deviceObj.addProperty("lat", item.lat)
            deviceObj.addProperty("long", item.lng)
            sender.add("device", deviceObj)
        }
        params.add("sender", sender)
    }

    // favouriteId is sent only for values other than -1 and 0. Both of those leave the key out.
    if (data.favouriteId != null) {
        data.favouriteId?.let { item ->
            if (item != -1L && item != 0L)
                params.addProperty("favouriteId", data.favouriteId)
        }
    }

    data.addFavourite?.let {
        params.addProperty("addFavourite", it)
    }

    // Add expenseCategoryCode if provided
    data.expenseCategoryCode?.let {
        params.addProperty("expenseCategoryCode", it)
    }

    return params
}

/**
 * Sends a fresh random UUID as x-consumer-txn-id on every call. favouriteId is skipped only when
 * it is null or 0; unlike the payload builders, -1 is still sent.
 */
fun sendPaymentRequest(
    paymentResponse: MutableLiveData<Any>,
    paymentData: PaymentResponse,
    favouriteId: Long?
) {
    val url = AppUtils.getBaseUrl(R.string.API_PAYMENT_REQUEST)
    val params = JsonObject().apply {
        if (favouriteId != null && favouriteId != 0L) {
            addProperty("favouriteId", favouriteId)
        }
        addProperty("transactionId", paymentData.txnId)
        addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
    }

    // A new Retrofit instance and service are created on each call, and the call and the LiveData
    // are handed to enqueue.
    val retrofit = RetrofitProvider.createRetrofit()
    val apiService = retrofit.create(PaymentApi::class.java)

    enqueue(paymentResponse, apiService.requestPayment(url, params))
}

/**
 * Writes common amount, mode, operator and fee fields first, then adds per-flowType blocks. pin,
 * paymentMode and siNumber can be written more than once, and the last write wins.
 */
fun PaymentData.buildPaymentPayload(): JsonObject {
    val data = this
    val params = JsonObject()
    val deviceInfo = DeviceUtils.getDeviceInfo()
    for (key in deviceInfo.keys) {
        params.addProperty(key, deviceInfo[key])
    }

    // withdrawalFee is added only when withdrawalAmount is non-null.
    data.withdrawalAmount?.let {
        params.addProperty("withdrawalFee", data.withdrawalAmount)
    }

    if (!data.srcTxnId.isNullOrEmpty()) {
        params.addProperty("srcTxnId", data.srcTxnId)
    }
    // A new random clientTxnId is made on each build, so two payloads built from the same data
    // differ.
    params.addProperty("clientTxnId", StringUtils.randomString(8))

    // number is used only when TextFormat.isNotEmpty rejects siNumber. For P2B, ADDMONEY and
    // P2OTTB, siNumber is written again further down exactly as it is.
    if (TextFormat.isNotEmpty(data.siNumber)) {
        params.addProperty("siNumber", data.siNumber)
    } else params.addProperty("siNumber", data.number)

    params.addProperty("emailId", data.mode.emailId)
    params.addProperty("pgId", data.mode.pgId)
    params.addProperty("pgCode", data.mode.pgCode)
    val isoCode = PrefUtils.getDefaultString("IsoCountryCode", "")
    val isoCountryCode = IsoCountryUtils.getISOCode(isoCode).isoCode2.toString()
    val isMultiWalletCurrencyEnabled = PrefUtils.getAppBoolean("is_multi_wallet", false)
    // The amount is sent unrounded when multi-wallet is on or the stored ISO country resolves to
    // SC. Otherwise it is rounded up to a whole number, so 12.01 is sent as 13.
    if (isMultiWalletCurrencyEnabled || isoCountryCode == "SC") {
        params.addProperty("amount", data.amount)
    } else {
        params.addProperty("amount", ceil(data.amount).toInt())
    }

    // When msisdn is null, the registered number is sent instead.
    if (data.msisdn != null) {
        params.addProperty("msisdn", data.msisdn)
    } else {
        params.addProperty("msisdn", AppUtils.getRegisteredNumber())
    }
    params.addProperty("amountdisplayText", "Amount")
    params.addProperty("currency", data.currency)
    // flowType is the fallback when transactionType is null.
    params.addProperty("transactionType", data.transactionType ?: data.flowType)
    params.addProperty("subTransactionType", data.subFlowType)
    params.addProperty("paymentMode", data.mode.mode.name)
    params.addProperty("displayType", data.displayType)
    params.addProperty("operatorID", data.operatorId)
    params.addProperty("operatorType", data.operatorType)
    params.addProperty("operatorName", data.operatorName)
    params.addProperty("units", data.units)
    if (data.isSelcomQR) {
        params.addProperty("isSelcomQr", data.isSelcomQR)
    }
    // This pin from the payment mode can be replaced by a non-empty mpin below, and after that by
    // the ME2U rule.
    if (data.mode.mpinRequired)
        params.addProperty("pin", data.mode.mpin)

    // This P2A check ignores case, but the P2A block further down needs the exact string. So "p2a"
    // gets beneficiaryName but none of the conversion fields.
    if (data.flowType.equals("P2A", true)) {
        params.addProperty("beneficiaryName", data.recipientName)
    } else {
        params.addProperty("recipientName", data.recipientName ?: data.name)
    }
    params.addProperty("governmentTaxAmount", data.governmentTaxAmount)
    params.addProperty("transactionFee", data.transactionFee)
    params.addProperty("totalAmount", data.totalAmount)
    params.addProperty("comments", data.comments)
    params.addProperty("convenienceFee", data.convenienceFee)
    params.addProperty("countryFlag", data.countryFlag)
    params.addProperty("benefitIcon", data.benefitIcon)
    params.addProperty("benefitTitle", data.benefitTitle)
    params.addProperty("isOtherBanks", data.isOtherBanks)

    // A non-empty mpin overrides the mode's pin, and a non-empty paymentModeName replaces the
    // mode's enum name.
    data.mpin?.let {
        if (it.isNotEmpty()) params.addProperty("pin", data.mpin)
    }
    data.paymentModeName?.let {
        if (it.isNotEmpty()) params.addProperty("paymentMode", data.paymentModeName)
    }
    if (data.favouriteId != null) {
        data.favouriteId?.let { item ->
            if (item != -1L && item != 0L)
                params.addProperty("favouriteId", data.favouriteId)
        }
    }
    val isMe2uPinRequired = PrefUtils.getDefaultBoolean("me2uPINRequired", false)
    // For ME2U with the me2uPINRequired preference on, the mode's mpin is written last and wins
    // over data.mpin.
    if (data.flowType.equals("ME2U", true)) {
        if (isMe2uPinRequired) {
            params.addProperty("pin", data.mode.mpin)
        }
    }
    if (data.flowType.equals("P2PI", false)) {
        params.addProperty("fname", data.fname)
        params.addProperty("lname", data.lname)
    }
    // Both card flows send the token; wallet targets send the receiver account, and bank targets
    // send the account and branch.
    if (data.flowType.equals("CARD_TO_WALLET", false)){
        params.addProperty("payeeWalletNumber",data.receiver?.accountNo)
        params.addProperty("token",data.token)
    } else if (data.flowType.equals("CARD_TO_BANK", false)){
        params.addProperty("token",data.token)
        params.addProperty("payeeAccountNumber",data.receiver?.accountNo)
        params.addProperty("payeeAccountBranch",data.receiver?.branchCode)
    }
    // An off-net P2P transfer sends the first and last name, and an on-net one sends
    // beneficiaryName.
    if (data.flowType.equals("P2P", false)) {
        if (data.isOffNet) {
            params.addProperty("fname", data.fname)
            params.addProperty("lname", data.lname)
        } else {
            params.addProperty("beneficiaryName", data.name)
        }
    }
    if (data.flowType.equals("AGENT_CASHOUT", false)) {
        params.addProperty("agentCode", data.agentCode)
    }
    // Conversion details go only with exact-case P2A, and paymentRequestID is sent as sessionId.
    if (data.flowType.equals("P2A", false)) {
        params.addProperty("receivingCountryCode", data.receivingCountryCode)
        params.addProperty("receivingCurrencyCode", data.receivingCurrencyCode)
        params.addProperty("amountAfterConversion", data.amountAfterConversion)
        params.addProperty("fxRate", data.fxRate)
        params.addProperty("sessionId", data.paymentRequestID)
    }
    // Bundle fields are added only for the three recharge and bundle flows, and only when
    // packDto.packId is non-null. POSTPAID_BUNDLES sends offerId as productCode; the other two
    // send packId.
    if ((data.flowType.equals(
            "PREPAID_RECHARGE",
            false
        ) || data.flowType.equals("PREPAID_BUY_BUNDLES", false)
                || data.flowType.equals("POSTPAID_BUNDLES", false)) && data.packDto.packId != null
    ) {
        if (data.flowType.equals("POSTPAID_BUNDLES", false)) {
            params.addProperty("productCode", data.packDto.offerId)
        } else {
            params.addProperty("productCode", data.packDto.packId)
        }
        params.addProperty("bundleName", data.packDto.packName)
        params.addProperty("isVelmeDor", data.packDto.isVelmeDor)
        // The auto-renewal fields are sent only when BooleanUtils.isTrue accepts autoRenew.
        if(BooleanUtils.isTrue(data.autoRenew)) {
            params.addProperty("isAutoRenewal", data.isAutoRenewal)
            params.addProperty("productGroupId", data.productGroupId)
            params.addProperty("autoRenew", data.autoRenew)
            params.addProperty("validity", data.validity)
            params.addProperty("validityUnit", data.validityUnit)
        }

    }

    if (data.flowType.equals("GOODS_SERVICES", false) || data.flowType.equals("PAY_BILL", false)) {
        params.addProperty("tillNumber", data.tillNo)
        params.addProperty("currencyType", data.currency)
        params.addProperty("nickName", data.tillNo)
        data.queryParams?.let {
            // amount is already in params at this point, so amount is removed from
            // data.queryParams itself. Later readers of that map no longer see it.
            if (params.has("amount")) {
                it.remove("amount")
            }
            // The remaining query parameters are copied as they are. An empty map instead sends an
            // empty referenceNumber.
            if (it.isNotEmpty()) {
                for (key in it.keys) {
                    params.addProperty(key, it[key])
                }
            } else {
                params.addProperty("referenceNumber", "")
            }
        }
    }

    // P2B and ADDMONEY send bank and branch details. P2OTTB sends the same set without branchCode.
    if (data.flowType.equals("P2B", false) || data.flowType.equals("ADDMONEY", false)) {
        params.addProperty("bankId", data.bankId)
        params.addProperty("bankName", data.bankName)
        params.addProperty("branchCode", data.branchCode)
        params.addProperty("accountNumber", data.accountNumber)
        params.addProperty("siNumber", data.siNumber)
    }
    if (data.flowType.equals("P2OTTB", false)) {
        params.addProperty("bankId", data.bankId)
        params.addProperty("bankName", data.bankName)
        params.addProperty("accountNumber", data.accountNumber)
        params.addProperty("siNumber", data.siNumber)
    }

    // The payment gateway's transaction id is sent only when TextFormat.isNotEmpty accepts it.
    if (TextFormat.isNotEmpty(data.pgTransactionId)) {
        params.addProperty("transactionId", data.pgTransactionId)
    }

    return params
}

/**
 * Posts a Loading state holding an empty ValidateTransactionResponse, then starts a
 * SelfcareApiTask. The task's form data holds the secret, the authorization type, the flow type,
 * the transaction id, the full payment payload and the device headers.
 */
fun submitValidatedPayment(
    _paystackValidateOtpLiveData: MutableLiveData<Any>,
    secret: String,
    validateTransactionRequest: ValidateTransactionRequest,
    data: PaymentData?
) {
    // The listener gets the same LiveData that the Loading state is posted to, so results arrive
    // where observers already look.
    val listener = LiveDataTaskListener(13, _paystackValidateOtpLiveData as MutableLiveData<ResultState<Any?>>)
    val task = SelfcareApiTask(listener, 17)

    _paystackValidateOtpLiveData.postValue(ResultState.Loading<Any>(ValidateTransactionResponse()))
    task.cache = mapOf("density" to DeviceUtils.getDensityName())

    val parser = Gson()
    // With null data no payload is built, and toJsonTree(null) gives JsonNull. The JSON part is
    // then skipped and flowType is added as null.
    val payload = if (data != null) data.buildPaymentPayload() else null
    val payloadJson = parser.toJsonTree(payload)
    val formData = FormDataBuilder()
    formData.add(secret, "secret")
    formData.add(validateTransactionRequest.authorizationType, "authorizationType")
    formData.add(data?.flowType, "flowType")
    formData.add(validateTransactionRequest.transactionId, "transactionId")
    // The Gson tree is re-parsed into an org.json JSONObject, because addJson takes that type.
    if (!payloadJson.isJsonNull) formData.addJson(JSONObject(payloadJson.toString()))
    formData.addHeaders(DeviceUtils.getDeviceInfo())
    task.formData = formData
    task.start()
}
