package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a Service Request category with its sub categories.
 */
@Parcelize
data class SRCategoryItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("parentCategory") val parentCategory: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("parentId") val parentId: Int? = null,
    @SerializedName("subCategory") val subCategory: List<SRSubCategoryItem>? = null,
    var selected: Boolean = false
) : Parcelable
