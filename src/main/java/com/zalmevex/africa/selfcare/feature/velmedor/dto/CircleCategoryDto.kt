package com.zalmevex.africa.selfcare.feature.velmedor.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * When "category" is absent, the default is an empty list rather than null.
 */
data class CircleCategoryDto(
    @JsonName("referenceNumber")
    var referenceNumber: String = "",

    @JsonName("category")
    var category: ArrayList<CircleCategoryItemDto> = ArrayList()
)
