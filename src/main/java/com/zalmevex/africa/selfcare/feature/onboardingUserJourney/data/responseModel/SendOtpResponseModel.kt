/*
 * Gson fills these classes from a JSON reply: an outer envelope of code and status strings wraps a
 * nested Data payload. Every property is nullable with a null default, so missing keys stay null.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class SendOtpResponseModel(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("responseCode") var responseCode: String? = null,
    @SerializedName("status") var status: String? = null
) {
    /**
     * Here status is a Boolean, while the envelope's status under the same key is a String.
     */
    @Keep
    data class Data(
        @SerializedName("message") var message: String? = null,
        @SerializedName("otpExpiryTime") var otpExpiryTime: Int? = null,
        @SerializedName("otpId") var otpId: String? = null,
        @SerializedName("status") var status: Boolean? = null,
        @SerializedName("statusCode") var statusCode: String? = null
    )
}
