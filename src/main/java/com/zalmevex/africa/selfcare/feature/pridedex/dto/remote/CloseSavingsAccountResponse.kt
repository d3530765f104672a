/*
 * Result of closing a savings account as Gson reads it; all fields are nullable, so absent keys
 * stay null.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CloseSavingsAccountResponse(
    @SerializedName("closed")
    var closed: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null
)
