/*
 * Gson-mapped OTP verification reply: a success flag plus an optional message.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import com.google.gson.annotations.SerializedName

data class KycVerifyOtp(
    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("message")
    var message: String? = null)
