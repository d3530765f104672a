/*
 * Drives the favourites screen. It fetches the saved favourites list. When the user picks one, it
 * routes by the favourite's flow type to an account lookup, a biller lookup, or straight to a
 * payment or add-money screen. Each favourite carries a URI, and the query parameters of that URI
 * supply the biller, receiver and amount details that the request and navigation methods read.
 * Network results arrive in three MutableLiveData sources for favourites, account lookup and
 * biller lookup, and each one is exposed through a mapped LiveData that observers read instead.
 * One-shot outcomes go through SingleLiveEvent fields, while dialog and loading flags are
 * observable values for data binding.
 */
package app.favourites.viewmodel

import androidx.core.net.toUri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.payment2.ResultStateDispatcher
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import app.network2.BaseNetworkTask
import app.notify.BooleanUtils
import de.LiveDataHolder
import androidx.core.os.bundleOf
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Sender
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import paybill.BillerActions
import requests.RequestDispatcher
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID
import java.util.regex.Pattern

/**
 * Subclasses may override the open members transformResult, favouriteItemBinding and openAddMoney.
 */
abstract class FavouritesViewModel : HomeViewModel() {

    /**
     * Created on first access and starting at 0. fetchFavourites puts a string resource id into
     * noInternetDialog, and the other three are not set in this class.
     */
    val noInternetDialog by lazy { ObservableValue(0) }
    val progressDialog by lazy { ObservableValue(0) }
    val errorDialog by lazy { ObservableValue(0) }
    val retryDialog by lazy { ObservableValue(0) }

    val confirmDialog by lazy { ObservableValue<Any?>() }
    val successDialog by lazy { ObservableValue<Any?>() }
    val infoDialog by lazy { ObservableValue<Any?>() }
    val loadingState = ObservableValue(false)
    val errorState = ObservableValue(false)
    val isEmptyState = ObservableBoolean(false)

    var selectedFavourite: FavouritesDto? = null
    var isFetching = false
    var hasFetchError = false
    /**
     * These patterns are tried in the order CEVAAGENT, NUBAN, MSISDN against the whole account
     * number in onFavouriteSelected. They stay null until assigned.
     */
    var nubanPattern: String? = null
    var cevaAgentPattern: String? = null
    var msisdnPattern: String? = null
    val lookupLiveData = MutableLiveData<ResultState<LookUpResponse?>>()
    /**
     * Maps each account lookup state through ResultStateDispatcher with code 21. As with any
     * LiveData map, the mapping runs only while lookupResult has an active observer.
     */
    val lookupResult = lookupLiveData.map {
        ResultStateDispatcher(this, 21)(it) as ResultState<*>
    }
    /**
     * While this list holds any entry, fetchFavourites does nothing beyond its biller reminder
     * check.
     */
    val filterParams = ObservableList<Any>()
    /**
     * Sent as the filterKey request parameter only when non-empty. openFavouritesScreen also
     * passes it on as FILTER_KEY.
     */
    var filterKey: String = ""
    var lastSyncTime: Long? = 0L
    /** The favourite picked in the list (its id is kept in lastSyncTime); FavouriteIdMatcher reads it. */
    val selectedFavouriteId get() = lastSyncTime
    val favouritesLiveData = MutableLiveData<ResultState<FavouritesListDto>>()
    /**
     * Every favourites state passes through transformResult, so a subclass override changes what
     * observers receive.
     */
    val favouritesResult = favouritesLiveData.map {
        transformResult(it)
    }
    val billRequestLiveData = MutableLiveData<ResultState<LookUpResponse?>>()
    val billRequestResult = billRequestLiveData.map {
        ResultStateDispatcher(this, 20)(it) as ResultState<*>
    }

    val navigationEvent = SingleLiveEvent<Any?>()
    /**
     * Same object as navigationEvent.
     */
    val navigation: SingleLiveEvent<Any?> = navigationEvent
    val toastEvent = SingleLiveEvent<Any?>()
    val redirectEvent = SingleLiveEvent<Any?>()
    /** Fires when a bundle favourite's refill is no longer offered. */
    val refillNotFoundEvent = SingleLiveEvent<Any?>()

