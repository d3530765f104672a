/*
 * Gson model of the fetched KYC details: whether KYC is already updated, a message, a DynamicView
 * layout, enabled and disabled SVG icons, a show flag, title, key and terms URI. Every field is
 * nullable, and the JSON name "tncuri" maps to tncUri.
 */
package com.zalmevex.africa.selfcare.feature.kycupdate.dto

import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.google.gson.annotations.SerializedName

data class KycUpdateFetchDetailsResponse(
    @SerializedName("isKYCUpdated")
    val isKYCUpdated: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("viewDetail")
    val viewDetail:DynamicView? = null,
    @SerializedName("svgIconDisabled")
    val svgIconDisabled: String? = "",
    @SerializedName("show")
    val show: Boolean? = false,
    @SerializedName("svgIcon")
    val svgIcon: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("key")
    val key: String? = "",
    @SerializedName("tncuri")
    val tncUri: String? = ""
)
