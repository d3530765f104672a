package app.selfcare.core.main.feature.pin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * State of the validate-PIN screen. The activity fills in the caller's number, the device payload,
 * whether this is a registration and the flow before it attaches its observers; the events below
 * are observed by that screen. Texts hold a string resource id or plain text (see StringResolver).
 */
class MpinViewModel(val database: AppDatabase) : ViewModel() {

    private val loadingText = MutableLiveData<Any?>(R.string.please_wait)
    private val titleText = MutableLiveData<Any?>(R.string.enter_pin)

    var registeredNumber: String? = null
    var devicePayload: Map<String?, String?>? = null
    var isRegistration: Boolean = false

    /** The flow the caller asked for ("validatempin" reports a cancel on navigate-up). */
    var flow: String? = null

    fun getLoadingText(): LiveData<Any?> = loadingText

    fun getTitleText(): LiveData<Any?> = titleText

    /** The flow used when the caller passed none. */
    fun getDefaultFlowText(): Any? = R.string.enter_pin

    fun setFlowText(text: String?) {
        flow = text
    }

    val flowEvent = SingleLiveEvent<Any?>()
    val attemptEvent = SingleLiveEvent<Any?>()
    val timeoutEvent = SingleLiveEvent<Any?>()
    val retryEvent = SingleLiveEvent<Any?>()
    val dialogEvent = SingleLiveEvent<Any?>()
    val finishEvent = SingleLiveEvent<Any?>()
    val blockedEvent = SingleLiveEvent<Any?>()
    val navigationEvent = SingleLiveEvent<Any?>()
    val lockEvent = SingleLiveEvent<Any?>()
    val timerEvent = SingleLiveEvent<Any?>()
    val loadingEvent = SingleLiveEvent<Any?>()
}
