/*
 * Declares the Retrofit call that fetches merchant details wrapped in BaseResponse.
 */
package merchantapi

import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface MerchantDetailsApi {

    /**
     * The full URL is passed on each call and a fixed requestType header is added. Retrofit leaves
     * out any query parameter that is passed as null.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun getMerchantDetails(
        @Url url: String,
        @Query("type") type: String?,
        @Query("merchantId") merchantId: String?,
        @Query("siNumber") siNumber: String?,
    ): Call<BaseResponse<MerchantDetailsResponse>>
}
