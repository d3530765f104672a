/*
 * Holds the reply to a BVN OTP check: status and message, completion and OTP-verification flags,
 * and gender and dob as plain strings.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a key missing from the JSON leaves it null.
 */
data class BVNVerifyOTPResponse(

    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null,

    @SerializedName("otpVerification")
    var otpVerification: Boolean? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("dob")
    var dob: String? = null,
)
