/*
 * Pairs a list of dynamic views with one string value, and is parcelable so it can be handed
 * between screens.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON keys come from DynamicViewDetailsKey, and both fields stay null when missing.
 */
@Parcelize
data class DynamicViewDetails(
    @SerializedName(DynamicViewDetailsKey.views) var views: List<DynamicView>? = null,
    @SerializedName(DynamicViewDetailsKey.value) var value: String? = null
):Parcelable
