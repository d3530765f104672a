package com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin

import com.google.gson.annotations.SerializedName

/** Reply to a verify-OTP request; a verified OTP carries a token. */
data class VerifyCommonOTPResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("ott")
    var ott: String? = null,
    @SerializedName("accountSet")
    var accountSet: Boolean? = null
)
