/*
 * Maps the header part of the card JSON: its title, uri, action list and nested items.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

import com.zalmevex.africa.selfcare.money.dto.maincard.OverflowItem

data class Header(
    @SerializedName("title") var title: String = "",
    @SerializedName("uri") var uri: String = "",
    @SerializedName("ctas") var ctas: List<Cta>? = null,
    @SerializedName("overflow") val overFlowList: List<OverflowItem>? = null,
    @SerializedName("elreLia") val elreLia: ElreLia? = null
)
