/*
 * Groups quick action items into a main list and a more list under one title.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions

data class QuickActionUIModel(
    val quickItemList: List<QuickActionItem> = listOf(),
    val quickMoreItemList: List<QuickActionItem> = listOf(),
    var title: String = ""
)
