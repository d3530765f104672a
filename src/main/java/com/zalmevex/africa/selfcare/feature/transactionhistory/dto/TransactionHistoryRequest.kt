/*
 * Carries msisdn, type and a Long start and end date for one history request.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

data class TransactionHistoryRequest(
    val endDate: Long,
    val msisdn: String,
    val startDate: Long,
    val type: String
)
