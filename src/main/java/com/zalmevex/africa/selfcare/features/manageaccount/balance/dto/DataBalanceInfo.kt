package com.zalmevex.africa.selfcare.features.manageaccount.balance.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All parameters have defaults, so a no-argument constructor exists.
 */
data class DataBalanceInfo(
    @b_2("unit")
    val unit: String = "",

    @b_2("total")
    val total: Double = 0.0,

    @b_2("displayTotal")
    val displayTotal: Double = 0.0,

    @b_2("isInternet")
    val isInternet: Boolean = false,

    @b_2("title")
    val title: String = "",
)
