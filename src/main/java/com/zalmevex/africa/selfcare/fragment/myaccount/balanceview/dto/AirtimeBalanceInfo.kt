/*
 * Holds an airtime balance that Gson maps from JSON; expiry defaults to an empty string, while the
 * other three fields default to null.
 */
package com.zalmevex.africa.selfcare.fragment.myaccount.balanceview.dto

import com.google.gson.annotations.SerializedName

data class AirtimeBalanceInfo(
    @SerializedName("expiry")
    var expiry: String = "",
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("displayTotal")
    var displayTotal: Double? = null,
    @SerializedName("currency")
    var currency: String? = null,
)
