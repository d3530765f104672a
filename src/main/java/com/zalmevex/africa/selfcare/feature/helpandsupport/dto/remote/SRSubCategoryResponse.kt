/*
 * Gson model that wraps the optional list of service-request subcategories.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class SRSubCategoryResponse(
    @SerializedName("subCategory")
    val subCategory: List<SRSubCategoryItem>? = null
)
