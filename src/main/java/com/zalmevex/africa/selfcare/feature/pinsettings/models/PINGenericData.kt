package com.zalmevex.africa.selfcare.feature.pinsettings.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class PINGenericData(
    @b_2("isUserBlocked")
    var isUserBlocked: Boolean? = null,
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("statusCode")
    var statusCode: String? = null,
    @b_2("error")
    var error: String? = null,
    @b_2("retryCount")
    var retryCount: String? = null,
    @b_2("isPinValid")
    val isPinValid: Boolean = false,
    @b_2("sqaToken")
    val sqaToken: String? = null,
)
