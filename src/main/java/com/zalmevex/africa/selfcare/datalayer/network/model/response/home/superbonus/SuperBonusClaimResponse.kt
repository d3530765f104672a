/*
 * Carries the outcome of a super bonus claim: a success flag, a message, an amount with its
 * currency, and a title. Every field is nullable, so callers must handle missing keys.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName

data class SuperBonusClaimResponse(

    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("title") val title: String? = null
)
{
    /**
     * Spells out every field, so a logged response shows which ones came back null.
     */
    override fun toString(): String =
        "SuperBonusClaimResponse(" +
        "status=$status, " +
        "message=$message, " +
        "amount=$amount, " +
        "currency=$currency, " +
        "title=$title" +
        ")"
}
