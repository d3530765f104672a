/*
 * Repayment payload in which every field is required and non-null, including the PIN.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

data class RepayLoanRequest(
    val msisdn: String,
    val partnerCode: String,
    val partnerName: String,
    val pin: String,
    val amount: Double,
    val currency: String,
    val productId: String
)
