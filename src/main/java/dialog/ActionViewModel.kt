package dialog

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue

/**
 * View model of the two-button message dialog (MessageDialogFragment). The layout binding
 * (TwoButtonBinding) reads the four texts and fires the three click events; the fragment observes
 * the same events under the names of what they open: the header click closes the dialog through
 * the PIN prompt path, the left button opens customer care, the right one the store locator.
 */
class ActionViewModel : HomeViewModel() {

    /** Fallback message, shown when the fragment gets no "message" argument. */
    val messageState: Lazy<ObservableValue<Any?>> = lazy { ObservableValue<Any?>() }

    /** The message the dialog shows; the fragment sets it in onViewCreated. */
    @JvmField val messageText = ObservableValue<String>()

    @JvmField val rightButtonText: Lazy<ObservableValue<Any?>> = lazy { ObservableValue<Any?>() }
    @JvmField val leftButtonText: Lazy<ObservableValue<Any?>> = lazy { ObservableValue<Any?>() }
    private val headerTextValue = ObservableValue<Any?>()

    fun getHeaderText(): ObservableValue<Any?> = headerTextValue

    val pinPromptEvent = SingleLiveEvent<Any?>()
    val customerCareEvent = SingleLiveEvent<Any?>()
    val storeLocatorEvent = SingleLiveEvent<Any?>()

    /** Names the layout binding uses for the same three events. */
    @JvmField val headerClick: SingleLiveEvent<Any?> = pinPromptEvent
    @JvmField val leftButtonClick: SingleLiveEvent<Any?> = customerCareEvent
    @JvmField val rightButtonClick: SingleLiveEvent<Any?> = storeLocatorEvent
}
