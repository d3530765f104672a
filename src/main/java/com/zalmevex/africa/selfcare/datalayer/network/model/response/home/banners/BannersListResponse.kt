package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.banners

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list defaults to null, not empty, so readers must handle null.
 */
data class BannersListResponse(
    @b_2("banners")
    var bannerItemsList: List<BannerItem>? = null
)
