/*
 * A Gson model of an airtime balance with its display total, expiry and currency.
 */
package com.zalmevex.africa.selfcare.features.manageaccount.balance.dto

import com.google.gson.annotations.SerializedName

data class AirtimeBalanceInfo(
    @SerializedName("total")
    val balance: Double = 0.0,

    @SerializedName("displayTotal")
    val displayTotal: Double = 0.0,

    @SerializedName("isInternet")
    val isInternet: Boolean = false,

    @SerializedName("expireTime")
    val expireTime: String = "",

    @SerializedName("currency")
    val currency: String = ""
)
