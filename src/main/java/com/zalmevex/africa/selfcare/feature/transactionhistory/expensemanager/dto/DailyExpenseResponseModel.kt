/*
 * Gson-parsed daily expense response: a showMonths string plus a list of per-day entries, each
 * null when its key is missing.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DailyExpenseResponseModel(
    @SerializedName("showMonths")
    val showMonths: String? = null,
    @SerializedName("dayDetails")
    val dayDetails: List<DayDetail>? = null,
)
