/*
 * Describes one action linked to a view, read from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON names come from LinkedViewActionKey, with "id" filling viewId, and every field defaults to
 * null when its key is absent.
 */
@Parcelize
data class DynamicLinkedViewAction(
    @SerializedName(LinkedViewActionKey.id)  internal var viewId: String? = null,
    @SerializedName(LinkedViewActionKey.values) internal var values: List<String>? = null,
    @SerializedName(LinkedViewActionKey.actionList) var actionList: List<String>? = null,
    @SerializedName(LinkedViewActionKey.filters) var filters: List<KeyValuePair>? = null
):Parcelable
