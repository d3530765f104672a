/*
 * Describes one money-transfer option read from JSON by Gson, with amount limits, images and
 * sub-categories, and can be passed between Android components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is mutable and has a default, so absent JSON keys keep these values;
 * sub-categories arrive under the key subCategory but are stored in subtag.
 */
@Parcelize
data class TransferMoneyOptions(
    @SerializedName("title")  var title: String? = "",
    @SerializedName("imageUrl")    var imageUrl: String? = "",
    @SerializedName("flowType") var flowType: Int? = 0,
    @SerializedName("minAllowed") var minAllowed: Double = 0.0,
    @SerializedName("maxAllowed") var maxAllowed : Double = 0.0,
    @SerializedName("minSecondaryAllowed") var minSecondaryAllowed : Double = 0.0,
    @SerializedName("maxSecondaryAllowed") var maxSecondaryAllowed: Double = 0.0,
    @SerializedName("selectedImageUrl") var selectedImageUrl:String? = "",
    @SerializedName("tag") var tag: String? = "",
    @SerializedName("showAccountDetails") var showAccountDetails : Boolean = true,
    @SerializedName("subCategory") var subtag: ArrayList<SubCategory>? = null
): Parcelable
