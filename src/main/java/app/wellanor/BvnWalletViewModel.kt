/*
 * Holds the OTP screen state for the BVN wallet flow: labels resolved through the label map, the
 * visibility of resend and the countdown text. Building the view model starts a five-minute
 * OtpCountDownTimer of kind 0, which writes the remaining time into timerText every second and
 * makes resend visible when it ends. Clearing the view model cancels that timer.
 */
package app.wellanor

import androidx.lifecycle.map
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.base.NavigationAction
import app.bundle.ResultStateHandler
import app.labels.LabelInitializer
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType

class BvnWalletViewModel(database: AppDatabase) : HomeViewModel() {

    /**
     * Both labels are lazy. getLabelMap forces them by reading value and casts each one to
     * ObservableValue.
     */
    val otpSentMessage = lazy(LabelInitializer(13))
    val enterOtpLabel = lazy(LabelInitializer(14))

    val resendEnabled = ObservableValue(false).also {
        MutableLiveData<Any?>().map(ResultStateHandler(this, 11))
        MutableLiveData<Any?>().map(ResultStateHandler(this, 12))
    }

    val resendVisible = ObservableValue(false)

    /** Labels of the OTP screen, filled from the label map. */
    val enterOtpReceivedText = ObservableValue<Any?>()
    val didntReceiveOtpText = ObservableValue<Any?>()
    val resendText = ObservableValue<Any?>()
    val confirmText = ObservableValue<Any?>()

    /**
     * Each key names a label, and its observable is the one that receives that label's text.
     */
    override fun getLabelMap(): Map<String, ObservableValue<*>> {
        return mapOf(
            "something_seems_to_have_gone" to defaultErrorMessage(),
            "otp_sent_to_registered_bvn_number" to (otpSentMessage.value as ObservableValue<*>),
            "enter_otp_received" to enterOtpReceivedText,
            "didnt_receive_otp" to didntReceiveOtpText,
            "resend" to resendText,
            "confirm" to confirmText,
            "enter_otp" to (enterOtpLabel.value as ObservableValue<*>)
        )
    }

    var countDownTimer: CountDownTimer? = null

    override fun getNavigationType(): NavigationAction {
        return NavigationAction.TYPE_BACK
    }

    init {
        val type = BVNWalletFlowType.CREATE_T1_WITHOUT_BVN

        // Resend stays hidden until the timer's onFinish for kind 0 sets resendVisible to true.
        countDownTimer?.cancel()
        resendVisible.set(false)
        countDownTimer = OtpCountDownTimer(viewModel = this)
        countDownTimer?.start()
    }

    /**
     * Cancelling here stops ticks and the finish callback from reaching this view model after it
     * is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
    }

    val timerText = ObservableValue("")
}
