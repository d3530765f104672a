/*
 * Gson model for two benefit values, both read as strings and left null when the JSON lacks them.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

data class FooterCTAResponse(
    @SerializedName("leftBenefitValue")
    val leftBenefitValue: String? = null,
    @SerializedName("rightBenefitValue")
    val rightBenefitValue: String? = null
)
