package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a Service Request category with its sub categories.
 */
@Parcelize
data class SRCategoryItem(
    @b_2("title") val title: String? = null,
    @b_2("parentCategory") val parentCategory: String? = null,
    @b_2("uri") val uri: String? = null,
    @b_2("parentId") val parentId: Int? = null,
    @b_2("subCategory") val subCategory: List<SRSubCategoryItem>? = null,
    var selected: Boolean = false
) : Parcelable
