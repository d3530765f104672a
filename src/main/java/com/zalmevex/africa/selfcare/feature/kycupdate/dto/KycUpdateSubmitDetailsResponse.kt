/*
 * Gson model of a submit result: a status flag, false by default, and an optional message.
 */
package com.zalmevex.africa.selfcare.feature.kycupdate.dto

import com.google.gson.annotations.SerializedName

data class KycUpdateSubmitDetailsResponse (
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("message")
    var message:String? = null)
