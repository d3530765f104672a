/*
 * Request body for a single month's expense query; unlike the daily request, month and year are
 * Strings, and the transaction id uses a hyphenated key.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetMonthlyExpenseRequestModel(
    @SerializedName("month")
    var month: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @SerializedName("year")
    var year: String? = null
)
