/*
 * Holds one account's details as Gson reads them from JSON, each field keyed by its serialized
 * name.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable, so a JSON null can still reach them despite the empty-string defaults.
 */
data class TransactionAccountDto(
    @SerializedName("msisdn") val msisdn: String? = "",
    @SerializedName("product") val product: String? = "",
    @SerializedName("lineType") val lineType: String? = "",
    @SerializedName("nickName") val nickName: String? = "",
    @SerializedName("iconUrl") val iconUrl: String? = "",
    @SerializedName("accountType") val accountType: String? = ""
)
