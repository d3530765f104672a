/*
 * Named amount to send, with its currency and total charges, an optional tooltip and an observable
 * subtitle.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import binding.ObservableValue

data class SendMoneyItem(
    val name: String,
    val currency: String,
    val amount: Double,
    val totalCharges: Double,
    val toolTipData: ToolTipData?,
    val textSubTitle: ObservableValue<Any>,
)
