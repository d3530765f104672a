package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards

import com.google.gson.annotations.SerializedName as b_2

/**
 * This is not a data class, so instances compare by identity rather than contents.
 */
class GenericCardsListResponse(
    @b_2("cards")
    var genericCardItemsList: List<GenericCardItem>? = null
)
