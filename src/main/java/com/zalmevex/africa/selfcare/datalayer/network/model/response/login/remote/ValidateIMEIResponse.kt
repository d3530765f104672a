package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null, so a missing status is neither true nor false.
 */
data class ValidateIMEIResponse(
    @b_2("message")
    val message:String? = null ,
    @b_2("status")
    val status:Boolean? = null
)
