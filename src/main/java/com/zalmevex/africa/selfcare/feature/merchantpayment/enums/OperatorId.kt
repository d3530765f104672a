/*
 * Maps each payment operator to its string value; all are lowercase except MASTERPASS,
 * "Masterpass".
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.enums

enum class OperatorId(val value: String) {
    AIRTEL("airtel"),
    SELCOM("selcom"),
    VODACOM("vodacom"),
    OTHER("other"),
    TIGO_PESA("tigo"),
    MPESA("mpesa"),
    SAFARICOM("safaricom"),
    MASTERPASS("Masterpass")
}
