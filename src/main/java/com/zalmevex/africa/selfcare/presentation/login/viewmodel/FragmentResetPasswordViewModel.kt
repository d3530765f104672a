/*
 * Backs the reset-password screen. States set on resetTrigger, which is also reachable as
 * forgotUsernameLiveData, are mapped through adapter case 21 into resetResult, and construction
 * binds confirmPassword to SwitchedCallback case 8. Four indexed lazy texts, two plain lazy values
 * and several base-class texts are handed to the base through emptyMap. Observable fields hold the
 * passwords, their lengths and visibility, the token and flow flags sent with the request, and the
 * loading and error state.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.auth.flow.IndexedLazyFactory
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
class FragmentResetPasswordViewModel(
    database: AppDatabase
) : HomeViewModel(){

    val messageEvent = SingleLiveEvent<String?>()
    val navigationEvent = SingleLiveEvent<Unit?>()
    /**
     * closeEvent is the same object as navigationEvent, so a value posted on either reaches the
     * observers of both.
     */
    val closeEvent = navigationEvent
    val passwordMaxLength = ObservableValue(129)
    val confirmPasswordMaxLength = ObservableValue(129)

    val resetTrigger = MutableLiveData<ResultState<*>>()
    /**
     * Case 21 runs only while resetResult is observed, and it receives the latest value of
     * resetTrigger.
     */
    val resetResult = resetTrigger.map(ViewModelFunctionAdapter(this, 21))


    val resetPasswordText = lazy(IndexedLazyFactory(0))
    val youCanResetText = lazy(IndexedLazyFactory(1))
    val enterNewPasswordText = lazy(IndexedLazyFactory(2))
    val confirmNewPasswordText = lazy(IndexedLazyFactory(3))
    /** Filled by their label-map keys ("invalid_pin", "continue_text"). */
    val invalidPinText = lazy { ObservableValue<Any?>() }
    val continueButtonText = lazy { ObservableValue<Any?>() }

    val isPasswordVisible = ObservableValue(false)
    val isConfirmVisible = ObservableValue(false)
    val isSubmitEnabled = ObservableValue(false)

    val passwordLength = ObservableValue(0)
    val confirmLength = ObservableValue(0)
    val newPassword = ObservableValue("")
    val confirmPassword = ObservableValue("")
    val currentPin = ObservableValue("")
    val pinHint = ObservableValue("")
    val isLoading = ObservableBoolean(false)

    val isError = ObservableBoolean(false)

    /** True once the password was reset. */
    val passwordReset = androidx.lifecycle.MutableLiveData<Boolean>()

    init {
        // This is attached in init, so the callback is in place before any view writes
        // confirmPassword.
        ObservableBinder.bind(confirmPassword, SwitchedCallback(this, 8))
    }

    override fun emptyMap(): Map<String, ObservableValue<*>> {
        // continue_text appears twice, and mapOf keeps the later pair, so the map holds
        // continueButtonText's value even though continueText() is still called. The other base
        // texts come from calls made on every invocation.
        return mapOf(
            "reset_password" to (resetPasswordText.value as ObservableValue<*>),
            "you_can_reset_your_password" to (youCanResetText.value as ObservableValue<*>),
            "enter_new_password" to (enterNewPasswordText.value as ObservableValue<*>),
            "confirm_new_password" to (confirmNewPasswordText.value as ObservableValue<*>),
            "show" to showText(),
            "hide" to hideText(),
            "invalid_pin" to (invalidPinText.value as ObservableValue<*>),
            "new_confirm_pin_mismatch" to pinMismatchText(),
            "continue_text" to continueText(),
            "continue_text" to (continueButtonText.value as ObservableValue<*>),
            "enter_pin" to enterPinText(),
            "something_went_wrong_please_try" to tryAgainText(),
            "app_pin_block_account" to blockAccountText()
        )
    }

    // Sent with the new password by the screen's reset request (ResetPasswordBinding2).
    val token = ObservableValue<String?>("")
    val pinVerified = ObservableValue<Boolean?>(false)
    val msisdn = ObservableValue<String?>("")
    val username = ObservableValue<String?>("")
    // In the security-question flow sqaToken is sent instead of username.
    val sqaFlow = ObservableBoolean(false)
    val sqaToken = ObservableValue<String?>("")
    // States of the reset request.
    val forgotUsernameLiveData = resetTrigger
    val cardClickEvent = SingleLiveEvent<Unit?>()

    // Runs before the reset request is sent: the progress shows until a state arrives.
    fun onSubmit() {
        // Nothing in this class clears isLoading again.
        isLoading.set(true)
    }

}
