package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Lists default to empty, not null, unlike those in MoreItem.
 */
data class QuickActionCategory(
    @b_2("more") val more: List<String> = emptyList(),
    @b_2("qcId") var qcId: List<String> = listOf(),
    @b_2("title") var title: String = ""
)
