/*
 * Carries the parsed quick actions payload: items from the cards key mapped by string key, and an
 * optional category list that stays null when the key is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions

import com.google.gson.annotations.SerializedName

data class QuickActionsListResponse(

    @SerializedName("cards")
    var cardsResponse: Map<String, QuickActionItem> = mapOf(),

    @SerializedName("category")
    var categoryResponse: List<QuickActionCategory>? = null

)
