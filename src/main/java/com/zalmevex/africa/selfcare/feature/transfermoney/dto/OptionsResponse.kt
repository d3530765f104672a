/*
 * Wraps a nullable status flag, a master-code type and a list of OptionsDto entries, all read by
 * Gson.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class OptionsResponse(
    @SerializedName("status")
    val status: Boolean?=false,
    @SerializedName("masterCodeType")
    val masterCodeType: String?=null,
    @SerializedName("masterCodes")
    val masterCodes: List<OptionsDto>?=null,
)
