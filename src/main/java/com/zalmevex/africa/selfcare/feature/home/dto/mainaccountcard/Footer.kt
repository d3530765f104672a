/*
 * Maps the JSON ctas array to ctaList, which stays null when the key is absent.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class Footer(
    @field:SerializedName(value = "ctas") var ctaList: List<Cta>? = null
)
