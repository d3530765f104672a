/*
 * Sends one of the app's self-care HTTP calls and turns its JSON reply into a typed result, with
 * requestType choosing both sides. The shown branches cover types 0 to 21. Any other value takes a
 * POST fallback. onFallback picks the HTTP method and URL id, uses formData as the body for POST
 * types, and queues the request on VolleyQueues.requestQueue through a NetworkResponseAdapter that
 * wraps this task. parseData then maps the reply with a new Gson to the DTO class tied to the same
 * type. The three secondary constructors fix the type and fill formData, so POST types built
 * through the primary constructor need formData assigned by the caller.
 */
package app.selfcare.task

import app.http.HttpMethod
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.network2.BaseNetworkTask
import app.network6.NetworkResponseAdapter
import app.network6.VolleyQueues
import app.request.FormDataBuilder
import app.response.LiveDataTaskListener
import app.requests.RequestExecutor
import app.util2.HttpRequestFactory
import com.zalmevex.africa.selfcare.data.dto.LogoutDto
import com.zalmevex.africa.selfcare.data.dto.SetMPinDto
import com.zalmevex.africa.selfcare.data.listener.ITaskListener
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.DeleteFavouriteDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.MarkAsFavouriteDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.FaqResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSConfigResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSLayoutResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSLayoutSubmitRequest
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HelpfulTipsResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubmitResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketDetailResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketListResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCardsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentOptionsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateCardResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateTransactionResponse
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.AMBalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.BalanceDto
import com.zalmevex.africa.selfcare.feature.vcn.dto.VCNCardDetails
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import org.json.JSONException
import org.json.JSONObject

// The request sent and the response type parsed both depend on requestType.
class SelfcareApiTask(listener: ITaskListener<*>, val requestType: Int) : BaseNetworkTask(listener) {

