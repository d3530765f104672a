/*
 * Holds the Gson-mapped result of a PIN call: block and status flags, message, status code, error,
 * retry count, validity and a token. Every field is nullable except isPinValid, which falls back
 * to false when the key is absent.
 */
package com.zalmevex.africa.selfcare.feature.pinsettings.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PINGenericData(
    @SerializedName("isUserBlocked")
    var isUserBlocked: Boolean? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("retryCount")
    var retryCount: String? = null,
    @SerializedName("isPinValid")
    val isPinValid: Boolean = false,
    @SerializedName("sqaToken")
    val sqaToken: String? = null,
)
