package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a nested Service Request subCategory.
 */
@Parcelize
data class SRSubCategoryItem(
    @b_2("title") val title: String? = null,
    @b_2("id") val id: Int? = null
) : Parcelable
