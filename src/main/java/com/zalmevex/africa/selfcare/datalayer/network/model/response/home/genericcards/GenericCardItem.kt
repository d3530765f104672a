/*
 * Holds one generic card that Gson fills from same-named JSON keys: a title, two URI strings, a
 * colour code string and an order number.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key leaves an empty string or zero.
 */
data class GenericCardItem(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("uri")
    var uri: String = "",
    @SerializedName("iconUri")
    var iconUri: String = "",
    @SerializedName("colorCode")
    var colorCode: String = "",
    @SerializedName("order")
    var order: Int = 0,
)
