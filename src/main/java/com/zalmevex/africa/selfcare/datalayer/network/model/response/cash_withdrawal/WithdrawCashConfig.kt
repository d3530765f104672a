/*
 * Gson response model holding a nullable list of cash-withdrawal options, which stays null when
 * the key is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal

import com.google.gson.annotations.SerializedName

data class WithdrawCashConfig(

    @SerializedName("withdrawCashConfig")
    var withdrawCashConfig: ArrayList<WithdrawCashOptions>? = null
)
