package com.zalmevex.africa.selfcare.datalayer.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both benefit values are strings, unlike the Int leftBenefitValue in HeaderCTAResponse.
 */
data class FooterCTAResponse(
    @b_2("leftBenefitValue")
    val leftBenefitValue: String? = null,
    @b_2("rightBenefitValue")
    val rightBenefitValue: String? = null
)
