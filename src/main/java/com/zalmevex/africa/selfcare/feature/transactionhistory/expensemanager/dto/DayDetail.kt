package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * day is a String, and monthDetails may be null rather than empty.
 */
@Keep
data class DayDetail(
    @b_2("day")
    val day: String? = null,
    @b_2("monthDetails")
    val monthDetails: List<MonthDetail>? = null
)
