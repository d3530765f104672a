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

    /** Simple name of the screen that started the card validation. */
    var currentScreen: String? = null

    /** Fires when a card validated from the card details screen needs an OTP. */
    val cardValidatedEvent = app.resources4.SingleLiveEvent<Any?>()

    /** The payment option chosen for the card payment; its mode carries the payer's e-mail. */
    var selectedPayment = com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData()
}
