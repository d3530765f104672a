/*
 * Holds one banner that Gson fills from same-named JSON keys; a missing key leaves its
 * empty-string or zero default.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.banners

import com.google.gson.annotations.SerializedName

data class BannerItem(
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("clickUrl")
    var clickUrl: String = "",
    @SerializedName("displayOrder")
    var displayOrder: Int = 0,
    @SerializedName("bannerId")
    var bannerId: String = ""
)
