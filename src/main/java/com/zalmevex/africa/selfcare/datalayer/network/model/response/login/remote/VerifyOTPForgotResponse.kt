package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so callers must null-check status before use.
 */
data class VerifyOTPForgotResponse(
    @b_2("isUserBlocked")
    val isUserBlocked: Boolean? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("status")
    val status: Boolean? = null,
    @b_2("statusCode")
    val statusCode: String? = null
)
