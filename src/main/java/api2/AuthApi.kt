/*
 * Declares the Retrofit endpoints for app and launch config, OTP sending and verification, session
 * tokens, forgotten PIN or username, password reset and NIN/BVN validation. Every method takes the
 * full request address through @Url, so Retrofit uses it in place of the base URL. Each returns an
 * unexecuted Call whose body is decoded as BaseResponse wrapping that endpoint's model, and the
 * caller must run execute or enqueue. Each method also sends a fixed requestType header, either
 * singed_encrypt or unsigned_encrypt, and the POST methods send the given JsonObject as the body.
 */
package api2

import com.google.gson.JsonObject

import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.VerifyCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.EnquiryForgotPinUser
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.ForgotUsernameResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.GenerateSessionTokenModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.NinBvnValidationResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPForgotResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthApi {

    /**
     * The countryCode argument is added as a query parameter, so a url of a/b with countryCode X
     * is requested as a/b?countryCode=X.
     */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getAppConfig(
        @Url url: String,
        @Query("countryCode") countryCode: String
    ): Call<BaseResponse<AppConfigResponse>>


    /**
     * Unlike getAppConfig, it sends no query and uses the unsigned_encrypt header.
     */
    @Headers("requestType:unsigned_encrypt")
    @GET
    fun getLaunchConfig(
        @Url url: String
    ): Call<BaseResponse<LaunchConfigResponse>>

    /**
     * sendOtp and sendCommonOtp decode the same response type but differ in header: this one uses
     * singed_encrypt and sendCommonOtp uses unsigned_encrypt.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun sendOtp(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<SendCommonOTPResponse>>


    @Headers("requestType:singed_encrypt")
    @POST
    fun verifyOtp(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<VerifyOTPResponse>>


    /**
     * The msisdn travels as a query parameter, not in a body, although the header is the same one
     * the signed POST calls use.
     */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getForgotPinUser(
        @Url url: String,
        @Query("msisdn") msisdn: String,
    ): Call<BaseResponse<EnquiryForgotPinUser>>

    /**
     * Takes nothing but the address, so any identifying data must already be part of the url.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun generateSessionToken(
        @Url url: String,
    ): Call<BaseResponse<GenerateSessionTokenModel>>

    @POST
    @Headers("requestType:unsigned_encrypt")
    fun sendCommonOtp(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<SendCommonOTPResponse>>

    @POST
    @Headers("requestType:singed_encrypt")
    fun verifyCommonOtp(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<VerifyCommonOTPResponse>>

    /**
     * verifyOtp, verifyOtpLegacy and verifyOtpSecondary all decode VerifyOTPResponse; only
     * verifyOtp uses singed_encrypt, while the other two use unsigned_encrypt.
     */
    @POST
    @Headers("requestType:unsigned_encrypt")
    fun verifyOtpLegacy(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<VerifyOTPResponse>>

    @POST
    @Headers("requestType:unsigned_encrypt")
    fun verifyOtpSecondary(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<VerifyOTPResponse>>

    /**
     * Decodes VerifyCommonOTPResponse like verifyCommonOtp, but with the unsigned_encrypt header.
     */
    @POST
    @Headers("requestType:unsigned_encrypt")
    fun verifyOtpUnsigned(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<VerifyCommonOTPResponse>>

    @POST
    @Headers("requestType:unsigned_encrypt")
    fun forgotUsername(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<ForgotUsernameResponse>>

    // Sets a new password; the reset screen posts its states into the same live data as the
    // forgot-username request.
    @POST
    @Headers("requestType:unsigned_encrypt")
    fun resetPassword(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<ForgotUsernameResponse>>

    @POST
    @Headers("requestType:unsigned_encrypt")
    fun verifyForgotOtp(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<VerifyOTPForgotResponse>>

    @POST
    @Headers("requestType:unsigned_encrypt")
    fun validateNinBvn(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<NinBvnValidationResponse>>
}
