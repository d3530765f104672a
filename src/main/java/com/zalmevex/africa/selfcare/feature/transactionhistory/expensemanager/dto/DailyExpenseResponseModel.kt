package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Every field defaults to null, so callers must handle a missing dayDetails list.
 */
@Keep
data class DailyExpenseResponseModel(
    @b_2("showMonths")
    val showMonths: String? = null,
    @b_2("dayDetails")
    val dayDetails: List<DayDetail>? = null,
)
