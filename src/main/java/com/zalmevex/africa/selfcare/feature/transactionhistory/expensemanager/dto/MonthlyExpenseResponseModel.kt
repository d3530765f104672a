/*
 * Mirrors one month's spending response, which Gson fills by reflection through the
 * @field:SerializedName keys. Totals arrive as Double, while month, year and showMonths stay
 * strings. Any key missing from the JSON leaves its property null.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MonthlyExpenseResponseModel(

    @field:SerializedName("categories")
    var categories: List<Category>? = null,

    @field:SerializedName("month")
    var month: String? = null,

    @field:SerializedName("msisdn")
    var msisdn: String? = null,

    @field:SerializedName("showMonths")
    var showMonths: String? = null,

    @field:SerializedName("totalCreditAmount")
    var totalCreditAmount: Double? = null,

    @field:SerializedName("totalExpenseAmount")
    var totalExpenseAmount: Double? = null,

    @field:SerializedName("totalExpenseComparisonAmount")
    var totalExpenseComparisonAmount: Double? = null,

    @field:SerializedName("year")
    var year: String? = null
) {
    /**
     * One element of categories. Its keys are snake_case, unlike the outer camelCase totals, so
     * each class needs its own key names.
     */
    @Keep
    data class Category(

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("category")
        var category: String? = null,

        @field:SerializedName("color")
        var color: String? = null,

        @field:SerializedName("credit_amount")
        var creditAmount: Double? = null,

        @field:SerializedName("amount")
        var amount: Double? = null,

        @field:SerializedName("expense_comparison_amount")
        var expenseComparisonAmount: Double? = null
    )
}
