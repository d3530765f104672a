/*
 * Groups two observable values, okString and cancelString, into one immutable value object.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import binding.ObservableValue

data class Buttons(
    val okString: ObservableValue<Any?>,
    val cancelString: ObservableValue<Any?>
)
