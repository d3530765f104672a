package com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin

import com.google.gson.annotations.SerializedName

/** Reply to a send-OTP request (to a number or an email). */
data class SendCommonOTPResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("otpId")
    var otpId: String? = null,
    @SerializedName("otpResendTime")
    var otpResendTime: Int? = null,
    @SerializedName("clientDeviceId")
    var clientDeviceId: String? = null,
    @SerializedName("consumerTxnId")
    var consumerTxnId: String? = null
)
