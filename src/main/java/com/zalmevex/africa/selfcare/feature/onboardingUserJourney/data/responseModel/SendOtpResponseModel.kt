package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class SendOtpResponseModel(
    @b_2("data") var `data`: Data? = null,
    @b_2("responseCode") var responseCode: String? = null,
    @b_2("status") var status: String? = null
) {
    @Keep
    data class Data(
        @b_2("message") var message: String? = null,
        @b_2("otpExpiryTime") var otpExpiryTime: Int? = null,
        @b_2("otpId") var otpId: String? = null,
        @b_2("status") var status: Boolean? = null,
        @b_2("statusCode") var statusCode: String? = null
    )
}
