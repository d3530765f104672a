package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a nested Service Request subCategory.
 */
@Parcelize
data class SRSubCategoryItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("id") val id: Int? = null
) : Parcelable
