/*
 * Holds one data balance entry that Gson reads from the keys named below, with empty, zero or
 * false defaults for each field.
 */
package com.zalmevex.africa.selfcare.features.manageaccount.balance.dto

import com.google.gson.annotations.SerializedName

data class DataBalanceInfo(
    @SerializedName("unit")
    val unit: String = "",

    @SerializedName("total")
    val total: Double = 0.0,

    @SerializedName("displayTotal")
    val displayTotal: Double = 0.0,

    @SerializedName("isInternet")
    val isInternet: Boolean = false,

    @SerializedName("title")
    val title: String = "",
)