    /**
     * The default hook returns the state unchanged.
     */
    open fun transformResult(state: ResultState<*>): ResultState<*> {
        return state
    }

    /**
     * Starts a favourites request tagged 20 whose listener is handed favouritesLiveData, then
     * marks the list as loading.
     */
    fun fetchFavourites() {
        // The no-internet dialog is raised whenever biller reminders are disabled, whether or not
        // a fetch follows.
        if (!PrefUtils.isBillerRemindersEnabled()) {
            noInternetDialog.set(R.string.no_internet)
        }
        if (filterParams.isEmpty()) {
            // Both flags are cleared before each new request.
            isFetching = false
            hasFetchError = false
            val listener = LiveDataTaskListener(20, favouritesLiveData)
            val task: BaseNetworkTask = SelfcareApiTask(listener, 20)
            val params = HashMap<String, String>()
            params["density"] = DeviceUtils.getDensityName()
            if (filterKey.isNotEmpty()) {
                params["filterKey"] = filterKey
            }
            // The query map reaches the task through its cache property, and it is assigned before
            // start is called.
            task.cache = params
            task.start()
            // Loading carries an empty FavouritesListDto. Setting value directly must happen on
            // the main thread.
            favouritesLiveData.value = ResultState.Loading(FavouritesListDto())
        }
    }

    // Binds this view model as an extra of the favourite item layout
    open fun favouriteItemBinding(): LiveDataHolder {
        return LiveDataHolder.of(2131558659).bindExtra(23, this)
    }

    /**
     * Stores the pick, including null, then dispatches on getFlowType. Bill flows go to
     * requestBillPayment, add-money and direct payment flows navigate at once, and transfer flows
     * start an account lookup whose state lands in lookupLiveData. A null item or an unlisted flow
     * type does nothing more.
     */
    fun onFavouriteSelected(item: FavouritesDto?) {
        this.selectedFavourite = item
        item?.let {
            when (it.getFlowType()) {
                "PAY_BILL" -> {
                    requestBillPayment(it)
                }
                "POSTPAID_BILL",
                "PREPAID_BUY_BUNDLES" -> {
                    // Without a tenant id no request is made, and redirectEvent fires with a null
                    // payload instead.
                    if (it.getTenantId().isNullOrEmpty()) redirectEvent.value = null
                    else requestBillPayment(it)
                }
                "ADDMONEY" -> openAddMoney(it)
                "PREPAID_RECHARGE" -> {
                    if (it.getTenantId().isNullOrEmpty()) redirectEvent.value = null
                    else openPaymentScreen(it)
                }
                "MERCHPAY" -> {
                    openPaymentScreen(it)
                }
                "TRANSFER_MONEY",
                "SC_CSB_ACCOUNT" -> {
                    // The lookup body starts with every device-info header as a string property,
                    // then adds the account fields.
                    setLoading(true)
                    val params = JsonObject()
                    val headers = DeviceUtils.getDeviceInfo()
                    for (key in headers.keys) {
                        params.addProperty(key, headers[key])
                    }
                    // The account number decides the lookup type; a number matching none of the patterns counts as NUBAN
                    var type: String? = null
                    val accountNumber = it.getAccountNumber(it)
                    if (accountNumber != null) {
                        // Patterns are checked in this order and each must match the whole number.
                        // For example, a number matching both the CEVAAGENT and NUBAN patterns is
                        // typed CEVAAGENT.
                        type = when {
                            Pattern.compile(cevaAgentPattern ?: "").matcher(accountNumber).matches() -> "CEVAAGENT"
                            Pattern.compile(nubanPattern ?: "").matcher(accountNumber).matches() -> "NUBAN"
                            Pattern.compile(msisdnPattern ?: "").matcher(accountNumber).matches() -> "MSISDN"
                            else -> null
                        } ?: "NUBAN"
                    }
                    // If the account number is null, type stays null and Gson stores it as a JSON
                    // null.
                    params.addProperty("type", type)
                    params.addProperty("msisdn", PrefUtils.getAppString("airtelappregisterednumber", ""))
                    params.addProperty("number", it.getAccountNumber(it))
                    // The tenant falls back to NG when the favourite has none.
                    params.addProperty("tenantId", it.getTenantId() ?: "NG")
                    params.addProperty("bankCode", it.getBankCode(it))
                    val bankName = it.getBankName(it)
                    // True for a bank named Smartcash PSB in any letter case, and also when the
                    // bank name is null or empty.
                    params.addProperty("isPsbBank", bankName.equals("Smartcash PSB", ignoreCase = true) || bankName.isNullOrEmpty())
                    RequestDispatcher.dispatch(lookupLiveData, params)
                }
                else -> {}
            }
        }
    }

