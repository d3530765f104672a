/*
 * Holds a video's JSON uri and description, plus a mutable thumbnail that can be set after
 * parsing.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class VideoItem(
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("description")
    val description: String? = null,
    var thumbnail: String? = null
)
