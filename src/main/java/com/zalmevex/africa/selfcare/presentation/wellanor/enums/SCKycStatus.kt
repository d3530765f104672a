/*
 * Pairs each KYC status with its matching uppercase string value.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class SCKycStatus(val value: String) {
    FULL("FULL"),
    PARTIAL("PARTIAL"),
    ONHOLD("ONHOLD"),
    VERIFIED("VERIFIED")
}
