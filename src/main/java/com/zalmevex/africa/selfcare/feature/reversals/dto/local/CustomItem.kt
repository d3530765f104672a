package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import binding.ObservableValue

/**
 * Bold flags default to false; keyColorRes falls back to a fixed resource id.
 */
data class CustomItem(
    val key: ObservableValue<Any?>,
    val currency: String,
    val amount: Double,
    val boldKey: Boolean = false,
    val boldValue: Boolean = false,
    // Color resource id used for the key text
    val keyColorRes: Int = 2131100760
)
