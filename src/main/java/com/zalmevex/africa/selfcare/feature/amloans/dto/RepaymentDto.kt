/*
 * Holds repayment figures as nullable text, including amounts and currency.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

data class RepaymentDto(
    val payingTo: String? = null,
    val transferringAmount: String? = null,
    val pendingLoanAmount: String? = null,
    val currency: String? = null
)
