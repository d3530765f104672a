package com.zalmevex.africa.selfcare.fragment.myaccount.balanceview.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and currency stay null when unset; expiry defaults to empty.
 */
data class AirtimeBalanceInfo(
    @b_2("expiry")
    var expiry: String = "",
    @b_2("total")
    var total: Double? = null,
    @b_2("displayTotal")
    var displayTotal: Double? = null,
    @b_2("currency")
    var currency: String? = null,
)
