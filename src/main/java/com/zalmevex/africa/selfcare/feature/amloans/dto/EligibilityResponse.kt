/*
 * Gson-mapped loan eligibility reply, with the eligible amount and its minimum and maximum bounds;
 * every field defaults to null, so a key missing from the JSON stays null.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.google.gson.annotations.SerializedName

data class EligibilityResponse(
    @SerializedName(value = "currency")
    val currency: String? = null,
    @SerializedName(value = "eligibleAmount")
    val eligibleAmount: Int? = null,
    @SerializedName(value = "maxAmount")
    val maxAmount: Int? = null,
    @SerializedName(value = "minAmount")
    val minAmount: Int? = null,
    @SerializedName(value = "partnerCode")
    val partnerCode: String? = null
)
