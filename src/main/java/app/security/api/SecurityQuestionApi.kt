/*
 * Declares Retrofit calls that fetch security questions, post a user's question or answer, and
 * send PIN requests. Every call takes its full endpoint through @Url and returns an unstarted Call
 * of BaseResponse, which the caller must execute or enqueue.
 */
package app.security.api

import com.google.gson.JsonObject

import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion
import com.zalmevex.africa.selfcare.network.response.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SecurityQuestionApi {

    /**
     * Identifies the user by the msisdn query parameter, which the signed getAllSecurityQuestions
     * does not send.
     */
    @Headers("requestType:unsigned_encrypt")
    @GET
    fun getUnsignedSecurityQuestions(@Url url: String,@Query("msisdn") msisdn:String):Call<BaseResponse<AllSecurityQuestions>>

    /**
     * Retrofit writes isForgotFlow into the query string as true or false.
     */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getAllSecurityQuestions(
        @Url url: String,
        @Query("isForgotFlow") isForgotFlow: Boolean
    ): Call<BaseResponse<AllSecurityQuestions>>

    /**
     * The JsonObject body is sent as given, so the caller builds its fields.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun postSignedUserQuestion(
        @Url url: String,
        @Body body: JsonObject
    ): Call<BaseResponse<UserSecurityQuestion>>

    @Headers("requestType:singed_encrypt")
    @POST
    fun postSignedUserSecurityAnswer(
        @Url url: String,
        @Body body: JsonObject
    ): Call<BaseResponse<UserSecurityQuestion>>

    /**
     * Differs from postSignedPinRequest only in its requestType header value.
     */
    @Headers("requestType:unsigned_encrypt")
    @POST
    fun postUnsignedPinRequest(@Url url: String, @Body body: JsonObject): Call<BaseResponse<PINGenericData>>


    @Headers("requestType:singed_encrypt")
    @POST
    fun postSignedPinRequest(@Url url: String, @Body body: JsonObject): Call<BaseResponse<PINGenericData>>

}
