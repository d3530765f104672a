/*
 * Lists two merchant payment channels, each paired with a fixed string value.
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.enums

enum class MerchantPaymentChannel(val value: String) {
    QR_SCAN("QR_Scan"),
    MANUAL("Manual"),
}
