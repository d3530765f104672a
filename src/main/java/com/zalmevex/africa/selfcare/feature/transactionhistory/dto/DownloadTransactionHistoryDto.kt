/*
 * Nullable attachment, message and status result, with status defaulting to false.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

data class DownloadTransactionHistoryDto(

    val attachment: String? = null,
    val message: String? = null,
    val status: Boolean? = false
)
