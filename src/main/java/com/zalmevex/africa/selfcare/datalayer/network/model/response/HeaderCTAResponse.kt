package com.zalmevex.africa.selfcare.datalayer.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * leftBenefitValue is an Int, while the other three fields are strings.
 */
data class HeaderCTAResponse(
    @b_2("leftBenefitValue")
    val leftBenefitValue: Int? = null,
    @b_2("leftBenefitLabel")
    val leftBenefitLabel: String? = null,
    @b_2("rightBenefitValue")
    val rightBenefitValue: String? = null,
    @b_2("rightBenefitLabel")
    val rightBenefitLabel: String? = null
)
