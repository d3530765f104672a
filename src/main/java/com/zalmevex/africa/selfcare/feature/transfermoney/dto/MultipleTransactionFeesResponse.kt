package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

// Response data class
data class MultipleTransactionFeesResponse(
    @SerializedName ("benefitIcon")
    val benefitIcon : String? = null,
    @SerializedName("benefitTitle")
    val benefitTitle : String? = null,
    @SerializedName("totalTxnAmount")
    val totalAmountWithoutCharges : String? = null,
    @SerializedName("totalCharges")
    val totalCharges : String? = null,
    @SerializedName("totalPayableAmount")
    val totalPayableAmount : String? = null,
    @SerializedName("transactionFees")
    val transactionFees : List<TransactionFee>? = null
)
