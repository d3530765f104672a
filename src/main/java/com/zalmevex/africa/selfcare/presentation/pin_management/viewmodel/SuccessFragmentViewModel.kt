/*
 * Holds the success screen's state: a message that starts empty and a one-shot event carrying a
 * string.
 */
package com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Success Fragment ViewModel
 */
class SuccessFragmentViewModel(
    database: AppDatabase
) : HomeViewModel() {

    //Event
    val successPinEvent = SingleLiveEvent<String>()
    /**
     * Same object as successPinEvent, not a copy.
     */
    val successPinEventView = successPinEvent

    val successMessage = ObservableValue("")


}
