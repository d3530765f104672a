package otp

import androidx.lifecycle.MutableLiveData
import api2.AuthApi
import app.di2.LiveDataUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.google.gson.JsonObject

/** OTP requests of the forgot-password screen (email-or-phone entry). */
object OtpRequests {

    /**
     * Sends the forgot-password OTP to the number or email the user entered: device headers, then
     * the entry as msisdn with otpMode "SMS", to the common send-OTP endpoint. The result (a
     * SendCommonOTPResponse with its otpId) goes to [response].
     */
    @JvmStatic
    fun sendForgotPasswordOtp(response: MutableLiveData<*>, input: String) {
        val url = AppUtils.getBaseUrl(2132019585)
        val params = JsonObject()
        val headers = DeviceUtils.getDeviceInfo()
        for (key in headers.keys) {
            params.addProperty(key, headers[key])
        }
        params.addProperty("msisdn", input)
        params.addProperty("otpMode", "SMS")
        val api = LiveDataUtils.createService(
            response,
            ResultState.Loading(SendCommonOTPResponse()),
            AuthApi::class.java,
            "create(...)"
        )
        LiveDataUtils.enqueue(response, api.sendCommonOtp(url, params))
    }
}
