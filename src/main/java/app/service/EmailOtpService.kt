package app.service

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCSendOTPEmailRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCSendOTPEmailResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service that sends the e-mail OTP of wallet onboarding; the full URL comes from the
 * string resources. sendOtpEmail serves the update flow, sendOtpEmailCall the create flow.
 */
interface EmailOtpService {
    @POST
    fun sendOtpEmail(@Url url: String, @Body request: SCSendOTPEmailRequest): Call<BaseResponse<SCSendOTPEmailResponse>>

    @POST
    fun sendOtpEmailCall(@Url url: String, @Body request: SCSendOTPEmailRequest): Call<BaseResponse<SCSendOTPEmailResponse>>
}
