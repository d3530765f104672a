/*
 * Declares two Retrofit POST calls that send a JSON body to an address given per call and return
 * the server's BaseResponse wrapper, one for updating and one for fetching AlleRix data.
 */
package kin.network

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.UpdateAlleRixResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface AlleRixApi {

    @Headers("requestType:singed_encrypt")
    @POST
    fun updateAlleRix(@Url apiUrl:String,@Body params: JsonObject): Call<BaseResponse<UpdateAlleRixResponse>>

    @Headers("requestType:singed_encrypt")
    @POST
    fun fetchAlleRix(@Url apiUrl:String,@Body params: JsonObject): Call<BaseResponse<FetchAlleRixResponse>>
}
