/*
 * Describes one biller that Gson reads from the billers list, with its display text, a code, an
 * icon URL and a URI.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.google.gson.annotations.SerializedName

/**
 * Any field missing from the JSON stays null.
 */
data class PaybillQuickActionItem(
    @SerializedName("title")
    var title: String? = null ,
    @SerializedName("name")
    var name: String? = null ,
    @SerializedName("description")
    var description: String? = null ,
    @SerializedName("code")
    var code: String? = null ,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("uri")
    val uri: String? = null
)
