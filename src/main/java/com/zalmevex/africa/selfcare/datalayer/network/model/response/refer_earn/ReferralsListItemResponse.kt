/*
 * Gson model for one referral entry: the beneficiary's name and number, plus the benefit's type,
 * value and unit as strings.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

/**
 * The string fields default to null, while benefitReceivedDate is a non-null Long that stays 0
 * when the key is missing.
 */
data class ReferralsListItemResponse(
    @SerializedName("benName")
    val benName:  String? = null,
    @SerializedName("benNumber")
    val benNumber: String? = null,
    @SerializedName("benefitType")
    val benefitType: String? = null,
    @SerializedName("benefitValue")
    val benefitValue: String? = null,
    @SerializedName("benefitUnit")
    val benefitUnit: String? = null,
    @SerializedName("benefitReceivedDate")
    val benefitReceivedDate: Long = 0L
)
