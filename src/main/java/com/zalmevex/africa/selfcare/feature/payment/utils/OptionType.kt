/*
 * Each payment option carries a lowercase string code in value, for matching options exchanged as
 * text.
 */
package com.zalmevex.africa.selfcare.feature.payment.utils

enum class OptionType(val value: String) {
    UNKNOWN("unknown"),
    AIRTIME_BALANCE("balance"),
    AIRTEL_MONEY_WALLET("wallet"),
    DPO("dpo"),
    POSTPAID_CREDIT("postpaidBill"),
    MORE("more"),
}
