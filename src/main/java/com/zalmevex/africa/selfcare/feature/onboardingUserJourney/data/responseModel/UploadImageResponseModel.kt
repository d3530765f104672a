/*
 * Gson maps a JSON reply to an image upload onto these classes: an envelope of code, status and
 * error text wraps a nested Data payload. Properties default to null, so absent keys stay null.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class UploadImageResponseModel(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("responseCode") var responseCode: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("errorMsg")
    var errorMsg:String?=null
) {

    /**
     * This payload has its own Boolean status and message, separate from the envelope's String
     * status and errorMsg.
     */
    @Keep
    data class Data(
        @SerializedName("fileName") var fileName: String? = null,
        @SerializedName("resourceId") var resourceId: String? = null,
        @SerializedName("status")
        var status: Boolean? = null,
        @SerializedName("message")
        var message: String? = null
    )

}
