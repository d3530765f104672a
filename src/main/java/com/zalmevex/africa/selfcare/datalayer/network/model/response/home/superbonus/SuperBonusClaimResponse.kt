package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null status is neither success nor failure, so callers must check for it.
 */
data class SuperBonusClaimResponse(

    @b_2("status") val status: Boolean? = null,
    @b_2("message") val message: String? = null,
    @b_2("amount") val amount: Double? = null,
    @b_2("currency") val currency: String? = null,
    @b_2("title") val title: String? = null
)
{
    /**
     * This replaces the generated toString, so keep it in step with the fields.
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
