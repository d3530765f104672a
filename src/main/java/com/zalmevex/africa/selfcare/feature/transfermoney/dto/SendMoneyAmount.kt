package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import binding.ObservableValue as m_2

/**
 * amount and totalCharges are stored apart; this class computes no total or rounding.
 */
data class SendMoneyAmount(
    val title: m_2<Any>,
    val currency: String,
    val amount: Double,
    val totalCharges: Double,
    val textSubTitle: m_2<Any>,
)
