package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Balance is kept as a String, and both fields default to null.
 */
data class BalanceDto(

    @b_2("balance")
    var balance: String? = null,

    @b_2("currency")
    var currency: String? = null

)
