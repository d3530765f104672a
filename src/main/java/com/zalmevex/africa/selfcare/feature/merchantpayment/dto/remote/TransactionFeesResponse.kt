/*
 * Gson model of a transaction fees reply. Every field is nullable and defaults to null, so keys
 * absent from the JSON simply stay null.
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote

import com.google.gson.annotations.SerializedName

data class TransactionFeesResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("serviceCharge")
    val serviceCharge: String? = null,
    @SerializedName("benefitTitle")
    val benefitTitle: String? = null,
    @SerializedName("benefitIcon")
    val benefitIcon: String? = null,
    @SerializedName("governmentTaxAmount")
    val governmentTaxAmount: String? = null,
)
