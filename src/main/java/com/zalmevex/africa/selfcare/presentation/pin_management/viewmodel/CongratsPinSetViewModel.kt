/*
 * Holds the state of the PIN-set congratulations screen: a PIN input and a confirmation input that
 * both start empty, a length value starting at 0, and a payload-free navigation event.
 */
package com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import app.notify.bind
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class CongratsPinSetViewModel(
    database: AppDatabase
) : HomeViewModel() {


    //Input
    val pinInput = ObservableValue("")
    val confirmPinInput = ObservableValue("")

    val pinLength = ObservableValue(0).apply {
        bind { }
    }

    //Event
    val navigationEvent = SingleLiveEvent<Unit>()
}
