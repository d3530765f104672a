/*
 * Gson mapping for the header's two benefits. The left value is an Int, while the other three
 * fields are strings, and each field stays null when the JSON omits it.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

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
