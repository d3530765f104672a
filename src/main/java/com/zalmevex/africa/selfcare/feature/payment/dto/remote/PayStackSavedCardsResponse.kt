package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * PayStackSavedCardsResponse data model.
 */
data class PayStackSavedCardsResponse(

    @SerializedName("cardList") val cardList: List<PayStackSavedCard>? = null,
    @SerializedName("paystackRedirectUrl") val paystackRedirectUrl: String? = null,
    @SerializedName("showSavedCards") val showSavedCards: Boolean? = null
)
