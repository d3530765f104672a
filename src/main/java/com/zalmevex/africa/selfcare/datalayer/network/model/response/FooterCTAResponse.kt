/*
 * Gson mapping for the footer's two benefit values. Both are strings, and each is null when
 * absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import com.google.gson.annotations.SerializedName

data class FooterCTAResponse(
    @SerializedName("leftBenefitValue")
    val leftBenefitValue: String? = null,
    @SerializedName("rightBenefitValue")
    val rightBenefitValue: String? = null
)
