package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class CategoryBreakdown(
    @b_2("amount")
    val amount: Double? = null,
    @b_2("color")
    val color: String? = null,
    @b_2("category")
    val category: String? = null,
    @b_2("title")
    val title: String? = null
) {
    /**
     * Repeats the generated data class format, so keep it in step when fields change.
     */
    override fun toString(): String {
        return "CategoryBreakdown(amount=$amount, color=$color, category=$category, title=$title)"
    }
}
