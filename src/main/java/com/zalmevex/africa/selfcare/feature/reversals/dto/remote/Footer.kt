/*
 * Holds one footer entry from the reversal response as Gson parses it; every field may be missing,
 * and the class is Parcelable so it can be passed in a Bundle.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Footer(
    @SerializedName("position")
    val position : String? = null,
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("titleColor")
    val titleColor : String? = null
): Parcelable
