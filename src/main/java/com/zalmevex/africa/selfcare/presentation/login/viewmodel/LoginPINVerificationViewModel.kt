/*
 * Supplies the labels for the PIN step of sign-in on top of LoginViewModel. emptyMap pairs two
 * string keys with lazily built observables, and reading that map builds both.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import app.auth.flow.IndexedLazyFactory
import app.auth.flow.LoginViewModel
import app.transactionhistory2.LazyValueFactory
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class LoginPINVerificationViewModel(
    database: AppDatabase?
) :
    LoginViewModel() {

    init {
        ObservableValue<Any?>(false)
    }

    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
            "you_are_smartcash_plz_user_enter_pin" to youAreSmartcashPlzUserEnterPin.value as ObservableValue<*>,
            "forgot_mpin" to forgotMpin.value as ObservableValue<*>,
        )
    }

    /**
     * Built by IndexedLazyFactory on the first read, and emptyMap casts it to ObservableValue.
     */
    val youAreSmartcashPlzUserEnterPin: Lazy<Any?> = lazy(IndexedLazyFactory(24))

    /** "forgot_mpin": empty until the label map fills it, as in the other forgot-PIN view models. */
    val forgotMpin: Lazy<Any?> = lazy(LazyValueFactory(18))

}
