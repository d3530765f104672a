/*
 * Gson model that pairs a bundle type with its packs; JSON fields that are absent keep the empty
 * defaults.
 */
package com.zalmevex.africa.selfcare.feature.velmedor.dto

import com.google.gson.annotations.SerializedName

data class BundlePacksDto(
    @SerializedName("bundleType")
    var bundleType: String = "",

    @SerializedName("packs")
    var packs: ArrayList<PackDto> = ArrayList()
)
