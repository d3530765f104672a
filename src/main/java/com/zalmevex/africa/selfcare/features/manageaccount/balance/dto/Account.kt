/*
 * A Gson model of one account's balances: lob and siNumber default to empty, while the airtime,
 * data and bundle parts stay null when absent.
 */
package com.zalmevex.africa.selfcare.features.manageaccount.balance.dto

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("lob")
    val lob: String = "",

    @SerializedName("siNumber")
    var siNumber: String = "",

    @SerializedName("airtimeBalanceInfo")
    val airtimeBalanceInfo: AirtimeBalanceInfo? = null,

    @SerializedName("dataBalanceInfo")
    val dataBalanceInfo: DataBalanceInfo? = null,

    @SerializedName("activeBundlesList")
    val activeBundlesList: ArrayList<ActiveBundles>? = null
)
