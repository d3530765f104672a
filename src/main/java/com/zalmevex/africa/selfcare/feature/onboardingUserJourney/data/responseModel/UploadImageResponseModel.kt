package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class UploadImageResponseModel(
    @b_2("data") var `data`: Data? = null,
    @b_2("responseCode") var responseCode: String? = null,
    @b_2("status") var status: String? = null,
    @b_2("errorMsg")
    var errorMsg:String?=null
) {

    /**
     * This status is a Boolean, separate from the outer String status. errorMsg sits on the outer
     * model, not here.
     */
    @Keep
    data class Data(
        @b_2("fileName") var fileName: String? = null,
        @b_2("resourceId") var resourceId: String? = null,
        @b_2("status")
        var status: Boolean? = null,
        @b_2("message")
        var message: String? = null
    )

}
