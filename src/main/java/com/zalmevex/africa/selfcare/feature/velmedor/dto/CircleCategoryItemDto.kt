/*
 * Gson model of one category: its id, display name, normal and selected image URLs, and its bundle
 * groups as BundlePacksDto. The JSON key "bundles" maps to bundleDtos, and reorderBundles stays
 * true unless the JSON sets it.
 */
package com.zalmevex.africa.selfcare.feature.velmedor.dto

import com.google.gson.annotations.SerializedName

data class CircleCategoryItemDto(
    @SerializedName("categoryId")
    var categoryId: String = "",

    @SerializedName("categoryName")
    var categoryName: String = "",

    @SerializedName("imageUrl")
    var imageUrl: String = "",

    @SerializedName("selectedImageUrl")
    var selectedImageUrl: String = "",

    @SerializedName("bundles")
    var bundleDtos: ArrayList<BundlePacksDto> = ArrayList(),

    @SerializedName("reorderBundles")
    var reorderBundles: Boolean = true
)
