/*
 * Gson model that holds a reference number and its category items; JSON fields that are absent
 * keep the empty defaults.
 */
package com.zalmevex.africa.selfcare.feature.velmedor.dto

import com.google.gson.annotations.SerializedName

data class CircleCategoryDto(
    @SerializedName("referenceNumber")
    var referenceNumber: String = "",

    @SerializedName("category")
    var category: ArrayList<CircleCategoryItemDto> = ArrayList()
)
