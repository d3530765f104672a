/*
 * Holds a savings-account transaction result as Gson reads it, with status flags, display texts, a
 * transaction id and an ordered list of key/value detail rows. Every property is nullable with a
 * null default. Missing keys therefore stay null, and Kotlin provides a no-argument constructor
 * for deserialization.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CommonSavingsAccountTransactionResponse(
    @SerializedName("accountCreationStatus")
    var accountCreationStatus: String? = null,
    @SerializedName("actionButtonText")
    var actionButtonText: String? = null,
    @SerializedName("detailDesc")
    var detailDesc: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("payerLimitReached")
    var payerLimitReached: Boolean? = null,
    @SerializedName("showMarkAsFavourite")
    var showMarkAsFavourite: Boolean? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("transactionDetail")
    var transactionDetail: List<TransactionDetail>? = null,
    @SerializedName("txnId")
    var txnId: String? = null
) {
    /**
     * One row of transactionDetail; either key or value may be null when the JSON omits it.
     */
    @Keep
    data class TransactionDetail(
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("value")
        var value: String? = null
    )
}
