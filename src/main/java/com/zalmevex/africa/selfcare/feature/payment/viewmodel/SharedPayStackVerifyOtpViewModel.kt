package com.zalmevex.africa.selfcare.feature.payment.viewmodel

import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest

/**
 * Activity-scoped state of the card (PayStack) OTP verification, shared by the payment screens and
 * the PIN sheet. The database argument is not used here.
 */
class SharedPayStackVerifyOtpViewModel(database: AppDatabase?) : HomeViewModel() {

    /** The validation request of the card payment in progress; null until one is started. */
    var paymentRequestState: ValidateTransactionRequest? = null

    /** The session id the PIN sheet hands over once the PIN is verified. */
    var sessionId: String? = null
}
