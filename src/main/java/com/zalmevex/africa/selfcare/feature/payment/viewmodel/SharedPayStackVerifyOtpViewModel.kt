package com.zalmevex.africa.selfcare.feature.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.deeplink.PaymentPageResult
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.data.ResultState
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

    /** Results of the card gateway for the payment in progress. */
    val responseLiveData = MutableLiveData<ResultState<*>>()

    /** Outcomes of the card gateway page, each a PaymentPageResult. */
    val paymentResultLiveData = MutableLiveData<PaymentPageResult?>()

    /** Whether a failed card payment also pops the screens back to the recharge home. */
    var clearBackstackOnPaymentFailure = false

    fun doClearBackstackOnPaymentFailure(): Boolean = clearBackstackOnPaymentFailure

    /** Asks the host to pop its back stack to a destination id, that screen included when true. */
    val clearBackStackEvent = app.resources4.SingleLiveEvent<Pair<Int, Boolean>>()

    fun clearFragmentUntil(destinationId: Int, inclusive: Boolean) {
        clearBackStackEvent.value = destinationId to inclusive
    }

    /** Shows the gateway's message; a missing message shows nothing. */
    fun showPaystackAlertPopup(message: Any?) {
        message?.let { postToast(it) }
    }
}
