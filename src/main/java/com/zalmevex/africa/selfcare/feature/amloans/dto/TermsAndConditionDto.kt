/*
 * Holds a nullable terms title and conditions text, read from same-named JSON keys.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.google.gson.annotations.SerializedName

data class TermsAndConditionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("conditions") val conditions: String? = null
)
