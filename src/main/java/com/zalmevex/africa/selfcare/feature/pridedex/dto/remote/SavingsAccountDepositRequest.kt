/*
 * Request body that Gson writes as JSON for a savings account deposit, with every value sent as a
 * nullable string. The transaction id uses the hyphenated key x-consumer-txn-id.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SavingsAccountDepositRequest(
    @field:SerializedName("amount")
    var amount: String? = null,
    @field:SerializedName("countryCode")
    var countryCode: String? = null,
    @field:SerializedName("currency")
    var currency: String? = null,
    @field:SerializedName("pin")
    var pin: String? = null,
    @field:SerializedName("totalAmount")
    var totalAmount: String? = null,
    @field:SerializedName("transactionType")
    var transactionType: String? = null,
    @field:SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
