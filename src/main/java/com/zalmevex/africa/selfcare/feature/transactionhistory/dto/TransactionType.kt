/*
 * Ties each transaction type to the string kept in its value.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

enum class TransactionType(val value:String) {
    GSM("gsm"),
    AM("airtel_money")
}
