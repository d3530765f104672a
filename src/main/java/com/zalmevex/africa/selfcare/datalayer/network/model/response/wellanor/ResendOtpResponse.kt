/*
 * Reply to an OTP resend: a message, an otpSent flag and a status flag, each null when its key is
 * absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class ResendOtpResponse(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("otpSent")
    val otpSent: Boolean? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
