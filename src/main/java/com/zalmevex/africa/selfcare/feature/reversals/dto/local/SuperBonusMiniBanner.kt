/*
 * Carries the message, cashback amount and icon URI as strings, all optional and null by default.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

data class SuperBonusMiniBanner(
    val message: String? = null,
    val cashbackAmount: String? = null,
    val iconUri: String? = null
)
