/*
 * Pairs a string key with a string value for Gson JSON mapping, and is Parcelable so it can pass
 * through Android Bundles.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValuePair(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("value")
    var value: String = "",
) : Parcelable
