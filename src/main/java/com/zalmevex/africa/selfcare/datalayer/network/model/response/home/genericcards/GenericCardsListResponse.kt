/*
 * Wraps the list under JSON key "cards"; a missing key leaves it null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so it gets no generated equals, copy or toString.
 */
class GenericCardsListResponse(
    @SerializedName("cards")
    var genericCardItemsList: List<GenericCardItem>? = null
)
