/*
 * Carries one data balance entry that Gson fills from JSON by key, holding expiry and expiryDays
 * as separate integers and balance beside maxAvailable.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON keep the zero, false or empty defaults.
 */
data class DataBalanceInfo(
    @field:SerializedName(value = "typeId") var typeId: Int = 0,
    @field:SerializedName(value = "unit") var unit: String = "",
    @field:SerializedName(value = "expiry") var expiry: Int = 0,
    @field:SerializedName(value = "expiryDays") var expiryDays: Int = 0,
    @field:SerializedName(value = "balance") var balance: Double = 0.0,
    @field:SerializedName(value = "isInternet") var isInternet: Boolean = false,
    @field:SerializedName(value = "title") var title: String = "",
    @field:SerializedName(value = "maxAvailable") var maxAvailable: Double = 0.0,
    @field:SerializedName(value = "uri") var uri: String = ""
)
