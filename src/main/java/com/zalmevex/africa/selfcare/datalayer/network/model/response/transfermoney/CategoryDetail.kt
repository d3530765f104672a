package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null; the key "iconurl" is lowercase, unlike iconUrl.
 */
data class CategoryDetail(
    @b_2("color")
    val color: String? = null,
    @b_2("iconurl")
    val iconUrl: String? = null,
    @b_2("categoryCode")
    val categoryCode: String? = null,
    @b_2("category")
    val category: String? = null
)
