/*
 * Holds a transaction's charge totals and a list of individual charges; every field has a default,
 * with amounts starting at 0.0 and the text fields and list at null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

data class TransactionCharges(
    val transactionID: String? = null,
    val transactionAmount: Double? = 0.0,
    val finalTransactionCharge: Double? = 0.0,
    val finalAmount: Double? = 0.0,
    val currency: String? = null,
    val transactionCharges: List<TransactionCharge>? = null
) {
    data class TransactionCharge(
        val chargeType: String? = null,
        val name: String? = null,
        val description: String? = null,
        val amount: Double? = 0.0
    )
}
