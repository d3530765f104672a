package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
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

    /** The PIN typed on the forgot-password screen; the binding writes every edit back into it. */
    val pin = androidx.databinding.ObservableField<String?>("")
    var confirmPin: String = ""

    /** The number and one-time token sent with the PIN to the verify call. */
    var msisdn: String? = null
    var ott: String? = null

    /** Texts and state of the forgot-password layout. */
    val isPinVisible = androidx.databinding.ObservableField<Boolean?>(false)
    val isButtonEnabled = androidx.databinding.ObservableField<Boolean?>(false)

    init {
        // The verify button is enabled once a whole transaction PIN (4 digits) is typed.
        pin.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                isButtonEnabled.set(pin.get()?.length == 4)
            }
        })
    }
    val timer = androidx.databinding.ObservableField<String?>()
    val msisdnLabel = androidx.databinding.ObservableField<String?>()
    val pinHint = androidx.databinding.ObservableField<String?>()
    /** The screen's texts are the labels that emptyMap fills by key. */
    val title: ObservableValue<*> get() = forgotPasswordText.value as ObservableValue<*>
    val description: ObservableValue<*> get() = answerBelowTransactionPinText.value as ObservableValue<*>
    val error = androidx.databinding.ObservableField<Any?>()
    val hint: ObservableValue<*> get() = enterTransactionPinText.value as ObservableValue<*>
    val buttonText: ObservableValue<Any?> get() = continueText()
    val showPinText: ObservableValue<Any?> get() = showText()
    val hidePinText: ObservableValue<Any?> get() = hideText()

    /** Fired by the login button of the layout. */
    val loginButtonClickEvent = SingleLiveEvent<Any?>()

    val triggerLiveData = MutableLiveData<Boolean>()
    /**
     * Must stay below triggerLiveData, because initialisers run top to bottom and an earlier read
     * would see null.
     */
    val resultLiveData = triggerLiveData.map(ViewModelFunctionAdapter(this, 18))

    /** The verify-PIN call posts its states here; resultLiveData (case 18) handles them. */
    val verifyPinForgotLiveData: MutableLiveData<Boolean> get() = triggerLiveData

    val navigationEvent = SingleLiveEvent<Int?>()

    /** OTP check outcome: the flag and the event (the message under the PIN field is the base's errorMessage). */
    val isOtpVerified = ObservableBoolean(false)
    val otpVerifiedEvent = SingleLiveEvent<Any?>()

    val errorEvent = SingleLiveEvent<String?>()
    val enterTransactionPinText = lazy(LazyValueFactory(17))

    /**
     * Reading each lazy value here creates that text on first call, so one getMap call builds all
     * of them.
     */
    override fun emptyMap(): Map<String, ObservableValue<*>> {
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
