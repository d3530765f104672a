/*
 * Runs logout work in the ViewModel's coroutine scope and exposes state for the UI, which is a
 * shared flow of ErrorResult events and an observable logging-out flag.
 */
package com.zalmevex.africa.selfcare.datalayer.network.repository.logout

import androidx.lifecycle.viewModelScope
import app.actions.ErrorResult
import app.actions.LogoutCoroutine
import binding.ObservableValue
import app.repository.LogoutRepositoryCarrier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.resources4.HomeViewModel

class LogoutRepositoryViewModel(val logoutSessionRepository: LogoutRepositoryCarrier) : HomeViewModel() {

    val logoutEvents = MutableSharedFlow<ErrorResult>()
    /**
     * Subscribers get this read-only view, so only code holding logoutEvents can emit.
     */
    val logoutEventsView: SharedFlow<ErrorResult> = logoutEvents

    var loggingOut: Boolean? = false

    /**
     * Takes the value of loggingOut at construction, so a later reassignment of loggingOut does
     * not change it.
     */
    val loggingOutState = ObservableValue(loggingOut)

    fun logout() {
        viewModelScope.launch {
            // The job is cancelled when viewModelScope is cleared.
            LogoutCoroutine(this@LogoutRepositoryViewModel).run()
        }
    }
}
