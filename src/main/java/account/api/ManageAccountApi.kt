/*
 * Retrofit service with one GET that reads managed accounts and one POST that adds an account from
 * a JSON body. Each call takes its full URL at call time and sends the same requestType header.
 */
package account.api

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.AddAccountSuccessItem
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccount
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ManageAccountApi {
    @GET
    @Headers("requestType:singed_encrypt")
    fun fetchManageAccount(@Url url:String): Call<BaseResponse<ManageAccount>>

    @Headers("requestType:singed_encrypt")
    @POST
    fun addAccount(@Url url:String, @Body request: JsonObject): Call<BaseResponse<AddAccountSuccessItem>>
}
