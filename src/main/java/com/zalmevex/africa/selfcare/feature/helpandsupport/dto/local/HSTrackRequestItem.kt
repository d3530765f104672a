/*
 * Track-request row holding a title, an optional uri, SRCardItem cards and call-to-action items,
 * with derived properties that read only the first Cta.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCardItem
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta

data class HSTrackRequestItem(
    val title: String,
    val uri: String?,

    val lists: List<SRCardItem>? = emptyList(),

    val ctas: List<Cta>? = emptyList()
) {

    /**
     * False when ctas is null or empty.
     */
    val ctaVisibility: Boolean
        get() {
            return ctas?.isNotEmpty() ?: false
        }

    /**
     * Empty string for null or empty ctas, otherwise the first Cta's title; any later Ctas are
     * ignored here.
     */
    val ctaText: String
        get() {
            if (ctas.isNullOrEmpty()) {
                return ""
            } else {
                return ctas[0].title
            }
        }

    val ctaUri: String
        get() {
            if (ctas.isNullOrEmpty()) {
                return ""
            } else {
                return ctas[0].uri
            }
        }

}
