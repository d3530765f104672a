package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Amounts are held as Strings, not numbers. The hyphenated key "x-consumer-txn-id" maps to
 * xConsumerTxnId.
 */
@Keep
data class SavingsAccountWithdrawRequest(
    @b_2("amount")
    var amount: String? = null,
    @b_2("countryCode")
    var countryCode: String? = null,
    @b_2("currency")
    var currency: String? = null,
    @b_2("pin")
    var pin: String? = null,
    @b_2("totalAmount")
    var totalAmount: String? = null,
    @b_2("transactionType")
    var transactionType: String? = null,
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
