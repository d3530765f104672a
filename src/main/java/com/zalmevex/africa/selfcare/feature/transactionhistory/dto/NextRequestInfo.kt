package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

/**
 * Holds whether the next request should be made
 * and the date range to use for it.
 */

data class NextRequestInfo(
    var makeNextCall: Boolean,

    var toDate: Long,

    var fromDate: Long
)
