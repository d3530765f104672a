package app.selfcare.core.main.feature.pinentry.viewmodel

import androidx.lifecycle.ViewModel
import app.resources4.SingleLiveEvent

/**
 * PIN entry state shared with the validate-PIN screen; built by the activity's default factory,
 * so it takes no arguments. The screen observes the events below.
 */
class PinViewModel : ViewModel() {
    val resultEvent = SingleLiveEvent<Any?>()
    val formEvent = SingleLiveEvent<Any?>()
    val successEvent = SingleLiveEvent<Any?>()
    val detailsEvent = SingleLiveEvent<Any?>()
}
