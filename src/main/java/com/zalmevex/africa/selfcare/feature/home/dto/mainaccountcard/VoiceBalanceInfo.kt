/*
 * Carries a balance with its unit, title and uri, mapped from JSON by Gson; missing keys default
 * to empty text or zero.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class VoiceBalanceInfo(
    @SerializedName("unit")
    var unit:String= "",
    @SerializedName("balance")
    var balance: Double = 0.00,
    @SerializedName("title")
    var title:String="",
    @SerializedName("uri")
    var uri:String="")
