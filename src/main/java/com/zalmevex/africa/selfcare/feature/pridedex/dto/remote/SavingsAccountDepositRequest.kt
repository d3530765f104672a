package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Every value, amounts included, is a nullable String that defaults to null, so any field left
 * unset stays null.
 */
@Keep
data class SavingsAccountDepositRequest(
    @field:b_2("amount")
    var amount: String? = null,
    @field:b_2("countryCode")
    var countryCode: String? = null,
    @field:b_2("currency")
    var currency: String? = null,
    @field:b_2("pin")
    var pin: String? = null,
    @field:b_2("totalAmount")
    var totalAmount: String? = null,
    @field:b_2("transactionType")
    var transactionType: String? = null,
    @field:b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
