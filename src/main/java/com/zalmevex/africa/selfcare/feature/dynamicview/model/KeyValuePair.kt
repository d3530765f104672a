/*
 * Holds one key and value entry, which DynamicLinkedViewAction uses as a filter.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to empty strings rather than null.
 */
@Parcelize
data class KeyValuePair(
    @SerializedName("key") var key: String = "",
    @SerializedName("value") var value: String = ""
) : Parcelable
