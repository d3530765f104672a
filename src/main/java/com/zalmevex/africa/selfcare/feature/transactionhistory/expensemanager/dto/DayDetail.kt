/*
 * One day's entry, pairing a day string with a list of MonthDetail records.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DayDetail(
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("monthDetails")
    val monthDetails: List<MonthDetail>? = null
)
