/*
 * Holds the fields Gson writes into a savings account withdrawal request body, with the amounts
 * kept as strings.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The hyphenated key x-consumer-txn-id is bound to xConsumerTxnId through SerializedName, because
 * hyphens cannot appear in a Kotlin identifier.
 */
@Keep
data class SavingsAccountWithdrawRequest(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: String? = null,
    @SerializedName("transactionType")
    var transactionType: String? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
