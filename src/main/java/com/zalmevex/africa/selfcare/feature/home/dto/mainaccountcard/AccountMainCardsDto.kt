package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the list of main cards, the unreadCount and the position of the visible card.
 */
data class AccountMainCardsDto(
    @SerializedName("mainCard") var mainCards: List<GSMMainAccountCard> = emptyList(),
    @SerializedName("unreadCount") var unreadCount: Int? = 0,
    var visibleCardPosition:Int = 0
)
