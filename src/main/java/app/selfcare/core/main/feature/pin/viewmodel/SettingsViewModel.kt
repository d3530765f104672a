package app.selfcare.core.main.feature.pin.viewmodel

import androidx.lifecycle.ViewModel
import app.resources4.SingleLiveEvent

/**
 * PIN settings events observed by the validate-PIN screen; built by ViewModelProvider's default
 * factory, so it takes no arguments.
 */
class SettingsViewModel : ViewModel() {
    val settingsEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<Any?>()
}
