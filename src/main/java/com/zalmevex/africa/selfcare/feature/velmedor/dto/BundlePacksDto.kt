package com.zalmevex.africa.selfcare.feature.velmedor.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The defaults give an empty type and an empty pack list when a key is absent.
 */
data class BundlePacksDto(
    @JsonName("bundleType")
    var bundleType: String = "",

    @JsonName("packs")
    var packs: ArrayList<PackDto> = ArrayList()
)
