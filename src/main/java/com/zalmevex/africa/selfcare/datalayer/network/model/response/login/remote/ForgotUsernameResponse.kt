/*
 * Gson maps the JSON keys status and message into these two nullable fields.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class ForgotUsernameResponse(
    @SerializedName("status") val status:Boolean? = null,
    @SerializedName("message") val message:String? = null
)
