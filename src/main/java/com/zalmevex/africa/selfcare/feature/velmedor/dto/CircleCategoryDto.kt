package com.zalmevex.africa.selfcare.feature.velmedor.dto

import json.JsonName

/**
 * When "category" is absent, the default is an empty list rather than null.
 */
data class CircleCategoryDto(
    @JsonName("referenceNumber")
    var referenceNumber: String = "",

    @JsonName("category")
    var category: ArrayList<CircleCategoryItemDto> = ArrayList()
)
