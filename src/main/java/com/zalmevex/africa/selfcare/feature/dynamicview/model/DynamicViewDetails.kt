package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Both properties default to null, so callers must handle missing views.
 */
@Parcelize
data class DynamicViewDetails(
    @b_2(DynamicViewDetailsKey.views) var views: List<DynamicView>? = null,
    @b_2(DynamicViewDetailsKey.value) var value: String? = null
):Parcelable
