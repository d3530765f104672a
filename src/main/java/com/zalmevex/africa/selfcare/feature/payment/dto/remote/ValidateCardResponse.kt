/*
 * Holds the card-validation reply that Gson fills by the serialized names; every field is nullable
 * and defaults to null, so a key absent from the JSON stays null.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

data class ValidateCardResponse(
    @SerializedName("authorizationType")
    val authorizationType: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("redirectURL")
    val redirectURL: String? = null,

    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("transactionId")
    val transactionId: String? = null,

    @SerializedName("otpRegex")
    val otpRegex: String? = null,

    @SerializedName("maxOTPLength")
    val maxOTPLength: Int? = null
)
