/*
 * Holds one call-to-action entry that Gson maps from JSON. Every field defaults to an empty
 * string. It is Parcelable, so it can be passed in an Android Bundle or Intent.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills iconUri from either the "iconUri" or the "iconUrl" key. The text field alone is
 * declared nullable.
 */
@Parcelize
data class Cta(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("uri")
    var uri: String = "",
    @SerializedName("position")
    var position: String = "",
    @SerializedName(value = "iconUri", alternate = ["iconUrl"])
    var iconUri: String = "",
    @SerializedName("titleColor")
    var titleColor: String = "",
    @SerializedName("iconName")
    var iconName: String = "",
    @SerializedName("colorCode")
    var colorCode: String = "",
    @SerializedName("number")
    var number: String = "",
    @SerializedName("text")
    var text: String? = ""
) : Parcelable
