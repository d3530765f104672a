package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * processInstanceId is non-null and has no default, so every construction must supply it.
 */
data class ResendOtpRequest (
    @b_2("processInstanceId")
    var processInstanceId: String
)
