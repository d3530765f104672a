/*
 * Maps a JSON response holding a blocked-user flag, a message, a status flag and a string status
 * code, and any key missing from the JSON leaves its field null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class VerifyOTPForgotResponse(
    @SerializedName("isUserBlocked")
    val isUserBlocked: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null
)
