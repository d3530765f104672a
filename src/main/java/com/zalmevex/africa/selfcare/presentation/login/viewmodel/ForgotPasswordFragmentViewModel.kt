package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData as H_2
import app.guess.PinManagementBaseViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import app.transactionhistory2.LazyValueFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import binding.ObservableValue
/**
 * pinInput, forgotPasswordText, answerBelowTransactionPinText and invalidPinText are not declared
 * here, so they come from PinManagementBaseViewModel.
 */
class ForgotPasswordFragmentViewModel(
    database: AppDatabase,
) : PinManagementBaseViewModel(){

    val messageEvent = SingleLiveEvent<String?>()
    val isLoading = ObservableBoolean(false)

    var pin: String = ""
    var confirmPin: String = ""

    val triggerLiveData = H_2<Boolean>()
    /**
     * Must stay below triggerLiveData, because initialisers run top to bottom and an earlier read
     * would see null.
     */
    val resultLiveData = triggerLiveData.map(ViewModelFunctionAdapter(this, 18))

    val navigationEvent = SingleLiveEvent<Int?>()

    /** OTP check outcome: the flag, the message shown under the OTP field, and the event. */
    val isOtpVerified = ObservableBoolean(false)
    val otpErrorMessage = androidx.lifecycle.MutableLiveData<String?>()
    val otpVerifiedEvent = SingleLiveEvent<Any?>()

    val errorEvent = SingleLiveEvent<String?>()
    val enterTransactionPinText = lazy(LazyValueFactory(17))

    /**
     * Reading each lazy value here creates that text on first call, so one getMap call builds all
     * of them.
     */
    override fun getMap(): Map<String, ObservableValue<*>> {
        return mapOf(
            "forgot_password" to (forgotPasswordText.value as ObservableValue<*>),
            "answer_below_transaction_pin_to_reset" to (answerBelowTransactionPinText.value as ObservableValue<*>),
            "enter_transaction_pin" to (enterTransactionPinText.value as ObservableValue<*>),
            "show" to showText(),
            "hide" to hideText(),
            "invalid_pin" to (invalidPinText.value as ObservableValue<*>),
            "ok" to okText(),
            "continue_text" to continueText(),
        )
    }

    override fun submitPin() {
        val enteredPin = pinInput.value as String?
    }
}
