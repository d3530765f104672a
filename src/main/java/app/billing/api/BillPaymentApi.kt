package app.billing.api

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryDto
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.SelectBundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.PostPaidLookUpResponse

/** Bill-payment calls of the bundle screens. */
interface BillPaymentApi {

    /** The packs of a circle and its categories, for the biller and number in [requestParams]. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun circleCategory(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<CircleCategoryDto?>?>

    /** The network operators (billers) a number can be recharged on, for one country. */
    @GET
    fun getBillerList(
        @Url url: String,
        @Query("countryCode") countryCode: String?
    ): Call<BaseResponse<BillerListResponse?>?>

    /** The bill of the post-paid number and operator in [requestParams]. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun postPaidLookUp(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<PostPaidLookUpResponse?>?>

    /** The bundles of the biller and number in [requestParams]. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun selectBundle(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<SelectBundle?>?>
}
