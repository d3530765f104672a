package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so absent keys stay null.
 */
data class SCVerifyOTPEmailResponse(
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("walletToken")
    var walletToken: String? = null
)
