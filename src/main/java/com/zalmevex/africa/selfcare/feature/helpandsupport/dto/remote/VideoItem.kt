package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only thumbnail has no key annotation and is mutable, so it can be filled in after construction.
 */
data class VideoItem(
    @b_2("uri")
    val uri: String? = null,
    @b_2("description")
    val description: String? = null,
    var thumbnail: String? = null
)
