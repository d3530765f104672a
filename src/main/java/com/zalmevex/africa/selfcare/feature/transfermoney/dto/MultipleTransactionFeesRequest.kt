package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

// Request data class
data class MultipleTransactionFeesRequest(
    @SerializedName("recipients")
    val recipients: List<TransactionFeeRequest>
)
