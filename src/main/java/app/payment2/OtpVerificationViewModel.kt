package app.payment2

import androidx.lifecycle.map
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.notify.ObservableBinder
import app.auth.flow.OtpFlowType
import app.resources4.ResourceIdSupplierTheta
import app.resources4.SingleLiveEvent
import app.wellanor.OtpCountDownTimer
import app.strings.StringResourceKeys
import app.ui.callbacks2.SwitchedCallback
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData

class OtpVerificationViewModel(
    database: AppDatabase
) : BaseOtpViewModel() {

    private val labelOtpTitle by lazy(ResourceIdSupplierTheta(26))

    private val labelOtpVerification by lazy(ResourceIdSupplierTheta(25))

    val textOtp = ObservableValue(0)

    var display4 = ObservableValue(8)

    val displayCounter = ObservableValue(0)

    var mobileNumber: String? = null
    var singleDigitOtp: String? = null
    var digitPosition: String? = null
    var otpFlowType: OtpFlowType? = null
    /** Flow type of the payment the code is asked for, copied from its payment data. */
    var flowType: String? = null
    /** The card gateway's results of the payment, shared with the PayStack OTP screens. */
    var payStackResponse: androidx.lifecycle.LiveData<com.zalmevex.africa.selfcare.data.ResultState<*>>? = null
    /** E-mail address the code is sent to. */
    var emailId: String? = null

    var paymentData = PaymentData()

    val enabledResend = ObservableValue(false)
    val otpInput = ObservableValue("")
    private val timerMinutes: Int = 2
    val otpEvent = SingleLiveEvent<Any?>()
    val resendEvent = SingleLiveEvent<Any?>()
    val verifiedEvent = SingleLiveEvent<Any?>()
    /** Token of the last verified common OTP, stored before verifiedEvent fires. */
    var verifyToken: String? = null
    val isVerifying = ObservableValue(false)
    private val otpRequest = MutableLiveData<Any?>()
    val otpResult = otpRequest.map(ResultStateDispatcher(this,3))
    private var countDownTimer: CountDownTimer? = null

    /** Values and events of the validate-transaction layout. */
    val backClick = SingleLiveEvent<Any?>()
    val resendClick: SingleLiveEvent<Any?> get() = resendEvent
    /** Receives the result of the validate-payment call made on submit in the payment flow. */
    val paymentOwner = MutableLiveData<Any>()
    var validateRequest: com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest? = null
    /** Receives the result of the common OTP check made on submit in the common flow. */
    val otpOwner = MutableLiveData<com.zalmevex.africa.selfcare.data.ResultState<com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.VerifyCommonOTPResponse>>()
    val maxLength = ObservableValue<Int?>(6)
    val subtitle = ObservableValue<String?>()
    val title = ObservableValue<Any?>()
    val showFee = ObservableValue<Boolean?>(false)
    private val amountText = ObservableValue<Any?>()
    fun amount(): ObservableValue<Any?> = amountText
    val fee = ObservableValue<Any?>()
    val total = ObservableValue<String?>()
    val submitEnabled: ObservableValue<Boolean> get() = isOtpValid

    /** Template of the "code sent" text for a code sent to an e-mail address. */
    val emailObservable = ObservableValue<Any?>(com.zalmevex.africa.selfcare.R.string.otp_has_been_sent_to_)

    /** Template of the "code sent" text for a code sent to a number and an e-mail address. */
    val phoneObservable: ObservableValue<*>
        get() = labelOtpTitle as ObservableValue<*>

    /** Errors the OTP sheet shows. */
    val errorLiveData = SingleLiveEvent<Any>()

    init {
        ObservableBinder.changeHandler(displayCounter, SwitchedCallback(this,16))
    }

    fun startTimer() {
        // Cancels any running countdown so repeated calls never leave two timers alive.
        countDownTimer?.cancel()
        // Resend is switched off each time a countdown starts.
        enabledResend.set(false)
        // 2 minutes * 30 * 2000 ms = 120,000 ms, which is two minutes in total.
        val mills = timerMinutes * 30 * 2000L
        countDownTimer = OtpCountDownTimer(5, mills, this).start()
    }

    /**
     * Stops any running countdown; nothing happens if none was started.
     */
    public override fun onCleared() {
        countDownTimer?.cancel()
    }

    /**
     * Mixes resource-id lookups with literal keys; equal keys collapse, the later entry winning.
     */
    override fun emptyMap(): Map<String?, Any?> {

        return mapOf(
            StringResourceKeys.keys[2132018721] to labelOtpTitle,
            StringResourceKeys.keys[2132019227] to labelCta,
            StringResourceKeys.keys[2132019027] to labelResend,
            "otp_verification" to labelOtpVerification,
            "continue_text" to continueText,
        )
    }
}
