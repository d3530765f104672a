/*
 * Holds a non-null attachment string, message text and boolean status.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

data class Data(
    val attachment: String,
    val message: String,
    val status: Boolean
)
