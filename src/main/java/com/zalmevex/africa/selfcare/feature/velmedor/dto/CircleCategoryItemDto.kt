package com.zalmevex.africa.selfcare.feature.velmedor.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * An absent "reorderBundles" key defaults to true. The "bundles" key is read into bundleDtos.
 */
data class CircleCategoryItemDto(
    @JsonName("categoryId")
    var categoryId: String = "",

    @JsonName("categoryName")
    var categoryName: String = "",

    @JsonName("imageUrl")
    var imageUrl: String = "",

    @JsonName("selectedImageUrl")
    var selectedImageUrl: String = "",

    @JsonName("bundles")
    var bundleDtos: ArrayList<BundlePacksDto> = ArrayList(),

    @JsonName("reorderBundles")
    var reorderBundles: Boolean = true
)
