/*
 * Holds postpaid data usage from JSON; displayData defaults to 0.0 when absent, other fields to
 * null, and used and unused amounts are strings.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class PostpaidDataInfo(
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("totalData") var totalData: Double? = null,
    @SerializedName("displayData") var displayData: Double? = 0.0,
    @SerializedName("unUsedData") var unUsedData: String? = null,
    @SerializedName("usedData") var usedData: String? = null,
)
