/*
 * Declares the Retrofit calls for the bill-payment flow. Account lookup and bouquet details POST a
 * JSON body, while biller details, the action list and the biller list are GETs with at most one
 * query value. Every call takes its full address through @Url, so an absolute URL overrides the
 * Retrofit base URL and a relative one resolves against it. Each returns an unexecuted Call whose
 * BaseResponse payload may be null.
 */
package app.paybill.network

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BouquetDetailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillActionsListResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PaybillApi {

    @Headers("requestType:singed_encrypt")
    @POST
    fun fetchLookUp(
        @Url url: String,
        @Body requestParams: JsonObject?
    ): Call<BaseResponse<LookUpResponse?>?>

    @Headers("requestType:singed_encrypt")
    @POST
    fun fetchBouquetDetails(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<BouquetDetailResponse?>?>

    /**
     * When billerCode is null, Retrofit leaves the billerCode parameter out of the URL rather than
     * sending an empty value; categoryCode in fetchBillerList behaves the same way.
     */
    @Headers("requestType:singed_encrypt")
    @GET
    fun fetchBillerDetails(
        @Url url: String,
        @Query("billerCode") billerCode: String?
    ): Call<BaseResponse<BillerDetailsResponse?>?>

    @Headers("requestType:singed_encrypt")
    @GET
    fun fetchPaybillActions(@Url url: String): Call<BaseResponse<PaybillActionsListResponse?>?>

    @GET
    @Headers("requestType:singed_encrypt")
    fun fetchBillerList(
        @Url url: String,
        @Query("categoryCode") categoryCode: String?
    ): Call<BaseResponse<BillerListResponse?>?>

}
