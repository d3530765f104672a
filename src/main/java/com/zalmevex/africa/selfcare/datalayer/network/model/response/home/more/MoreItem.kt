package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.more

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both childItemsList and deeplinks hold MoreItem again, so one item can carry a whole subtree.
 * Both default to null, not empty.
 */
data class MoreItem(
    @b_2("hasChildren") var hasChildren: Boolean = false,
    @b_2("show") var show: Boolean = false,
    @b_2("title") var title: String? = "",
    @b_2("showListing") var showListing: Boolean = false,
    @b_2("iconUri") var iconUri: String? = "",
    @b_2("uri") var uri: String? = "",
    @b_2("childItemsList") val childItemsList: List<MoreItem>? = null,
    @b_2("deeplinks") val deeplinks: List<MoreItem>? = null,
    @b_2("isSecurityQuestionSet") val isSecurityQuestionSet: Boolean = false,
    @b_2("isAMFeature") val isAMFeature: Boolean = false
)
