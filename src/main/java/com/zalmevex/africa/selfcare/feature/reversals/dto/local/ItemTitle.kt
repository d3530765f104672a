package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import binding.ObservableValue

/**
 * Unlike Item, title is a required ObservableValue; only subtitle may be null.
 */
data class ItemTitle(
    val key: ObservableValue,
    val title: ObservableValue,
    val subtitle: String? = null
)
