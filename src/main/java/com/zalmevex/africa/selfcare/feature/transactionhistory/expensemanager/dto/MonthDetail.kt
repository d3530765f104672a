/*
 * Holds one month's figures parsed by Gson: the month label, the total amount kept as text, and
 * its CategoryBreakdown list, each nullable.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MonthDetail(
    @SerializedName("month") val month: String? = null,
    @SerializedName("total_amount") val totalAmount: String? = null,
    @SerializedName("categories") val categories: List<CategoryBreakdown>? = null
)
