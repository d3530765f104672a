/*
 * Request body with one processInstanceId for an OTP resend; it is non-null with no default.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class ResendOtpRequest (
    @SerializedName("processInstanceId")
    var processInstanceId: String
)
