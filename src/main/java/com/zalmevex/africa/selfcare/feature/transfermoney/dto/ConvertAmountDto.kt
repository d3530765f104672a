/*
 * Holds the Gson-mapped reply of a currency conversion: the rate, the converted amount and a
 * session id.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class ConvertAmountDto(
    @SerializedName("fxRate")
    val fxRate:String ?= null,
    @SerializedName("amountAfterConversion")
    val amountAfterConversion:String?= null,
    @SerializedName("sessionId")
    val sessionId: String ?= null
)
