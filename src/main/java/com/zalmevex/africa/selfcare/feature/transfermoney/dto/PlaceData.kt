/*
 * Gson-mapped place record, parcelable so it can travel between Android components, whose child
 * places nest as the same type.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON key placeImg fills imageUrl and states fills stateData; every field is nullable and
 * defaults to null.
 */
@Parcelize
data class PlaceData(

    @SerializedName("placeName") val placeName: String? = null,
    @SerializedName("placeCode") val placeCode: String? = null,
    @SerializedName("placeImg") val imageUrl: String? = null,
    @SerializedName("states") val stateData: List<PlaceData>? = null
) : Parcelable
