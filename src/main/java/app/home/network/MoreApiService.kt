/*
 * Declares one Retrofit GET that loads the More list from a caller-supplied full URL, with the
 * requestType:singed_encrypt header, and returns an unexecuted Call.
 */
package app.home.network

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.more.MoreListResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface MoreApiService {
    @GET
    @Headers("requestType:singed_encrypt")
    fun getMoreList(@Url apiUrl: String): Call<BaseResponse<MoreListResponse>>

}
