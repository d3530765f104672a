package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers must tell an absent status apart from false.
 */
data class ValidateCardResponse(
    @b_2("authorizationType")
    val authorizationType: String? = null,

    @b_2("message")
    val message: String? = null,

    @b_2("redirectURL")
    val redirectURL: String? = null,

    @b_2("status")
    val status: Boolean? = null,

    @b_2("transactionId")
    val transactionId: String? = null,

    @b_2("otpRegex")
    val otpRegex: String? = null,

    @b_2("maxOTPLength")
    val maxOTPLength: Int? = null
)
