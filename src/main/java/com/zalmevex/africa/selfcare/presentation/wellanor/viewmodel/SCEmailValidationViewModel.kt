/*
 * Drives the email OTP step: sendOtp sends the stored MSISDN and emailId to the OTP service and
 * puts the reply in otpResponse. While observed, otpResponseState mirrors the loading flag and
 * copies the reply's clientDeviceId into email. Each edit of otpInput re-evaluates submitEnabled,
 * which needs an OTP of full length, no request in progress and a non-empty email, so submit stays
 * off until a send has succeeded. verifyResponseState maps verifyResponse in the same way and
 * routes errors to errorMessage, while the ViewController overrides and the label map give the
 * screen its fixed texts.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import binding.ObservableValue
import app.di2.LiveDataUtils.enqueue
import app.di2.LiveDataUtils.createApi
import app.notify.bind
import app.notify.orFalse
import app.wellanor.BaseWalletViewModel
import app.service.EmailOtpService
import app.binding.isNotNullOrEmpty
import app.ui.state.ViewController
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCSendOTPEmailRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCSendOTPEmailResponse
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

class SCEmailValidationViewModel(database: AppDatabase) :
    BaseWalletViewModel(),
    ViewController {
    /**
     * Filled only from clientDeviceId of a successful send-OTP reply, and updateSubmitState
     * requires it to be non-empty.
     */
    var email: String? = null
    /**
     * Only cancelled here, in resetResend; the safe call makes that a no-op when no timer is set.
     */
    var timer: CountDownTimer? = null

    /**
     * Read once at construction; submit enables only when the input length equals this value
     * exactly, so shorter and longer input both keep it off.
     */
    val otpLength = AppResources.resources.getInteger(R.integer.size_4)
    val walletCreationTitle: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.level_1_wallet_creation_title))
    }
    val otpVerificationLabel: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.otp_verification))
    }
    val enterOtpMessage: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.please_enter_otp_from_email))
    }
    val resendOtpText: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.sc_resend_otp))
    }

    // Depends on the resend text observable
    val resendLabel = ObservableValue.dependingOn<String>(resendOtpText)
    /** The resend countdown, as "mm:ss"; empty when it is not running. */
    val timerText = ObservableValue<String>("")
    // errorMessage is HomeViewModel's.
    val otpInput = ObservableValue<String>()
    val submitEnabled = ObservableBoolean(false)
    /**
     * sendOtp puts this into the request as it is, so if it is never assigned the request carries
     * the empty default.
     */
    var emailId: String = ""

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below otpInput;
     * placed above it, the binding would run against an uninitialized property.
     */
    init {
        otpInput.bind {
            updateSubmitState()
        }
    }

    /**
     * A null input counts as length 0, so a cleared field never enables submit, and a null loading
     * value counts as not loading.
     */
    fun updateSubmitState() {
        val otpDone = ((otpInput.get() ?: "").length == otpLength)
        val enabled = !(loading.get() as Boolean?).orFalse() && otpDone && email.isNotNullOrEmpty()
        submitEnabled.set(enabled)
    }

    val otpResponse = MutableLiveData<ResultState<SCSendOTPEmailResponse>>()
    /**
     * LiveData map runs only while the result is observed; loading becomes true for Loading and
     * false for any other state, including errors.
     */
    val otpResponseState = otpResponse.map { state ->
        loading.set(state is ResultState.Loading<*>)
        // The answer's clientDeviceId goes back with the OTP (EmailValidationBinding's verify).
        if (state is ResultState.Success<*>) email = (state.data as SCSendOTPEmailResponse).clientDeviceId
        state
    }

    val verifyResponse = MutableLiveData<ResultState<*>>()
    /** The verified answer (an error's message goes to errorMessage, which the screen shows). */
    val verifyResponseState = verifyResponse.map { state ->
        loading.set(state is ResultState.Loading<*>)
        if (state is ResultState.Error<*>) errorMessage.set(state.error.errorMessage)
        (state as? ResultState.Success<*>)?.data
    }

    /** What submit's state follows besides the OTP: the request in progress. */
    val submitState get() = loading
    /** The message under the OTP (errorMessage) and the verify button's label. */
    val errorMessage5 get() = errorMessage
    val submitLabel get() = continueText()

    fun resetResend() {
        timer?.cancel()
        errorMessage.set("")
        resendLabel.set(resendOtpText.get())
    }

    /**
     * Each call creates a new request with a fresh random xConsumerTxnId, and the MSISDN is read
     * from preferences with an empty default.
     */
    fun sendOtp() {
        val request = SCSendOTPEmailRequest()
        request.msisdn = PrefUtils.getAppString("airtelappregisterednumber", "")
        request.emailId = emailId
        // Only an explicit false takes this branch; true or null uses sendOtpEmailCall. Both
        // branches use the same base URL and request.
        if (isCreateFlow.get() == false) {
            val baseUrl = AppUtils.getBaseUrl(R.string.getDobBaseUrl)
            request.xConsumerTxnId = UUID.randomUUID().toString()
            val service = createApi(
                otpResponse,
                ResultState.Loading(SCSendOTPEmailResponse()),
                EmailOtpService::class.java,
                "create(...)"
            )
            // The non-null assertion throws if getBaseUrl returns null.
            enqueue(otpResponse, service.sendOtpEmail(baseUrl!!, request))
        } else {
            val baseUrl = AppUtils.getBaseUrl(R.string.getDobBaseUrl)
            request.xConsumerTxnId = UUID.randomUUID().toString()
            val service = createApi(
                otpResponse,
                ResultState.Loading(SCSendOTPEmailResponse()),
                EmailOtpService::class.java,
                "create(...)"
            )
            enqueue(otpResponse, service.sendOtpEmailCall(baseUrl!!, request))
        }
    }

    override val primary: ObservableValue<*>?
        get() = enterOtpMessage

    override val details: ObservableValue<*>?
        get() = null

    override val showSecondary: Boolean
        get() = false

    override val secondary: ObservableValue<*>?
        get() = null

    override fun onSecondaryClick() {}

    override val quaternary: ObservableValue<*>?
        get() = otpVerificationLabel

    override val quinary: ObservableValue<*>?
        get() = walletCreationTitle

    override fun reset() {
        resetResend()
    }

    // Translation keys mapped to the texts they fill
    override fun getLabelMap(): Map<String, ObservableValue<*>> = mapOf(
        "level_1_wallet_creation_title" to walletCreationTitle,
        "otp_verification" to otpVerificationLabel,
        "please_enter_otp_from_email" to enterOtpMessage,
        "sc_resend_otp" to resendOtpText,
        "continue_text" to continueText(),
    )


}
