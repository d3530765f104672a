package com.zalmevex.africa.selfcare.feature.reversals.dto.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Reversal transaction initiation request
 */
@Parcelize
data class InitiateReversalRequest(
    val reason: String,
    val transactionId: String,
    val recipientNumber: String,
    val amount: Double? = null,
    val currency: String? = null
) : Parcelable
