/*
 * Gson model for a language response, holding an optional message and status that both default to
 * null.
 */
package com.zalmevex.africa.selfcare.multilanguage.models

import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null
)