    /**
     * Reads provisioningMSISDN and amount from the favourite's URI and opens the addMoney
     * destination. Missing query parameters go into the bundle as null, and the hideToolbar entry
     * carries the flow type string.
     */
    open fun openAddMoney(fav: FavouritesDto) {
        val uri = android.net.Uri.parse(fav.uri)
        val array = arrayOf(
            "hideToolbar" to fav.getFlowType(),
            "FAV_ID" to fav.id,
            "INTENT_KEY_MSISDN" to uri.getQueryParameter("provisioningMSISDN"),
            "amount" to uri.getQueryParameter("amount")
        )
        navigate("addMoney", bundleOf(*array))

    }

    /**
     * Builds a PaymentData from the favourite's URI query parameters and navigates to payment with
     * it. receiverName becomes referenceNumber in the MPOST, MBUN, PAY_BILL and TRANSFER_MONEY
     * paths, and lookUpResponses fills account details only for PAY_BILL.
     */
    fun openPaymentScreen(it: FavouritesDto, receiverName: String? = null, lookUpResponses: LookUpResponse? = null) {

        val paymentData = PaymentData().apply {
            favouriteId = it.id
            addFavourite = false
            currency = PrefUtils.getCurrency2()
            countryCode = PrefUtils.getCountryCode()
            msisdn = AppUtils.getRegisteredNumber()
            // A fresh random externalId is made on every call, so opening the same favourite twice
            // yields two different ids.
            externalId = UUID.randomUUID().toString()
            val uri = android.net.Uri.parse(it.uri)
            // The URI's flowType parameter wins over the favourite's own flow type. If both are
            // absent, the result is an empty string.
            deeplinkFlowType = uri.getQueryParameter("flowType") ?: (it.getFlowType() ?: "")

            flowType = uri.getQueryParameter("flowType") ?: (it.getFlowType() ?: "")

            amount = uri.getQueryParameter("amount")?.toDouble() ?: 0.0

            uri.getQueryParameter("billerTitle")?.let {
                operatorName = it
                partnerName = it
            }

            partnerCode = uri.getQueryParameter("billerCode")
            billerCode = uri.getQueryParameter("billerCode")
            td = uri.getQueryParameter("td")
            tenantId = uri.getQueryParameter("tenantId")
            routeId = uri.getQueryParameter("routeId")
            displayText = uri.getQueryParameter("displayText")

            // Branches use the favourite's own flow type, not the flowType resolved above. A URI
            // override therefore changes the stored flowType but not which branch runs.
            when (it.getFlowType()) {
                "POSTPAID_BILL", "PREPAID_BUY_BUNDLES", "PREPAID_RECHARGE" -> {
                    uri.getQueryParameter("provisioningMSISDN")?.let {
                        siNumber = it
                        subscriberMsisdn = it
                    }
                    // In these flows the category code replaces flowType. For example,
                    // categoryCode=MBUN makes flowType MBUN.
                    uri.getQueryParameter("categoryCode")?.let {
                        flowType = it
                        categoryCode = it
                    }
                    uri.getQueryParameter("categoryCode")?.let {
                        // Only MPRE, MPOST and MBUN set a receiver, whose msisdn is the
                        // provisioning number read above. Any other code leaves receiver unset.
                        when (it) {

                            "MPRE" -> {
                                receiver = Receiver().apply {
                                    this.msisdn = siNumber
                                    code = partnerCode
                                }
                            }
                            "MPOST" -> {
                                referenceNumber = receiverName
                                receiver = Receiver().apply {
                                    this.msisdn = siNumber
                                    code = partnerCode
                                }
                            }
                            "MBUN" -> {
                                referenceNumber = receiverName
                                receiver = Receiver().apply {
                                    this.msisdn = siNumber
                                    code = partnerCode
                                }
                                // Only the bundle category copies the refill id, product code and
                                // display name.
                                refillId = uri.getQueryParameter("refillId")
                                productCode = uri.getQueryParameter("productCode")
                                name = uri.getQueryParameter("displayText")

                            }
                        }
                    }
                }
                "PAY_BILL" -> {
                    categoryCode = uri.getQueryParameter("categoryCode")
                    payBillRefNo = uri.getQueryParameter("payBillRefNo")


                    receiver = Receiver().apply {
                        this.name = uri.getQueryParameter("receiverName")
                        code = uri.getQueryParameter("receiverCode")
                        if (uri.getQueryParameter("receiverMsisdn")?.isNotEmpty() ==
                            true
                        ) {
                            this.msisdn = uri.getQueryParameter("receiverMsisdn")
                        }
                    }
                    referenceNumber = receiverName
                    // Only the exact text true enables the bundle flow.
                    isBundleFlow = uri.getQueryParameter("bundleFlow") == "true"

                    lookUpResponses?.let { resp ->
                        accountName = resp.accountName
                        accountType = resp.accountType
                        outstandingBalance = resp.outstandingBalance
                        minimumVendingAmount = resp.minimumVendingAmount
                        meterNumber = resp.meterNumber
                        address = resp.address
                        feederName = resp.feederName
                        tariff = resp.tariff
                    }


                    // Gson returns null when the hierarchy parameter is missing, so dynamicFields
                    // stays untouched.
                    val hierarchyJsonArray: JsonArray? = Gson().fromJson(uri.getQueryParameter("hierarchy"), JsonArray::class.java)

                    hierarchyJsonArray?.let { jsonArray ->
                        dynamicFields = mutableMapOf()
                        // Each element must be an object with key and value members. toString
                        // yields quoted JSON text, which replace strips, so
                        // {"key":"meter","value":"123"} stores meter to 123. A missing member
                        // makes the !! throw.
                        jsonArray.forEach { jsonValue ->
                            (dynamicFields as MutableMap<String, String>?)?.put(
                                jsonValue.asJsonObject.get("key")?.toString()!!.replace("\"", ""),
                                jsonValue.asJsonObject.get("value")?.toString()!!.replace("\"", "")
                            )
                        }
                    }
                }

                "TRANSFER_MONEY" -> {
                    subscriberMsisdn = uri.getQueryParameter("subscriberMsisdn") ?: ""
                    // Transfers overwrite flowType with subFlowType, or with an empty string when
                    // it is absent.
                    flowType = uri.getQueryParameter("subFlowType") ?: ""
                    bankName = uri.getQueryParameter("bankName") ?: ""
                    referenceNumber = receiverName
                    branchCode = uri.getQueryParameter("branchCode") ?: ""
                    payAddress = uri.getQueryParameter("payAddress") ?: ""
                    processedBySwitch = uri.getQueryParameter("processedBySwitch") ?: ""
                    val sen = Sender()
                    sen.branchCode = uri.getQueryParameter("branchCode") ?: ""
                    // The sender msisdn comes from the stored registered number and defaults to an
                    // empty string.
                    sen.msisdn = PrefUtils.getAppString("airtelappregisterednumber", "")
                    sender = sen

                    receiver = Receiver().apply {
                        this.name = uri.getQueryParameter("receiverName")
                        this.accountNo = uri.getQueryParameter("receiverAccountNo")
                        this.accountType = uri.getQueryParameter("receiverAccountType")
                        branchCode = uri.getQueryParameter("receiverBranchCode")
                        // The receiver code is the bank code, or an empty string when it is
                        // absent. receiverMsisdn is copied only when non-empty.
                        this.code = uri.getQueryParameter("bankCode") ?: ""
                        if (BooleanUtils.isTrue(uri.getQueryParameter("receiverMsisdn")?.isNotEmpty())) {
                            this.msisdn = uri.getQueryParameter("receiverMsisdn")
                        }
                    }

                    transferType = uri.getQueryParameter("refTransferType")
                    expenseCategoryCode = uri.getQueryParameter("expenseCategoryCode")

                }

                "MERCHPAY" -> {
                    // siNumber and subscriberMsisdn both get the receiver msisdn, and each falls
                    // back to an empty string.
                    recipientName = uri.getQueryParameter("receiverName") ?: ""
                    siNumber = uri.getQueryParameter("receiverMsisdn") ?: ""
                    subscriberMsisdn = uri.getQueryParameter("receiverMsisdn") ?: ""
                    agentCode = uri.getQueryParameter("receiverCode")
                    receiver = Receiver().apply {
                        this.name = uri.getQueryParameter("receiverName")
                        this.code = uri.getQueryParameter("receiverCode")
                        this.msisdn = uri.getQueryParameter("receiverMsisdn")
                        this.accountNo = uri.getQueryParameter("receiverAccountNo")
                    }
                }
            }
        }
        navigate("payment", bundleOf("INTENT_KEY_PAYMENT_DATA" to paymentData))
    }

