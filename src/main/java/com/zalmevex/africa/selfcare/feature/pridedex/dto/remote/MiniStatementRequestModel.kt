/*
 * Holds the Gson-mapped fields of a mini statement request, all as nullable strings.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * numberTransaction is a string, not a number, and every property defaults to null.
 */
@Keep
data class MiniStatementRequestModel(
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("numberTransaction")
    var numberTransaction: String? = null,
    @SerializedName("transactionType")
    var transactionType: String? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
