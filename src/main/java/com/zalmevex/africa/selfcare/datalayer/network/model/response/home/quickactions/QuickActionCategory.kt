/*
 * Gson model of a titled category holding quick action ids; absent keys leave empty lists and an
 * empty title.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions

import com.google.gson.annotations.SerializedName

data class QuickActionCategory(
    @SerializedName("more") val more: List<String> = emptyList(),
    @SerializedName("qcId") var qcId: List<String> = listOf(),
    @SerializedName("title") var title: String = ""
)
