/*
 * Holds the labels of the set and reset PIN screens and flags a mismatch between the new PIN and
 * its confirmation. The PIN fields, the error text and most labels come from ResetPinBase. Each
 * entry hook compares the two PINs once the other field holds six characters, so the check works
 * whichever field the user finishes last.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.ResetPinBase
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.resources4.SingleLiveEvent
import binding.ObservableValue
class SetResetAppPinViewModel(
    database: AppDatabase
) : ResetPinBase() {

    init {
        SingleLiveEvent<Any?>()
        MutableLiveData<Any?>().map {
            when (it) {
                is ResultState.Success<*> -> it.data
                else -> {}
            }
        }
        MutableLiveData<Any?>().map {
            when (it) {
                is ResultState.Success<*> -> it.data
                else -> {}
            }
        }
    }

    /**
     * No code in this class posts to this event or the three below.
     */
    val validPinForCreateReset = SingleLiveEvent<String>()

    init {
        validPinForCreateReset.map {
            when (it) {
                is ResultState.Success<*> -> it.data
                else -> {}
            }
        }
    }

    val passcodeResetSuccess = SingleLiveEvent<String>()
    val navigateToEscalation = SingleLiveEvent<String>()
    val escalationState = SingleLiveEvent<String>()

    init {
        ObservableValue<Any>()
    }

    private val setAppPinLabel by lazy { ObservableValue<String>() }
    private val resetPinLabel by lazy { ObservableValue<String>() }
    private val reenterPinLabel by lazy { ObservableValue<String>() }

    init {
        ObservableValue(false)
    }

    override fun onNewPinEntered() {
        val confirm = confirmPin.get()
        // The check runs only once the confirmation has six characters. Example: new "123456" with
        // confirm "12345" gives no error, and with confirm "123457" it gives the mismatch label.
        if (confirm != null && confirm.length == 6 && !newPin.get().equals(confirmPin.get(), false)) {
            pinErrorText.set(pinMismatchLabel.get())
        }
    }

    override fun onConfirmPinEntered() {
        val pin = newPin.get()
        // This mirrors onNewPinEntered. When the confirmation is typed second, the check waits
        // until the new PIN has six characters.
        if (pin != null && pin.length == 6 && !newPin.get().equals(confirmPin.get(), false)) {
            pinErrorText.set(pinMismatchLabel.get())
        }
    }

    /**
     * Lists the base class's label holders together with this class's three, each under its server
     * key.
     */
    override fun getLabelMap(): Map<String?, Any?> {
        return mapOf(
            "change_pin" to changePinLabel,
            "change_pin_info" to changePinInfoLabel,
            "confirm_new_pin" to confirmNewPinLabel,
            "show" to showLabel,
            "hide" to hideLabel,
            "helpful_tips" to helpfulTipsLabel,
            "tip_1" to tip1Label,
            "tip_2" to tip2Label,
            "tip_3" to tip3Label,
            "tip_4" to tip4Label,
            "invalid_pin" to invalidPinLabel,
            "new_confirm_pin_mismatch" to pinMismatchLabel,
            "continue_text" to continueTextLabel,
            "enter_pin" to enterPinLabel,
            "reenter_pin" to reenterPinLabel,
            "something_went_wrong_please_try" to somethingWentWrongLabel,
            "set_app_pin" to setAppPinLabel,
            "reset_pin" to resetPinLabel,
            "app_pin_block_account" to appPinBlockAccountLabel
        )
    }
}
