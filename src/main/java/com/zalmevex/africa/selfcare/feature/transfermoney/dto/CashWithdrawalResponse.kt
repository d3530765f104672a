/*
 * Holds a single non-null amount as a Double.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

data class CashWithdrawalResponse(
    val amount:Double
)
