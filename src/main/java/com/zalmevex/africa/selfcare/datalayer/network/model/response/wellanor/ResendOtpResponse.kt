package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * otpSent and status are independent nullable flags, so null must be handled apart from false.
 */
data class ResendOtpResponse(

    @b_2("message")
    val message: String? = null,

    @b_2("otpSent")
    val otpSent: Boolean? = null,

    @b_2("status")
    val status: Boolean? = null
)
