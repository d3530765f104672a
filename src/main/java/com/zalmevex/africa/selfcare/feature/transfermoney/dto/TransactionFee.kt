/*
 * Maps fee quote fields to JSON keys through Gson's @SerializedName; the tax, service charge and
 * amount arrive as strings, not numbers, so callers must parse them, and any field may be null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionFee(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("governmentTaxAmount")
    val governmentTaxAmount: String? = null,
    @SerializedName("serviceCharge")
    val serviceCharge: String? = null,
    @SerializedName("showCharges")
    val showCharges: Boolean? = null,
    @SerializedName("srcTxnId")
    val srcTxnId: String? = null,
    @SerializedName("txnAmount")
    val txnAmount: String? = null
)
