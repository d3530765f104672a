/*
 * Gson-mapped OTP-send reply; each field is nullable and stays null when its JSON key is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class SendOtpNewResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("otpId")
    val otpId: String? = null,
    @SerializedName("message")
    val message: String? = null
)
