package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Month and year are Ints here but Strings in the monthly request, and nothing checks their
 * ranges.
 */
@Keep
data class GetDailyExpenseRequestModel(
    @b_2("expense_category")
    var expenseCategory: String? = null,

    @b_2("from_month")
    var fromMonth: Int? = null,

    @b_2("from_year")
    var fromYear: Int? = null,

    @b_2("msisdn")
    var msisdn: String? = null,

    @b_2("to_month")
    var toMonth: Int? = null,

    @b_2("to_year")
    var toYear: Int? = null,

    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
