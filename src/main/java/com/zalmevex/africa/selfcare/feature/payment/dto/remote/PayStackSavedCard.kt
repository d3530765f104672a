package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pay Stack saved card data.
 */
@Parcelize
data class PayStackSavedCard(

    @SerializedName("authorizationCode") val authorizationCode: String? = null,
    @SerializedName("bank") val bank: String? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    var isSelected: Boolean? = false
) : Parcelable
