/*
 * Lists payment modes, each paired with an integer code in value and a lowercase label passed as
 * name.
 */
package com.zalmevex.africa.selfcare.feature.payment.utils

enum class PaymentModeEnum(val value: Int, name: String) {
    UNKNOWN(value = 0, name = "unknown"),
    AIRTIME(value = 1, name = "airtime"),
    AIRTELMONEY(value = 2, name = "airtelmoney"),
    DPO(value = 2, name = "dpo"),
    POSTPAIDBILL(value = 3, name = "postpaidbill"),
    MULTI_ACCOUNT_AIRTIME(value = 4, name = "multi_account_airtime"),
    MULTI_ACCOUNT_AIRTEL_MONEY(value = 5, name = "multi_account_airtel_money"),
}
