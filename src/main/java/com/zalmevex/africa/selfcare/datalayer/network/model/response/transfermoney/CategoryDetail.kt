/*
 * Gson-mapped category entry; every field is nullable and stays null when its key, such as
 * "iconurl", is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName

data class CategoryDetail(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("iconurl")
    val iconUrl: String? = null,
    @SerializedName("categoryCode")
    val categoryCode: String? = null,
    @SerializedName("category")
    val category: String? = null
)
