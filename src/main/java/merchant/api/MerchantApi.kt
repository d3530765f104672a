/*
 * Retrofit declarations for merchant lookups: each call takes a full URL through @Url and sends
 * the requestType header, and its Call wraps a BaseResponse around either the merchant list or one
 * merchant chosen by the code query parameter.
 */
package merchant.api

import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.MerchantsListResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface MerchantApi {
    @Headers(value = ["requestType:singed_encrypt"])
    @GET
    fun getMerchantsList(@Url url : String) : Call<BaseResponse<MerchantsListResponse>>

    @Headers(value = ["requestType:singed_encrypt"])
    @GET
    fun getMerchant(@Url url: String,@Query("code") code : String) : Call<BaseResponse<Merchant>>
}
