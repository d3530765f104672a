package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.more

import com.google.gson.annotations.SerializedName as b_2

/**
 * The Kotlin name differs from its serialized key "navigationItemsList".
 */
data class MoreListResponse(
    @b_2("navigationItemsList") var moreItemsList: List<MoreItem>? = null
)
