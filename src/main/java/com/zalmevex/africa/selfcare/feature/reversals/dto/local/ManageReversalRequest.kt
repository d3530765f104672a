/*
 * Parcelable request to act on a reversal; the transaction may be null, and amount and currency
 * default to null when omitted.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageReversalRequest(
    val comment: String,
    val transactionId: String,
    val actionType: String,
    val transaction: String?,
    val amount: Double? = null,
    val currency: String? = null
) : Parcelable
