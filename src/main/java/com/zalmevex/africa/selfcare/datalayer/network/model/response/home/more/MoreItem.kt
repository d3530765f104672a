/*
 * One navigation entry parsed by Gson; the child and deeplink lists hold the same type, so a
 * response can form a tree of entries.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.more

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; absent keys keep these
 * defaults, but an explicit JSON null still sets a nullable field to null.
 */
data class MoreItem(
    @SerializedName("hasChildren") var hasChildren: Boolean = false,
    @SerializedName("show") var show: Boolean = false,
    @SerializedName("title") var title: String? = "",
    @SerializedName("showListing") var showListing: Boolean = false,
    @SerializedName("iconUri") var iconUri: String? = "",
    @SerializedName("uri") var uri: String? = "",
    @SerializedName("childItemsList") val childItemsList: List<MoreItem>? = null,
    @SerializedName("deeplinks") val deeplinks: List<MoreItem>? = null,
    @SerializedName("isSecurityQuestionSet") val isSecurityQuestionSet: Boolean = false,
    @SerializedName("isAMFeature") val isAMFeature: Boolean = false
)
