package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * PayStackSavedCardsResponse data model.
 */
data class PayStackSavedCardsResponse(

    @b_2("cardList") val cardList: List<PayStackSavedCard>? = null,
    @b_2("paystackRedirectUrl") val paystackRedirectUrl: String? = null,
    @b_2("showSavedCards") val showSavedCards: Boolean? = null
)
