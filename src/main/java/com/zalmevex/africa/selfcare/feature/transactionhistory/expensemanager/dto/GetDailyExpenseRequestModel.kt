/*
 * Request body for the daily expense query, carrying a category, an msisdn and a from and to
 * month-year range that Gson writes under snake_case keys.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field is a nullable var, so a caller can build an empty instance and fill it in before
 * sending.
 */
@Keep
data class GetDailyExpenseRequestModel(
    @SerializedName("expense_category")
    var expenseCategory: String? = null,

    @SerializedName("from_month")
    var fromMonth: Int? = null,

    @SerializedName("from_year")
    var fromYear: Int? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("to_month")
    var toMonth: Int? = null,

    @SerializedName("to_year")
    var toYear: Int? = null,

    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
