/*
 * Holds a Gson-parsed reply: a status flag that defaults to false, and an optional message.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import com.google.gson.annotations.SerializedName

data class KycSendOtp(
    @SerializedName("status")  var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
)
