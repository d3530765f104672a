/*
 * Holds the state of manual OTP entry: the typed code, the number it was sent to, the countdown
 * and resend texts, and lazily built labels that emptyMap hands out by string key. A
 * CountDownTimer may be held in countDownTimer. stopTimer, resetOtpState and onCleared all cancel
 * it, and resetOtpState also clears the input and restores the resend text from its label.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import android.os.CountDownTimer
import app.auth.flow.IndexedLazyFactory
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import androidx.databinding.Observable
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ManualOTPVerificationViewModel(
    database: AppDatabase?
) :
    HomeViewModel(), app.otp.OtpTimerTarget {

    var countDownTimer: CountDownTimer? = null

    val existingUserWelcome: Lazy<Any?> = lazy(IndexedLazyFactory(25))

    val otpVerification: Lazy<Any?> = lazy(IndexedLazyFactory(26))

    val otpHasBeenSentTo: Lazy<Any?> = lazy(IndexedLazyFactory(27))

    /**
     * This must stay declared above resendText. That initialiser calls getResendField, which reads
     * this property, and a Lazy declared later would still be null at that point and throw.
     */
    val resendOtp: Lazy<Any?> = lazy(IndexedLazyFactory(28))

    // State
    val otpInput: ObservableValue<Any?> = ObservableValue("")
    // Resend OTP text, depending on the resend label
    val resendText: ObservableValue<Any?> = ObservableValue.dependingOn<Any?>(*arrayOf<Observable>(getResendField()))
    val otpMessage: ObservableValue<Any?> = ObservableValue("")
    /** The resend countdown, as "mm:ss"; empty when it is not running. */
    val timerText: ObservableValue<Any?> = ObservableValue("")

    /** The number the OTP was sent to. */
    val msisdn: ObservableValue<Any?> = ObservableValue("")
    val otpSentEvent = SingleLiveEvent<Any?>()
    /** The welcome text shown when an existing user verified the OTP. */
    val loginSuccessMessage: ObservableValue<*> get() = existingUserWelcome.value as ObservableValue<*>

    /** Stops the resend countdown. */
    fun stopTimer() {
        countDownTimer?.cancel()
    }

    val otpResultEvent: SingleLiveEvent<Any?>

    init {
        SingleLiveEvent<Any?>().map(ViewModelFunctionAdapter(this, 24))
        SingleLiveEvent<Any?>().map(ViewModelFunctionAdapter(this, 25))
        otpResultEvent = SingleLiveEvent()
        SingleLiveEvent<Any?>()
    }

    fun getResendField(): ObservableValue<*> {
        return resendOtp.value as ObservableValue<*>
    }

    // Cleanup
    fun resetOtpState() {
        countDownTimer?.cancel()
        otpInput.set("")
        // Copies the label's current value, so after a reset the resend text matches the label
        // again.
        resendText.set(getResendField().value)
    }

    /**
     * Cancels any running countdown together with the view model and clears the OTP input.
     */
    override fun onCleared() {
        resetOtpState()
    }

    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
            "otp_verification" to otpVerification.value as ObservableValue<*>,
            "otp_has_been_sent_to_" to otpHasBeenSentTo.value as ObservableValue<*>,
            "sc_resend_otp" to getResendField(),
            "continue_text" to continueText(),
            "existing_user_welcome" to existingUserWelcome.value as ObservableValue<*>,
            "app_pin_block_account" to blockAccountText(),
            "something_went_wrong_please_try" to tryAgainText()
        )
    }
}
