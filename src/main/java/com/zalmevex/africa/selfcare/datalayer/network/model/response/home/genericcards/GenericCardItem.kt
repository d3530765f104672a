package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields have defaults, so building it without arguments gives empty strings and order 0.
 */
data class GenericCardItem(
    @b_2("title")
    var title: String = "",
    @b_2("uri")
    var uri: String = "",
    @b_2("iconUri")
    var iconUri: String = "",
    @b_2("colorCode")
    var colorCode: String = "",
    @b_2("order")
    var order: Int = 0,
)
