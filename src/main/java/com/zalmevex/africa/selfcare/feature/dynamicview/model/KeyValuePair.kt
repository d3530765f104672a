package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Defaults are empty strings rather than null, so a no-argument instance is allowed.
 */
@Parcelize
data class KeyValuePair(
    @b_2("key") var key: String = "",
    @b_2("value") var value: String = ""
) : Parcelable
