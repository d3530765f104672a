/*
 * Gson model of a service-request submission reply: success flag, message, new request number,
 * creation time and status, each with a default.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class SRSubmitResponse(
    @SerializedName("status")
    val isStatus: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("srNumber")
    val srNumber: Long? = 0,
    @SerializedName("createdDate")
    val createdDate : Long? = 0,
    @SerializedName("srStatus")
    val srStatus : String? = ""
)
