/*
 * Holds an icon string and a message string, both required and never null.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

data class TransactionFeeMessage(
    val icon: String,
    val message: String
)
