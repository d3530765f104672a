/*
 * Holds an observable key and an observable title, with an optional plain-string subtitle that is
 * null by default.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import binding.ObservableValue

data class ItemTitle(
    val key: ObservableValue<Any?>,
    val title: ObservableValue<Any?>,
    val subtitle: String? = null
)
