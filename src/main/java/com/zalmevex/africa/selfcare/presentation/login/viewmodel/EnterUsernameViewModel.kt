/*
 * Backs the enter-username screen: one-shot toast, progress and card-click events, three lazily
 * created texts and the input's observable fields. Construction binds usernameLength to
 * SwitchedCallback case 7, and emptyMap gives the base class its keyed ObservableValues.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.transactionhistory2.LazyValueFactory
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import binding.ObservableValue
class EnterUsernameViewModel(
    database: AppDatabase
) : HomeViewModel() {
    val toastEvent = SingleLiveEvent<String>()
    val progressEvent = SingleLiveEvent<Boolean>()
    /** Posted by the binding when the card is tapped. */
    val cardClickEvent = SingleLiveEvent<Any?>()
    val usernameText = lazy(LazyValueFactory(12))
    val pleaseEnterUsernameText = lazy(LazyValueFactory(13))
    val forgetUsernameText = lazy(LazyValueFactory(14))
    val usernameLength = ObservableValue<Any?>()
    val isButtonEnabled = ObservableValue(false)
    /** This screen asks for no password, so this stays empty unless a caller fills it. */
    val passwordInput = ObservableValue("")

    init {
        // This is done in init, so the callback is attached before any view writes usernameLength;
        // isButtonEnabled starts false and is not set anywhere in this class.
        ObservableBinder.bind(usernameLength, SwitchedCallback(this, 7))
    }

    override fun emptyMap(): Map<String, ObservableValue<*>> {
        // Reading .value builds each lazy text once and casts it, so every call returns the same
        // instances.
        return mapOf(
            "username" to (usernameText.value as ObservableValue<*>),
            "continue_text" to continueText(),
            "forget_username" to (forgetUsernameText.value as ObservableValue<*>),
            "please_enter_username" to (pleaseEnterUsernameText.value as ObservableValue<*>),
        )
    }
}
