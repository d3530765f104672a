package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a missing value reads as null or false.
 */
data class AMBalanceDto(
    @b_2("balance")
    val balance: String? = null,
    @b_2("currency")
    val currency: String? = null,
    @b_2("havingSufficientBalance")
    val havingSufficientBalance : Boolean = false,
    @b_2("isUserBarred")
    val isUserBarred : Boolean = false,
    @b_2("firstName")
    val firstName : String? = null,
    @b_2("lastName")
    val lastName : String? = null,
)
