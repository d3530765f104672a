/*
 * Reply to the email OTP send, giving status, message and clientDeviceId, each nullable and
 * defaulting to null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class SCSendOTPEmailResponse(

    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("clientDeviceId")
    var clientDeviceId: String? = null,
)
