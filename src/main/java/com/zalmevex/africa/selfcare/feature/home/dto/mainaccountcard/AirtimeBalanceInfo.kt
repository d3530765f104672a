/*
 * Carries one airtime balance entry that Gson fills from JSON, matching each backing field to its
 * annotated key.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON keep the zero, false or empty defaults.
 */
data class AirtimeBalanceInfo(
    @field:SerializedName(value = "balance") var balance: Double = 0.0,
    @field:SerializedName(value = "mainAccount") var mainAccount: Boolean = false,
    @field:SerializedName(value = "expireTime") var expireTime: Long = 0,
    @field:SerializedName(value = "title") var title: String = "",
    @field:SerializedName(value = "currency") var currency: String = "",
    @field:SerializedName(value = "uri") var uri: String = ""
)
