/*
 * Wraps the list under JSON key "banners"; a missing key leaves it null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.banners

import com.google.gson.annotations.SerializedName

data class BannersListResponse(
    @SerializedName("banners")
    var bannerItemsList: List<BannerItem>? = null
)
