package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response payload from PayStack javascript.
 */
data class PayStackJSResponse(

    @b_2("message") val message: String? = null,
    @b_2("reference") val reference: String? = null,
    @b_2("status") val status: String? = null,
    @b_2("trans") val trans: String? = null,
    @b_2("transaction") val transaction: String? = null,
    @b_2("trxref") val trxref: String? = null,
    @b_2("authorizationRequired") val authorizationRequired: Boolean? = null,
    @b_2("authorizationType") val authorizationType: String? = null,
    @b_2("redirectURL") val redirectURL: String? = null,
    @b_2("otpRegex") val otpRegex: String? = null,
    @b_2("maxOTPLength") val maxOTPLength: Int? = null
)
