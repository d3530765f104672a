/*
 * Describes one quick action as Gson reads it from JSON, with each property bound to the key named
 * in its annotation.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.quickactions

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class QuickActionItem(
    @field:SerializedName("svg_name")
    var svg_name: String? = null,

    @field:SerializedName("show")
    var show: Boolean = true,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("uri")
    var uri: String? = null,

    @field:SerializedName("iconUri")
    var iconUri: String? = null,

    @field:SerializedName("isNew")
    var isNew: Boolean? = false,

    @field:SerializedName("isSecurityQuestionSet")
    val isSecurityQuestionSet: Boolean? = true,
    @field:SerializedName("isAMFeature")
    val isAMFeature: Boolean? = null,
)
