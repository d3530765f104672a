/*
 * Holds the fields of a savings-account creation request as nullable strings, including amounts,
 * fees, flags and the PIN, each sent under its @SerializedName key by Gson.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateSavingsAccountRequest(
    @SerializedName("addFavourite")
    var addFavourite: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("externalId")
    var externalId: String? = null,
    @SerializedName("governmentTaxAmount")
    var governmentTaxAmount: String? = null,
    @SerializedName("hasCampaignStarted")
    var hasCampaignStarted: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: String? = null,
    @SerializedName("transactionFee")
    var transactionFee: String? = null,
    @SerializedName("transactionType")
    var transactionType: String? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
