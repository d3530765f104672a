package com.zalmevex.africa.selfcare.datalayer.network.repository.logout

import androidx.lifecycle.viewModelScope
import binding.ObservableValue
import app.config.ConfigBundleCarrier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.resources4.HomeViewModel

class LogoutRepositoryViewModel(private val logoutSessionRepository: ConfigBundleCarrier) : HomeViewModel() {

    /**
     * With no replay, a logout result emitted while nothing collects is lost.
     */
    private val _logoutEvents = MutableSharedFlow<Boolean>()
    val logoutEventsView: SharedFlow<Boolean> = _logoutEvents

    var loggingOut: Boolean? = false

    val loggingOutState = ObservableValue(loggingOut)

    fun logout() {
        // The launch is cancelled with viewModelScope, so clearing the view model mid-call emits
        // nothing.
        viewModelScope.launch {
            _logoutEvents.emit(logoutSessionRepository.invalidateSession())
        }
    }
}
