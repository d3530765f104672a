package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Response payload from PayStack javascript.
 */
data class PayStackJSResponse(

    @SerializedName("message") val message: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("trans") val trans: String? = null,
    @SerializedName("transaction") val transaction: String? = null,
    @SerializedName("trxref") val trxref: String? = null,
    @SerializedName("authorizationRequired") val authorizationRequired: Boolean? = null,
    @SerializedName("authorizationType") val authorizationType: String? = null,
    @SerializedName("redirectURL") val redirectURL: String? = null,
    @SerializedName("otpRegex") val otpRegex: String? = null,
    @SerializedName("maxOTPLength") val maxOTPLength: Int? = null
)
