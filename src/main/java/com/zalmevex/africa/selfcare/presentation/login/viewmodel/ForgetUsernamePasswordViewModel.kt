/*
 * Holds the forgot-username/password screen's events, two lazily created texts, the username and
 * password inputs, and a trigger LiveData whose values ViewModelFunctionAdapter case 17 turns into
 * resultLiveData.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import app.transactionhistory2.LazyValueFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import binding.ObservableValue
class ForgetUsernamePasswordViewModel(
    database: AppDatabase
) : HomeViewModel() {

    val progressEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<String>()

    val forgetUsernameText = lazy(LazyValueFactory(15))
    val forgetPasswordText = lazy(LazyValueFactory(16))

    val triggerLiveData = MutableLiveData<Boolean>()

    /**
     * map runs the adapter only while resultLiveData has an active observer; the latest trigger
     * value posted before then is passed on once observation starts.
     */
    val resultLiveData = triggerLiveData.map(ViewModelFunctionAdapter(this, 17))

    val usernameInput = ObservableValue("")
    val passwordInput = ObservableValue("")

    /** Whether the username reminder was sent. */
    val usernameSent = androidx.lifecycle.MutableLiveData<Boolean>()

    override fun emptyMap(): Map<String, ObservableValue<*>> {
        return mapOf(
            "forget_username" to (forgetUsernameText.value as ObservableValue<*>),
            "forget_password" to (forgetPasswordText.value as ObservableValue<*>)
        )
    }
}
