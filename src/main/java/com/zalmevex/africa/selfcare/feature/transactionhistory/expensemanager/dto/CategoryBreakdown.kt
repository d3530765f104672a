/*
 * Gson-mapped expense category entry holding an amount, a colour, a category and a title, all
 * nullable and null when missing from the JSON.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CategoryBreakdown(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("title")
    val title: String? = null
) {
    /**
     * Prints all four fields, with absent ones shown as null.
     */
    override fun toString(): String {
        return "CategoryBreakdown(amount=$amount, color=$color, category=$category, title=$title)"
    }
}
