package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pay Stack saved card data.
 */
@Parcelize
data class PayStackSavedCard(

    @b_2("authorizationCode") val authorizationCode: String? = null,
    @b_2("bank") val bank: String? = null,
    @b_2("cardType") val cardType: String? = null,
    @b_2("label") val label: String? = null,
    @b_2("signature") val signature: String? = null,
    @b_2("iconUrl") val iconUrl: String? = null,
    var isSelected: Boolean? = false
) : Parcelable
