/*
 * Carries a loan request's fields as plain values: amounts and due date as strings, fees and
 * tenure as integers, and a PIN that defaults to null.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

data class AmLoansRequest(
    val msisdn: String,
    val partnerCode: String,
    val partnerName: String,
    val currency: String,
    val amount: String,
    val delayedFees: Int,
    val disbursalFees: Int,
    val interest: Double,
    val productId: String,
    val tenure: Int,
    val tenureUnit: String,
    val repaymentAmount: String,
    val dueDate: String,
    val pin: String? = null,
)
