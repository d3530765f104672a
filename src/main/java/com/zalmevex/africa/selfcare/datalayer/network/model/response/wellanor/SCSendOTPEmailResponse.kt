package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are mutable and nullable, so each must be null-checked before use.
 */
data class SCSendOTPEmailResponse(

    @b_2("status")
    var status: Boolean? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("clientDeviceId")
    var clientDeviceId: String? = null,
)
