package app.payment2

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState

/**
 * Common state of the OTP entry screens: the entered code and whether it is valid, the expected
 * length and pattern, the resend countdown, the send-OTP response fields and the shared labels.
 */
abstract class BaseOtpViewModel : HomeViewModel() {

    val otp = ObservableValue("")
    val isOtpValid = ObservableValue(false)
    /** Longest code accepted; the send-OTP response may change it. */
    val otpLength = ObservableValue<Any?>(6)
    /** Pattern the code must match; null means exactly six digits. */
    var otpCode: String? = null

    /** Remaining time of the resend countdown, as shown. */
    val timerText = ObservableValue<String>()
    /** Set when the countdown has run out and a new code may be asked for. */
    val timerFinished = ObservableValue(false)

    var clientDeviceId: String? = null
    /** Shows the server's message as a toast when a code was sent. */
    var showSuccessMessage: Boolean = false
    val otpSentEvent = SingleLiveEvent<Any?>()

    val labelCta = ObservableValue<String>()
    val labelResend = ObservableValue<String>()
    val continueText = ObservableValue<String>()
    private val somethingWentWrongLabel = ObservableValue<String>()

    /** Label used when the server gives no message. */
    fun somethingWentWrongMessage(): ObservableValue<String> = somethingWentWrongLabel

    /** Loading shows the progress; an error is shown as a toast. */
    open fun handleDataResult(state: ResultState<*>) {
        when (state) {
            is ResultState.Loading<*> -> setLoadingDone(true)
            is ResultState.Success<*> -> setLoadingDone(false)
            is ResultState.Error<*> -> {
                setLoadingDone(false)
                postToast(state.error.errorMessage)
            }
        }
    }
}
