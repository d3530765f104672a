package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.banners

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields have defaults, so building it without arguments gives empty strings and order 0.
 */
data class BannerItem(
    @b_2("imgUrl")
    var imgUrl: String = "",
    @b_2("clickUrl")
    var clickUrl: String = "",
    @b_2("displayOrder")
    var displayOrder: Int = 0,
    @b_2("bannerId")
    var bannerId: String = ""
)
