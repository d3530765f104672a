/*
 * Groups ChargesDTO rows under one operator name; both fields are nullable and default to null
 * when their keys are absent.
 */
package com.zalmevex.africa.selfcare.feature.roaming.model

import com.google.gson.annotations.SerializedName

data class ServiceChargesDTO (
    @SerializedName("operatorName")
    val operatorName:String ?= null,
    @SerializedName("chargesDetails")
    val chargesDetails:List<ChargesDTO>?= null
)
