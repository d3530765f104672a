package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import m.k.m_2

/**
 * toolTipData is nullable, so callers must handle an item with no tooltip.
 */
data class SendMoneyItem(
    val name: String,
    val currency: String,
    val amount: Double,
    val totalCharges: Double,
    val toolTipData: ToolTipData?,
    val textSubTitle: m_2<Any>,
)
