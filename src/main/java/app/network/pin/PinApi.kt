package app.network.pin

import com.zalmevex.africa.selfcare.datalayer.network.model.response.SetPinAndUnbarResponse
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PinApi {

    /**
     * All five methods send the same requestType header value. Add it unchanged to any new method
     * here.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun changePin(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PINGenericData>>

    @POST
    @Headers("requestType:singed_encrypt")
    fun validatePin(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PINGenericData>>

    @POST
    @Headers("requestType:singed_encrypt")
    fun generatePin(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PINGenericData>>

    @POST
    @Headers("requestType:singed_encrypt")
    fun setPinAndUnbar(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<SetPinAndUnbarResponse>>

    /**
     * A GET, so it sends no body and carries only the header and URL.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun fetchPinStatus(@Url url: String): Call<BaseResponse<PINGenericData>>

    /** Resets a forgotten PIN with the new PIN and the security-question token. */
    @POST
    @Headers("requestType:singed_encrypt")
    fun resetPin(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PINGenericData>>

    /** Gets the security-question token that a PIN reset must carry. */
    @GET
    @Headers("requestType:singed_encrypt")
    fun fetchSqaToken(@Url url: String): Call<BaseResponse<PINGenericData>>

    /** Checks the answer to the user's security question; the answer gives the token a PIN reset carries. */
    @POST
    @Headers("requestType:singed_encrypt")
    fun validateSecurityQuestion(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PINGenericData>>

}
