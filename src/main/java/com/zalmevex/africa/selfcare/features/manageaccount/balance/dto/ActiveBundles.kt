/*
 * A Gson model of one active bundle, with every field falling back to an empty string, zero or
 * false.
 */
package com.zalmevex.africa.selfcare.features.manageaccount.balance.dto

import com.google.gson.annotations.SerializedName

data class ActiveBundles(
    @SerializedName("unit")
    val unit: String = "",

    @SerializedName("expiry")
    val expiry: Long = 0L,

    @SerializedName("total")
    val total: Double = 0.0,

    @SerializedName("isInternet")
    val isInternet: Boolean = false,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("subTitle")
    val subTitle: String = ""
)
