/*
 * Tier entries whose values are matched against a response's wallet type string.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class WellaNorType(val value: String) {
    TIER1("TIER1"),
    TIER2("TIER2"),
    TIER3("TIER3")
}
