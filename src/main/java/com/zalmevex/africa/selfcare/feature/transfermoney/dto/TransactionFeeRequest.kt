/*
 * Fields that Gson maps to JSON keys via @SerializedName for a fee request; price is a string, and
 * every field defaults to null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionFeeRequest(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("flowType")
    val flowType: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("recipientNumber")
    val recipientNumber: String? = null,
    @SerializedName("srcTxnId")
    val srcTxnId: String? = null
)
