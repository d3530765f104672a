/*
 * Maps the JSON otherBankList array onto OtherBankData, a nullable list of BankData.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class OtherBanks(
    @SerializedName("otherBankList")
    val OtherBankData: List<BankData>?=null,
)
