package app.network.profile

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.AccountDataResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.UpdateEmailResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Profile endpoints called with a dynamic URL; every request carries the signed-encrypt header
 */
interface ProfileApi {

    /**
     * For signed encrypted requests
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun updateEmail(
        @Url url: String,
        @Body request: JsonObject
    ): Call<BaseResponse<UpdateEmailResponse>>

    /**
     * For signed encrypted requests
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun getAccountData(
        @Url url: String
    ): Call<BaseResponse<AccountDataResponse>>

    /**
     * For signed encrypted requests
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun resendEmail(
        @Url url: String,
        @Body request: JsonObject
    ): Call<BaseResponse<UpdateEmailResponse>>

    /** The profile photo's upload (a KYC document). */
    @Headers("requestType:singed_encrypt")
    @POST
    fun uploadDocument(
        @Url url: String,
        @Body request: JsonObject
    ): Call<BaseResponse<UpdateEmailResponse>>
}
