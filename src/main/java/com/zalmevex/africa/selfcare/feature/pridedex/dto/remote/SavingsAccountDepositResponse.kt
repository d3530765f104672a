/*
 * Models the JSON body returned for a savings account deposit, which Gson fills by matching each
 * SerializedName key. The outer envelope carries a string status and a response code, while the
 * nested Data holds the text to show and the list of transaction details.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SavingsAccountDepositResponse(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("status")
    var status: String? = null
) {
    /**
     * Every property defaults to null, so Kotlin gives Data a no-argument constructor and any key
     * missing from the JSON stays null; this status is a Boolean, separate from the outer string
     * status.
     */
    @Keep
    data class Data(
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
        var transactionDetail: List<TransactionDetail?>? = null,
        @SerializedName("txnId")
        var txnId: String? = null
    ) {
        /**
         * Holds one key-value row of transactionDetail; the list also allows null entries, so
         * readers must skip them.
         */
        @Keep
        data class TransactionDetail(
            @SerializedName("key")
            var key: String? = null,
            @SerializedName("value")
            var value: String? = null
        )
    }
}
