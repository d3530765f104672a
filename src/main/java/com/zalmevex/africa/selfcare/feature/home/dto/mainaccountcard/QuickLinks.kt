/*
 * Wraps the quick-link call-to-action list; null when the JSON omits it.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class QuickLinks(
    @SerializedName("ctas") var ctas: List<Cta>? = null
)
