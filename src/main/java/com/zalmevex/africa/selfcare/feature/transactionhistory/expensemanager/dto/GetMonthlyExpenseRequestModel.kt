package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * month and year are Strings, and their text format is left to the caller.
 */
@Keep
data class GetMonthlyExpenseRequestModel(
    @b_2("month")
    var month: String? = null,
    @b_2("msisdn")
    var msisdn: String? = null,
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @b_2("year")
    var year: String? = null
)
