/*
 * Gson model for two value-and-label pairs; the left value is read as an Int while the right value
 * is a String, so the JSON must send a number for the left one.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

data class HeaderCTAResponse(
    @SerializedName("leftBenefitValue")
    val leftBenefitValue: Int? = null,
    @SerializedName("leftBenefitLabel")
    val leftBenefitLabel: String? = null,
    @SerializedName("rightBenefitValue")
    val rightBenefitValue: String? = null,
    @SerializedName("rightBenefitLabel")
    val rightBenefitLabel: String? = null
)