    fun openFavouritesScreen() {
        navigate("favourites", bundleOf("FILTER_KEY" to filterKey))
    }

    /**
     * Builds a biller lookup body and passes it with billRequestLiveData to
     * BillerActions.lookUpBiller, so the outcome is read through billRequestResult. The body
     * always starts with the device-info headers. A flow type not listed below, or PAY_BILL
     * without lookupPayload, sends only those headers.
     */
    fun requestBillPayment(fav: FavouritesDto) {
        selectedFavourite = fav
        val params = JsonObject()
        val headers = DeviceUtils.getDeviceInfo()
        for (key in headers.keys) {
            params.addProperty(key, headers[key])
        }
        val uri = android.net.Uri.parse(fav.uri)
        when (fav.getFlowType()) {
            "PAY_BILL" -> {
                uri.getQueryParameter("lookupPayload")?.let {
                    // Invalid JSON in lookupPayload makes this constructor throw JSONException.
                    val jsonObject = JSONObject(it)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Only top-level values that are strings and not the text null are copied,
                        // so numbers, booleans and nested objects are dropped. For example,
                        // {"account":"42","retries":3} adds only account.
                        if (jsonObject.get(key) != "null") {
                            if (jsonObject.get(key) is String) {
                                params.addProperty(key, jsonObject.get(key) as String)
                            }
                        }
                    }
                    params.addProperty("subscriberMsisdn", AppUtils.getRegisteredNumber())
                    // A new transaction id is generated for every request.
                    params.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                }
            }
            "POSTPAID_BILL",
            "PREPAID_BUY_BUNDLES" -> {
                params.addProperty("billerCode", uri.getQueryParameter("billerCode"))
                params.addProperty("subscriberMsisdn", uri.getQueryParameter("provisioningMSISDN"))
                // A random reference is generated for each request.
                params.addProperty("customerReferenceNo", UUID.randomUUID().toString())
                params.addProperty("showOrderedList", true)
            }
            "ADDMONEY" -> {
                params.addProperty("billerCode", uri.getQueryParameter("billerCode"))
                params.addProperty("subscriberMsisdn", uri.getQueryParameter("provisioningMSISDN"))
                params.add("parameters", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("key", "amount")
                        // The amount is sent as a number inside a one-element parameters array,
                        // and an absent amount sends 0.0.
                        addProperty("value", uri.getQueryParameter("amount")?.toDouble() ?: 0.0)
                    })
                })
            }
        }
        BillerActions.lookUpBiller(billRequestLiveData, params)
    }

}
