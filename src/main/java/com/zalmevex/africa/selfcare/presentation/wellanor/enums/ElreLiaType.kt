/*
 * Pairs three tier entries with fixed string values for use as text.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class ElreLiaType(val value: String) {
    TIER1("Tier1"),
    TIER2("Tier2"),
    TIER3("TIER3")
}
