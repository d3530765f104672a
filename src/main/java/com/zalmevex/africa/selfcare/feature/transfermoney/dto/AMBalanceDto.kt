/*
 * Gson-mapped balance reply: balance, currency, sufficiency and barred flags, and holder names.
 * Every property has a default, so fields absent from the JSON keep those values.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class AMBalanceDto(
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("havingSufficientBalance")
    val havingSufficientBalance : Boolean = false,
    @SerializedName("isUserBarred")
    val isUserBarred : Boolean = false,
    @SerializedName("firstName")
    val firstName : String? = null,
    @SerializedName("lastName")
    val lastName : String? = null,
)
