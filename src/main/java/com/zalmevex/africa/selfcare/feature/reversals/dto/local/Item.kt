/*
 * Holds an observable key with an optional plain-string title and subtitle, both null by default.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import binding.ObservableValue

data class Item(
    val key: ObservableValue<Any?>,
    val title: String? = null,
    val subtitle: String? = null
)
