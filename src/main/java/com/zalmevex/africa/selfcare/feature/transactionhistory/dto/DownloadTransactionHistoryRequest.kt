/*
 * Mutable request body for downloading transaction history over a start and end date in one
 * currency; Gson writes customerId under "x-consumer-txn-id".
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

data class DownloadTransactionHistoryRequest(
    var userName: String? = null,
    var msisdn: String? = null,
    var startDate: Long? = 0,
    var endDate: Long? = 0,
    var currency: String? = null,
    @field:SerializedName("x-consumer-txn-id")
    var customerId: String? = null
)
