/*
 * Gson-mapped balance and currency, both nullable and mutable after parsing.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class BalanceDto(

    @SerializedName("balance")
    var balance: String? = null,

    @SerializedName("currency")
    var currency: String? = null

)
