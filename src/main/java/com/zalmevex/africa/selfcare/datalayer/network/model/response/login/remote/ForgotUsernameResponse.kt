package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so callers must handle a missing status.
 */
data class ForgotUsernameResponse(
    @b_2("status") val status:Boolean? = null,
    @b_2("message") val message:String? = null
)
