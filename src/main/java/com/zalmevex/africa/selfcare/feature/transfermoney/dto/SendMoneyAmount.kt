/*
 * Immutable value pairing an amount to send and its charges with an observable title and subtitle.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import binding.ObservableValue

data class SendMoneyAmount(
    val title: ObservableValue<Any>,
    val currency: String,
    val amount: Double,
    val totalCharges: Double,
    val textSubTitle: ObservableValue<Any>,
)