    /**
     * Every branch follows one pattern: createRequest(method, URL for an id, cache, body, timeout,
     * null), then a NetworkResponseAdapter made from this, then executeInQueue with that adapter
     * in both listener slots. The GET branches (types 0 to 5, 9, 10, 11 and 20) send a null body.
     * The POST branches send FormDataBuilder.toBody(formData).
     */
    override fun onFallback() {
        when (requestType) {
            // Type 21 and the else branch both POST formData and both parse UpdateNicknameDto, but
            // they use different URL ids (2132019492 here, 2132019491 there).
            21 -> {
                // The MarkAsFavouriteDto constructor builds this type, so the body holds device
                // info plus the dto's fields.
                val mFavReq = HttpRequestFactory.createRequest(
                    HttpMethod.POST,
                    AppUtils.getUrl(2132019492),
                    cache, FormDataBuilder.toBody(formData), timeout, null
                )
                // The same adapter object fills both callback arguments, so every callback for
                // this request comes back through one wrapper around this task.
                val loggingRespListener21 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFavReq, loggingRespListener21, loggingRespListener21, VolleyQueues.requestQueue)
            }
            // Type 12 POSTs formData, but no constructor here fills it for this type. A caller
            // using the primary constructor must assign formData before the request is built.
            12 -> {
                val setReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019625),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener12 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(setReq, loggingRespListener12, loggingRespListener12, VolleyQueues.requestQueue)
            }
            20 -> {
                // GET with a null body, so formData is ignored for type 20 even if it was set.
                val favReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019493),
                    cache, null, timeout, null)
                val loggingRespListener20 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(favReq, loggingRespListener20, loggingRespListener20, VolleyQueues.requestQueue)
            }
            19 -> {
                // Type 19 depends on formData set from outside, like type 12. Its reply becomes a
                // DeleteFavouriteDto.
                val delReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019490),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener19 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(delReq, loggingRespListener19, loggingRespListener19, VolleyQueues.requestQueue)
            }
            18 -> {
                // Type 18 comes from the pin constructor, so the body holds only the "pin" field.
                val vcnCardReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019531),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener18 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(vcnCardReq, loggingRespListener18, loggingRespListener18, VolleyQueues.requestQueue)
            }
            17 -> {
                // Type 17 POSTs caller-supplied formData. parseData turns its reply into
                // ValidateTransactionResponse and gives null, with no stack trace, when mapping
                // fails.
                val validateTransactionReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019543),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener17 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(validateTransactionReq, loggingRespListener17, loggingRespListener17, VolleyQueues.requestQueue)
            }
            // Types 0 to 5 are all GET requests without a body. They differ only in URL id and in
            // the DTO that parseData builds for each.
            0 -> {
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019517), cache, null, timeout, null)
                val loggingRespListener4 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener4, loggingRespListener4, VolleyQueues.requestQueue)
            }
            1 -> {
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019516), cache, null, timeout, null)
                val loggingRespListener3 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener3, loggingRespListener3, VolleyQueues.requestQueue)
            }
            2 -> {
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019518), cache, null, timeout, null)
                val loggingRespListener2 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener2, loggingRespListener2, VolleyQueues.requestQueue)
            }
            // Local names such as loggingRespListener2 repeat across branches, for example in
            // types 2 and 3. This does not clash, because each branch block has its own scope.
            3 -> {
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019519), cache, null, timeout, null)
                val loggingRespListener2 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener2, loggingRespListener2, VolleyQueues.requestQueue)
            }
            4 -> {
                // Type 4 reads a single ticket's detail. Type 5 below reads a ticket list. Neither
                // sends form fields.
                val faqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019521),
                    cache, null, timeout, null)
                val loggingRespListener3 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(faqReq, loggingRespListener3, loggingRespListener3, VolleyQueues.requestQueue)
            }
            5 -> {
                val faqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019522),
                    cache, null, timeout, null)
                val loggingRespListener5 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(faqReq, loggingRespListener5, loggingRespListener5, VolleyQueues.requestQueue)
            }
            10 -> {
                // Type 10 is a GET whose reply parseData maps as a whole onto AMBalanceDto. Unlike
                // type 11, it does not read an inner "data" field.
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019460), cache, null, timeout, null)
                val loggingRespListener10 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener10, loggingRespListener10, VolleyQueues.requestQueue)
            }
            8 -> {
                // Type 8 POSTs formData, and its reply is parsed as MerchantDetailsResponse.
                val slReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019554),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener8 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(slReq, loggingRespListener8, loggingRespListener8, VolleyQueues.requestQueue)
            }
            11 -> {
                // Type 11 is a GET, and only the reply's "data" string is handed to Gson, as
                // BalanceDto.
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019507), cache, null, timeout, null)
                val loggingRespListener11 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener11, loggingRespListener11, VolleyQueues.requestQueue)
            }
            7 -> {
                // Type 7 POSTs formData, and its reply is parsed as SRSubCategoryResponse.
                val slReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019520),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener7 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(slReq, loggingRespListener7, loggingRespListener7, VolleyQueues.requestQueue)
            }
            6 -> {
                // Type 6 is built by the HSLayoutSubmitRequest constructor, so its body carries
                // categoryId, comment and serviceRequest.
                val slReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019595),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener6 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(slReq, loggingRespListener6, loggingRespListener6, VolleyQueues.requestQueue)
            }
            13 -> {
                // Types 13 to 16 all POST caller-supplied formData, and each has its own URL id.
                // On a failed parse their results fall back to null without printing anything.
                val paymentOptionsReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019547),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener13 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(paymentOptionsReq, loggingRespListener13, loggingRespListener13, VolleyQueues.requestQueue)
            }
            14 -> {
                val paystackSavedCardsReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019541),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener14 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(paystackSavedCardsReq, loggingRespListener14, loggingRespListener14, VolleyQueues.requestQueue)
            }
            15 -> {
                val paymentReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019551),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener15 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(paymentReq, loggingRespListener15, loggingRespListener15, VolleyQueues.requestQueue)
            }
            16 -> {
                // Types 15 and 16 both name their request paymentReq, but they differ in URL id
                // (2132019551 vs 2132019542) and in reply class (PaymentResponse vs
                // ValidateCardResponse).
                val paymentReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019542),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener16 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(paymentReq, loggingRespListener16, loggingRespListener16, VolleyQueues.requestQueue)
            }
            9 -> {
                // Type 9 is the only branch that passes null in the cache slot instead of the
                // cache field. It is a GET without a body.
                val logOutReq = HttpRequestFactory.createRequest(HttpMethod.GET, AppUtils.getUrl(2132019527),
                    null, null, timeout, null)
                val loggingRespListener9 = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(logOutReq, loggingRespListener9, loggingRespListener9, VolleyQueues.requestQueue)
            }
            else -> {
                // This branch catches any requestType outside 0 to 21, so an unexpected type still
                // POSTs formData to id 2132019491 instead of failing here.
                val mFaqReq = HttpRequestFactory.createRequest(HttpMethod.POST, AppUtils.getUrl(2132019491),
                    cache, FormDataBuilder.toBody(formData), timeout, null)
                val loggingRespListener = NetworkResponseAdapter(this)
                RequestExecutor.executeInQueue(mFaqReq, loggingRespListener, loggingRespListener, VolleyQueues.requestQueue)
            }
        }
    }

    /**
     * Each branch turns the reply JSONObject back into text and has a newly built Gson map it onto
     * that type's class. Kotlin's toString on a null data gives "null", which Gson reads as JSON
     * null. So a null reply usually yields null without an exception. The exceptions are type 11,
     * where data!! throws and is caught, and type 9.
     */
    override fun parseData(data: JSONObject?): Any? {
        // Failures are handled in two ways. Most branches print the stack trace and return null.
        // Types 10, 11 and 13 to 18 leave their pre-set null silently. Either way the caller gets
        // null.
        when (requestType) {
            21 -> {
                var updateNicknameResponse: UpdateNicknameDto?
                try {
                    // fromJson with a Class already returns that class, so the cast only makes the
                    // value nullable and does not change it.
                    updateNicknameResponse = GsonBuilder().create().fromJson(data.toString(), UpdateNicknameDto::class.java) as UpdateNicknameDto?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                // This can still be null when the reply is JSON null, so callers must check before
                // using the fields.
                return updateNicknameResponse
            }
            12 -> {
                var setMPinDto: SetMPinDto?
                try {
                    // Gson skips JSON keys with no matching field in SetMPinDto, so extra keys in
                    // the reply never cause a failure.
                    setMPinDto = GsonBuilder().create().fromJson(data.toString(), SetMPinDto::class.java) as SetMPinDto?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return setMPinDto
            }
            20 -> {
                var favResp: FavouritesListDto?
                try {
                    // The whole reply object is mapped, so the list must sit at whatever path
                    // FavouritesListDto's fields describe.
                    favResp = GsonBuilder().create().fromJson(data.toString(), FavouritesListDto::class.java) as FavouritesListDto?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return favResp
            }
            19 -> {
                var delFavResp: DeleteFavouriteDto?
                try {
                    delFavResp = GsonBuilder().create().fromJson(data.toString(), DeleteFavouriteDto::class.java) as DeleteFavouriteDto?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return delFavResp
            }
            18 -> {
                // Here and in types 15, 17, 10, 11, 13, 14 and 16 any exception, Gson's included,
                // leaves the variable at its initial null.
                var mVCNCardDetailResponse: VCNCardDetails? = null
                try {
                    mVCNCardDetailResponse = GsonBuilder().create().fromJson(data.toString(), VCNCardDetails::class.java) as VCNCardDetails?
                } catch (e: Exception) {
                }
                return mVCNCardDetailResponse
            }
            17 -> {
                var mValidationResponse: ValidateTransactionResponse? = null
                try {
                    mValidationResponse = GsonBuilder().create().fromJson(data.toString(), ValidateTransactionResponse::class.java) as ValidateTransactionResponse?
                } catch (e: Exception) {
                }
                return mValidationResponse
            }
            0 -> {
                var mHSFaqConfigResponse: FaqResponse?
                try {
                    // Types 0 to 8 and 19 to 21 use the same print-and-return-null shape. Only the
                    // target class changes.
                    mHSFaqConfigResponse = GsonBuilder().create().fromJson(data.toString(), FaqResponse::class.java) as FaqResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return mHSFaqConfigResponse
            }
            1 -> {
                var mHSConfigResponse: HSConfigResponse?
                try {
                    mHSConfigResponse = GsonBuilder().create().fromJson(data.toString(), HSConfigResponse::class.java) as HSConfigResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return mHSConfigResponse
            }
            2 -> {
                var mHelpfulTipsResponse: HelpfulTipsResponse?
                try {
                    mHelpfulTipsResponse = GsonBuilder().create().fromJson(data.toString(), HelpfulTipsResponse::class.java) as HelpfulTipsResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return mHelpfulTipsResponse
            }
            3 -> {
                var mHSLayoutResponse: HSLayoutResponse?
                try {
                    mHSLayoutResponse = GsonBuilder().create().fromJson(data.toString(), HSLayoutResponse::class.java) as HSLayoutResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return mHSLayoutResponse
            }
            4 -> {
                var ticketDetailResponse: TicketDetailResponse?
                try {
                    ticketDetailResponse = GsonBuilder().create().fromJson(data.toString(), TicketDetailResponse::class.java) as TicketDetailResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return ticketDetailResponse
            }
            5 -> {
                var ticketListResponse: TicketListResponse?
                try {
                    ticketListResponse = GsonBuilder().create().fromJson(data.toString(), TicketListResponse::class.java) as TicketListResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return ticketListResponse
            }
            10 -> {
                var mAMBalanceDto: AMBalanceDto? = null
                try {
                    mAMBalanceDto = GsonBuilder().create().fromJson(data.toString(), AMBalanceDto::class.java) as AMBalanceDto?
                } catch (e: Exception) {
                }
                return mAMBalanceDto
            }
            9 -> {
                // LogoutDto gets the raw, possibly null, JSONObject, with no Gson step and no try.
                // Any exception its constructor throws reaches the caller of parseData.
                return LogoutDto(data)
            }
            11 -> {
                var mAMBalanceDto: BalanceDto? = null
                try {
                    // Only this type reads the inner "data" field and parses that string instead
                    // of the whole reply. A missing "data" key makes getString throw
                    // JSONException, so the result is null.
                    mAMBalanceDto = GsonBuilder().create().fromJson(data!!.getString("data"), BalanceDto::class.java) as BalanceDto?
                } catch (e: Exception) {
                }
                // Null here means a missing "data" key, a null reply, or text that BalanceDto
                // cannot be mapped from.
                return mAMBalanceDto
            }
            8 -> {
                var slResponse: MerchantDetailsResponse?
                try {
                    slResponse = GsonBuilder().create().fromJson(data.toString(), MerchantDetailsResponse::class.java) as MerchantDetailsResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return slResponse
            }
            7 -> {
                var slResponse: SRSubCategoryResponse?
                try {
                    slResponse = GsonBuilder().create().fromJson(data.toString(), SRSubCategoryResponse::class.java) as SRSubCategoryResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return slResponse
            }
            6 -> {
                var srResponse: SRSubmitResponse?
                try {
                    srResponse = GsonBuilder().create().fromJson(data.toString(), SRSubmitResponse::class.java) as SRSubmitResponse?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return srResponse
            }
            13 -> {
                var mPaymentOptionsResponse: PaymentOptionsResponse? = null
                try {
                    mPaymentOptionsResponse = GsonBuilder().create().fromJson(data.toString(), PaymentOptionsResponse::class.java) as PaymentOptionsResponse?
                } catch (e: Exception) {
                }
                return mPaymentOptionsResponse
            }
            14 -> {
                var mPayStackSavedCardsResponse: PayStackSavedCardsResponse? = null
                try {
                    mPayStackSavedCardsResponse = GsonBuilder().create().fromJson(data.toString(), PayStackSavedCardsResponse::class.java) as PayStackSavedCardsResponse?
                } catch (e: Exception) {
                }
                return mPayStackSavedCardsResponse
            }
            15 -> {
                var paymentResponse: PaymentResponse? = null
                try {
                    paymentResponse = GsonBuilder().create().fromJson(data.toString(), PaymentResponse::class.java) as PaymentResponse?
                } catch (e: Exception) {
                }
                return paymentResponse
            }
            16 -> {
                var mValidateCardResponse: ValidateCardResponse? = null
                try {
                    mValidateCardResponse = GsonBuilder().create().fromJson(data.toString(), ValidateCardResponse::class.java) as ValidateCardResponse?
                } catch (e: Exception) {
                }
                return mValidateCardResponse
            }
            else -> {
                // Unknown types are read as UpdateNicknameDto, the same class as type 21, matching
                // the fallback POST in onFallback.
                var mFavResponse: UpdateNicknameDto?
                try {
                    mFavResponse = GsonBuilder().create().fromJson(data.toString(), UpdateNicknameDto::class.java) as UpdateNicknameDto?
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return mFavResponse
            }
        }
    }

    /**
     * Builds a type 18 task whose only form field is the PIN. The LiveDataTaskListener goes to the
     * primary constructor as its ITaskListener. The calls here pass the value first and the field
     * name second.
     */
    constructor(listener: LiveDataTaskListener<*>, pin: String) : this(listener, 18) {
        val formDataBuilder = FormDataBuilder()
        formDataBuilder.add(pin, "pin")
        this.formData = formDataBuilder
    }

    constructor(listener: LiveDataTaskListener<*>, requestObject: HSLayoutSubmitRequest) : this(listener, 6) {
        // A fresh builder replaces formData outright, so nothing set earlier on this task
        // survives.
        val formDataBuilder = FormDataBuilder()
        // The three fields are copied in this order straight from requestObject. The reply is
        // parsed as SRSubmitResponse under type 6.
        formDataBuilder.add(requestObject.categoryId, "categoryId")
        formDataBuilder.add(requestObject.comment, "comment")
        formDataBuilder.add(requestObject.serviceRequest, "serviceRequest")
        this.formData = formDataBuilder
    }

    /**
     * Builds a type 21 task whose form holds the device info plus every field that Gson
     * writes for markAsFavouriteDto.
     */
    constructor(listener: LiveDataTaskListener<*>, markAsFavouriteDto: MarkAsFavouriteDto) : this(listener, 21) {
        val jsonParser = Gson()
        val formDataBuilder = FormDataBuilder()
        // Gson.toJson already returns a String, so the toString call changes nothing. The text is
        // parsed again into a JSONObject so that addJson can take it. By default Gson leaves out
        // null properties, so those add no form field.
        val jsonString = jsonParser.toJson(markAsFavouriteDto).toString()
        val jsonObject = JSONObject(jsonString)
        // Device info is read from DeviceUtils when the task is built, not when the request is
        // sent.
        formDataBuilder.addDeviceInfo(DeviceUtils.getDeviceInfo())
        formDataBuilder.addJson(jsonObject)

        // The reply to this type 21 request is parsed as UpdateNicknameDto, not as a
        // MarkAsFavouriteDto.
        this.formData = formDataBuilder
    }
}
