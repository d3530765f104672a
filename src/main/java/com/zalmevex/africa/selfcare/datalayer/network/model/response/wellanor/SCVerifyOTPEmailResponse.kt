/*
 * Gson maps an email OTP verification reply onto this class: a status, a message and a wallet
 * token, each null when absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class SCVerifyOTPEmailResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("walletToken")
    var walletToken: String? = null
)
