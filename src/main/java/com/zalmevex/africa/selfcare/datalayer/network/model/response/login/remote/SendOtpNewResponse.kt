package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Status is nullable, so callers must treat null separately from false.
 */
data class SendOtpNewResponse(
    @b_2("status")
    val status: Boolean? = null,
    @b_2("otpId")
    val otpId: String? = null,
    @b_2("message")
    val message: String? = null
)
