/*
 * Runs the OTP step of the login, signup, escalation and PIN flows. It holds the phone, email and
 * mode inputs, sends or resends the code, and verifies what the user typed. The flow type in
 * otpSubtitle decides which of four private holders a repository call writes its ResultState into:
 * responseLiveData, sendLiveData, verifyCommonLive or resendLiveData. Mapped LiveData on each
 * holder turn that result into a response object and show toasts or errors as side effects. A
 * successful send stores txnId and otpId, which the later verify call reads, so a send has to come
 * before a verify.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api2.AuthApi
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.VerifyCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.ResourceUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.resources4.SingleLiveEvent
import common.resolveValue
import app.extensions.isTrueOrFalse
import app.di2.LiveDataUtils
import binding.ObservableValue
import app.auth.login.AuthRepository
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponseContainer
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.google.gson.JsonObject
import resources.StringResourceKeysHolder
import app.settings.ViewModelFunctionAdapter
import app.auth.flow.ReceiverDispatchFunction

class PINOTPValidationViewModel(
    database: AppDatabase
) : HomeViewModel() {
    /**
     * No code in this class assigns the timer, so the cancel in cancelTimerAndReset does nothing
     * while it is null.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set by each successful send. Only the default branch of verifyOtp reads it, and it sends ""
     * while it is still null.
     */
    var txnId: String? = null
    /**
     * Set by each successful send. The LOGIN, ESCALATION and SIGNUP verify calls read it, as do
     * the PIN flows' headers. Those calls send "" while it is null, and the PIN headers send a
     * JSON null.
     */
    var otpId: String? = null
    /** Whether the verified number already has its account set up (the verify answer's accountSet). */
    var accountSet: Boolean? = null
    /** From the last send-OTP answer: seconds until a resend, and the device id it gave. */
    var otpResendTime = 0
    var clientDeviceId: String? = null
    /** The error shown under the OTP fields when sending the OTP failed. */
    val otpErrorText = ObservableValue<Any?>()
    /** Fires when the verified OTP belongs to an existing user, whose login data is saved. */
    val existingUserEvent = SingleLiveEvent<Any?>()
    /**
     * The private label holders below are created on first use, and getLabelMap lists each of them
     * under a key. configureOtpFields reads their values at call time, so it shows empty text if
     * they are not filled yet.
     */
    private val otpVerificationLabel by lazy { ObservableValue<String>() }
    private val verifyEmailLabel by lazy { ObservableValue<String>() }
    private val otpSentToMsisdnLabel by lazy { ObservableValue<String>() }
    private val otpSentToEmailLabel by lazy { ObservableValue<String>() }
    private val dobLabel by lazy { ObservableValue<String>() }
    private val kinLabel by lazy { ObservableValue<String>() }
    val resendOtpLabel by lazy { ObservableValue<String>() }
    private val existingUserWelcomeLabel by lazy { ObservableValue<String>() }
    private val otpAndStringLabel by lazy { ObservableValue<String>() }
    /**
     * cancelTimerAndReset copies the resend label back into it after every successful send.
     */
    val resendOtpText = ObservableValue.dependingOn<String>(resendOtpLabel)
    val timerText = ObservableValue<String>()
    /**
     * Starts true. The first init block mirrors each change into resendEnabled.
     */
    val isResendEnabled = ObservableBoolean(true)
    /**
     * The flow type chosen here selects the title texts, the resend route, and the holder that
     * verifyOtp writes into. Its default is ONBOARDING_ADD.
     */
    val otpSubtitle = ObservableValue<EmailOrPhoneOTPFlowType>(EmailOrPhoneOTPFlowType.ONBOARDING_ADD)
    val titleText = ObservableValue<String>()
    val subtitleText = ObservableValue<String>()
    /**
     * Fires with the current flow type after each successful send or resend, whichever response
     * shape arrives.
     */
    private val otpFieldsEnabled = SingleLiveEvent<EmailOrPhoneOTPFlowType>()
    val otpFieldsEnabledLive: LiveData<EmailOrPhoneOTPFlowType> = otpFieldsEnabled
    val otpEvent = SingleLiveEvent<Any?>()
    /** Fired when an OTP verification has been handled to its end (with the token, if any). */
    val completionEvent = SingleLiveEvent<Any?>()
    /** The CTAs offered after a failed compliance check. */
    val ctaEvent = SingleLiveEvent<Any?>()
    /** Fired when the account is barred. */
    val blockedEvent = SingleLiveEvent<Any?>()
    /**
     * While true, resendOtp sends nothing and only fires clearEvents. configureOtpFields clears it
     * for SHORT_SIGNUP alone.
     */
    var termsFlag: Boolean = true

    /**
     * The inputs start as "". Every call that reads them also turns a null into "".
     */
    val msisdnInput = ObservableValue<String>("")
    val emailInput = ObservableValue<String>("")
    val otpModeInput = ObservableValue<String>("")
    val verifyModeInput = ObservableValue<String>("")
    /**
     * A successful send overwrites it with the phone number, even in EMAIL mode.
     */
    val maskedContactInput = ObservableValue<String>("")

    /**
     * Fed only by resendOtp. Both otpResendLive and otpResend map it.
     */
    private val responseLiveData = MutableLiveData<Any?>()
    /**
     * Maps send and resend results. A true status resets the timer, stores the
     * new txnId and otpId, and fires otpFieldsEnabled with the current flow type. Any other status
     * or payload type becomes an error message.
     */
    val otpResendLive: LiveData<Any?> = responseLiveData.map { response ->
        when (response) {
            is ResultState.Success<*> -> {
                // Two payload shapes carry the same fields: a flat SendCommonOTPResponse and one
                // wrapped in a container.
                when (response.data) {
                    is SendCommonOTPResponse -> {
                        val otpResponse = response.data as SendCommonOTPResponse
                        if (otpResponse.status == true) {
                            // The timer is reset before the new ids are stored, so the countdown
                            // text clears and the resend text returns to its label.
                            cancelTimerAndReset()
                            txnId = otpResponse.consumerTxnId
                            otpId = otpResponse.otpId
                            maskedContactInput.set(msisdnInput.get())
                            otpFieldsEnabled.value = otpSubtitle.get()
                            // toSuccessMessage returns otpResponse, so the mapped value is the
                            // response itself, and the toast is a side effect.
                            otpResponse toSuccessMessage (StringResourceKeysHolder.get(R.string.reusable_otp_sent_msg))
                        } else {
                            // A status that is false or null counts as a failure. The server's
                            // message is shown if there is one, otherwise the generic text.
                            otpResponse toErrorMessage (otpResponse.message ?: StringResourceKeysHolder.get(R.string.lbl_something_went_wrong))
                        }
                    }

                    is SendCommonOTPResponseContainer -> {
                        // The container field may be null.
                        val otpResponse = (response.data as SendCommonOTPResponseContainer).container
                        // A null container fails this check. The mapped value is then a fresh
                        // empty response, shown with the generic error.
                        if (otpResponse?.status == true) {
                            cancelTimerAndReset()
                            txnId = otpResponse?.consumerTxnId
                            otpId = otpResponse?.otpId
                            maskedContactInput.set(msisdnInput.get())
                            otpFieldsEnabled.value = otpSubtitle.get()
                            otpResponse toSuccessMessage (StringResourceKeysHolder.get(R.string.reusable_otp_sent_msg))
                        } else {
                            (otpResponse ?: SendCommonOTPResponse()) toErrorMessage (otpResponse?.message
                                ?: StringResourceKeysHolder.get(R.string.lbl_something_went_wrong))
                        }
                    }

                    else -> {
                        "-1".plus(
                                AppUtils.getCommonErrorMessage(
                                    response.msg,
                                    response.data
                                )
                            ) toErrorMessage (R.string.reusable_something_went_wrong)
                    }
                }
            }

            is ResultState.Error<*> -> {
                ("-1").plus(
                        AppUtils.getCommonErrorMessage(
                            response.msg,
                            response.data
                        )
                    ) toErrorMessage (R.string.reusable_something_went_wrong)
            }


            else -> {}
        }
    }
    var resendAttempts = 2

    /**
     * Holds the verify results of the FORGOT_PIN and RESET_PIN flows and the default flow.
     */
    private val resendLiveData = MutableLiveData<Any?>()
    /**
     * pinVerified reads this mapping and is true only for a VerifyCommonOTPResponse whose status
     * is true.
     */
    val resendVerifyOtpLive: LiveData<Any?> = resendLiveData.map { response ->
        when (response) {
            is ResultState.Success<*> -> {
                when (response.data) {
                    is VerifyCommonOTPResponse -> {
                        // A success passes through unchanged. Any other payload class is shown as
                        // an error and kept as the mapped value.
                        response.data as VerifyCommonOTPResponse
                    }

                    else -> {
                        "-1".plus(
                            AppUtils.getCommonErrorMessage(
                                response.msg,
                                response.data
                            )
                        ) toErrorMessage (R.string.reusable_something_went_wrong)
                    }
                }
            }

            is ResultState.Error<*> -> {
                // The network-failure text is used when the error code equals FAILED_TO_CONNECT,
                // or when the error carries no message.
                var data: Any? = SendCommonOTPResponse().apply {
                    status = false
                    errorMessage="Failed to connect. Please check your network connection and try again."
                }
                // For other codes, the error's own message replaces the fallback. That message is
                // a String or Int, not a SendCommonOTPResponse, so the errorMessage lookup below
                // yields null and the text comes from getCommonErrorMessage. Example: code
                // FAILED_TO_CONNECT shows the fallback text, while another code carrying "Invalid"
                // shows getCommonErrorMessage(msg, "Invalid").
                if (response.errorCode != FAILED_TO_CONNECT) {
                    response.data?.let {
                        data = response.data
                    }

                }
                (resendVerifyOtpLive.value as? SendCommonOTPResponse ?: SendCommonOTPResponse()).apply {
                    // The previous mapped value is reused if it is a SendCommonOTPResponse,
                    // otherwise a new one. Either way its status is forced to false.
                    status = false
                } toErrorMessage (data?.let {
                    (it as? SendCommonOTPResponse)?.errorMessage
                        ?: AppUtils.getCommonErrorMessage(response.msg, response.data)
                } ?: StringResourceKeysHolder.get(R.string.reusable_something_went_wrong))
            }


            else -> {}
        }
    }

    /**
     * Being a SingleLiveEvent, it delivers each verify result once. sendOtpLive and accountStatus
     * both map it.
     */
    private val sendLiveData = SingleLiveEvent<Any?>()
    /**
     * Receives LOGIN and ESCALATION verify results, because verifyOtp routes those flows here.
     */
    val sendOtpLive: LiveData<Any?> = sendLiveData.map { response ->
        when (response) {
            is ResultState.Success<*> -> {
                when (response.data) {
                    is SendCommonOTPResponse -> {
                        response.data as SendCommonOTPResponse
                    }

                    is SendCommonOTPResponseContainer -> {
                        (response.data as SendCommonOTPResponseContainer).container ?: sendOtpLive.value ?: SendCommonOTPResponse()
                            .apply {
                                // Kotlin binds apply only to the new SendCommonOTPResponse().
                                // status is therefore forced to false only when both the container
                                // and the previous value are null; a real container passes through
                                // unchanged.
                                status = false
                            }
                    }

                    else -> {
                        "-1".plus(
                            AppUtils.getCommonErrorMessage(
                                response.msg,
                                response.data
                            )
                        ) toErrorMessage (R.string.reusable_something_went_wrong)
                    }
                }
            }

            is ResultState.Error<*> -> {
                val data = response.data ?: response.data
                (sendOtpLive.value as? SendCommonOTPResponse ?: SendCommonOTPResponse()).apply {
                    // The last mapped value is kept with its status set to false. Without one, a
                    // new empty response is used.
                    status = false
                } toErrorMessage (data?.let {
                    // The message is built only when the error carries one. Otherwise the generic
                    // text is shown.
                    AppUtils.getCommonErrorMessage(response.msg, response.data)
                } ?: StringResourceKeysHolder.get(
                    R.string.reusable_something_went_wrong
                ))
            }


            else -> {}


        }
    }

    /**
     * Holds SIGNUP verify results. pinValidation maps it as well.
     */
    private val verifyCommonLive = SingleLiveEvent<Any?>()
    val verifyOtpLive: LiveData<Any?> = verifyCommonLive.map { response ->
        when (response) {
            is ResultState.Success<*> -> {
                when (response.data) {
                    is VerifyCommonOTPResponse -> {
                        response.data as VerifyCommonOTPResponse
                    }

                    else -> {
                        "-1".plus(
                            AppUtils.getCommonErrorMessage(
                                response.msg,
                                response.data
                            )
                        ) toErrorMessage (R.string.reusable_something_went_wrong)
                    }
                }
            }

            is ResultState.Error<*> -> {
                (verifyOtpLive.value as? VerifyCommonOTPResponse ?: VerifyCommonOTPResponse()).apply {
                    // Same pattern as above: the last VerifyCommonOTPResponse, or a new one, with
                    // its status set to false.
                    status = false
                } toErrorMessage (response.data?.let {
                    AppUtils.getCommonErrorMessage(response.msg, response.data)
                } ?: StringResourceKeysHolder.get(R.string.reusable_something_went_wrong))
            }


            else -> {}
        }
    }

    /**
     * Fired by resendOtp while termsFlag is true.
     */
    private val clearEventsLiveData = SingleLiveEvent<Any?>()
    val clearEvents: LiveData<Any?> = clearEventsLiveData

    private val verifyOtpLiveData = SingleLiveEvent<Any?>()
    val verifyListener: LiveData<Any?> = verifyOtpLiveData

    /** Tells the verifyListener observers that the OTP was accepted. */
    fun onOtpVerified() {
        // The value is always null, so observers react to the emission itself.
        verifyOtpLiveData.value = null
    }

    val emailLiveData = SingleLiveEvent<Any?>()

    /**
     * What the TFA screen (TransactionPinOtpValidationActivity) observes: whether the PIN flow's
     * OTP was verified, whether resend is available, the countdown text, and a request to close.
     */
    val pinVerified: LiveData<Boolean> = resendVerifyOtpLive.map { it is VerifyCommonOTPResponse && it.status == true }
    /**
     * These hold copies of isResendEnabled and timerText, posted by the first init block.
     */
    val resendEnabled = MutableLiveData<Boolean>()
    val timerTick = MutableLiveData<String>()
    val closeEvent = SingleLiveEvent<Boolean>()

    /**
     * What the OTP screen (PinOtpFragment) observes: each call's answer goes through the handler
     * that reads its response class and returns whether it succeeded. The send and resend answer
     * (SendCommonOTPResponse), the verify answers of LOGIN, ESCALATION and SIGNUP (VerifyOTPResponse)
     * and the verify answer of the other flows (VerifyCommonOTPResponse).
     */
    val otpResend: LiveData<Any?> = responseLiveData.map(ViewModelFunctionAdapter(this, 28))
    /**
     * Each holder feeds two mapped LiveData. A LiveData map runs its function only while it has an
     * active observer, so the toasts and errors in the mappings above appear only for the mappings
     * a screen observes.
     */
    val accountStatus: LiveData<Any?> = sendLiveData.map(ReceiverDispatchFunction(this, 0))
    val pinValidation: LiveData<Any?> = verifyCommonLive.map(ViewModelFunctionAdapter(this, 29))
    val otpValidation: LiveData<Any?> = resendLiveData.map(ReceiverDispatchFunction(this, 1))

    init {
        // The countdown text and the resend flag are mirrored for screens that observe LiveData.
        timerText.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // postValue lets the callback run on any thread. If several values are posted
                // before the main thread runs, only the last one is delivered.
                timerTick.postValue(timerText.get())
            }
        })
        isResendEnabled.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                resendEnabled.postValue(isResendEnabled.get())
            }
        })
    }

    init {
        SendCommonOTPResponse()
    }

    /**
     * Static-data setup fills the labels, then stops the countdown and restores the resend label
     * from them.
     */
    override fun initialiseStaticDataListener() {
        super.initialiseStaticDataListener()
        cancelTimerAndReset()
    }

    /**
     * Sets the title and subtitle from the flow type, then the contact text from the OTP mode.
     * Call it after the labels are filled and after otpSubtitle and otpModeInput are set.
     */
    fun configureOtpFields() {

        when (otpSubtitle.get()) {
            EmailOrPhoneOTPFlowType.ONBOARDING_ADD, EmailOrPhoneOTPFlowType.ADDITIONAL_INFO -> {
                titleText.set(verifyEmailLabel.get())
                subtitleText.set(otpSentToEmailLabel.get())
            }

            EmailOrPhoneOTPFlowType.LOGIN, EmailOrPhoneOTPFlowType.ESCALATION, EmailOrPhoneOTPFlowType.SIGNUP -> {

                titleText.set(otpVerificationLabel.get())
                subtitleText.set(dobLabel.get())
            }

            EmailOrPhoneOTPFlowType.SHORT_SIGNUP -> {

                titleText.set(otpVerificationLabel.get())
                subtitleText.set(dobLabel.get())
                // SHORT_SIGNUP is the only flow that clears termsFlag, which lets resendOtp
                // actually send.
                termsFlag = false
            }

            EmailOrPhoneOTPFlowType.FORGET_PASSCODE -> {

                titleText.set(otpVerificationLabel.get())
                subtitleText.set(kinLabel.get())
            }

            else -> {
                titleText.set(otpVerificationLabel.get())
                subtitleText.set(otpSentToMsisdnLabel.get())
            }
        }

        // An unknown mode leaves maskedContactInput alone and replaces the subtitle with the
        // otp_and_string label.
        when (otpModeInput.get()) {
            "BOTH" -> {
                // With an email stored, the contact reads "<number> or <masked email>". Without
                // one, only the stored number is shown.
                if (!StringUtils.isEmpty(PrefUtils.get("emailId", ""))) {
                    val phoneNumber: String =
                        PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
                    val emailId: String = PrefUtils.get("emailId", "")
                    val emailMask = maskEmail(emailId)
                    maskedContactInput.set("$phoneNumber or $emailMask")
                } else {
                    val phoneNumber: String =
                        PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
                    maskedContactInput.set(phoneNumber)
                }
            }

            "EMAIL" -> {
                maskedContactInput.set(emailInput.get())
            }

            "SMS" -> {
                maskedContactInput.set(msisdnInput.get())
            }

            else -> subtitleText.set(otpAndStringLabel.resolveValue())
        }
    }

    private fun maskEmail(email: String): String {
        var maskedLocal: String? = null
        var maskedDomain: String? = null

        return try {
            val parts = email.split("@")
            // Exactly one "@" is required. "a@b@c" splits into three parts and goes to the catch.
            if (parts.size != 2) throw IllegalArgumentException("Invalid email format")

            var local = parts[0]
            var domain = parts[1]

            // Mask local part
            if (local.length > 4) {
                local = local.substring(0, 2) + "*".repeat(local.length - 4) + local.substring(local.length - 2)
            }
            maskedLocal = local

            // Mask domain part
            if (domain.length > 4) {
                domain = domain.substring(0, 2) + "*".repeat(domain.length - 4) + domain.substring(domain.length - 2)
            }
            maskedDomain = domain
            "$maskedLocal@$maskedDomain"
        } catch (e: Exception) {
            e.printStackTrace()
            "$maskedLocal@$maskedDomain"
        }
    }

    /**
     * Builds the arguments for the sc_wallet_creation screen from a verify answer.
     */
    fun saveWalletCreationBundle(response: VerifyOTPResponse) {
        val bundle = Bundle()
        // The KYC, user id, nationality and vnin fields are added only when isNewUser and
        // isAirtelUser are both true.
        if (response.isNewUser.isTrueOrFalse() && response.isAirtelUser.isTrueOrFalse()) {
            bundle.apply {
                putParcelable("kycData", response.kycData)
                putString("userId", response.userId)
                putString("nationality", response.nationality)
                putString("vninNumber", response.vninNumber)
            }
        }

        // The validation fields are added in every case. isBvnNinValidated goes through
        // isTrueOrFalse, so a null is stored as a boolean.
        bundle.apply {
            putString("validationTime", response.validationTime)
            putString("validationSource", response.validationSource)
            putString("bvnNinNumber", response.idNumber)
            putBoolean("isBvnNinValidated", response.isBvnNinValidated.isTrueOrFalse())
        }

        postScreenPair("sc_wallet_creation", bundle)
    }

    fun resendOtp() {
        // With termsFlag at its default of true, resend only fires clearEvents. Once it is
        // cleared, LOGIN, ESCALATION and SIGNUP resend by SMS and every other flow goes through
        // sendOtpToEmail with the current mode. Results reach otpResendLive.
        if (termsFlag) {
            clearEventsLiveData.value = null
        } else {
            when (otpSubtitle.get()) {
                EmailOrPhoneOTPFlowType.LOGIN, EmailOrPhoneOTPFlowType.ESCALATION, EmailOrPhoneOTPFlowType.SIGNUP -> {
                    // Send and resend answers land in responseLiveData, which otpResendLive maps.
                    AuthRepository.sendOtp(responseLiveData.typed(), msisdnInput.get() ?: "")
                }

                else -> {
                    AuthRepository.sendOtpToEmail(
                        responseLiveData.typed(),
                        msisdnInput.get() ?: "",
                        emailInput.get() ?: "",
                        otpModeInput.get() ?: ""
                    )
                }
            }
        }
    }

    /**
     * Logs "onboarding_msisdn_otp_failed" in SMS mode and "onboarding_email_otp_failed" in any
     * other mode, then shows the message.
     */
    fun handleOtpError(sendCommonOtpResponseMessageOrDefault: String?) {
        AnalyticsUtils.logEvent(
            "${if (otpModeInput.get() == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"}_failed",
        )

        var showSuccess: Any? = sendCommonOtpResponseMessageOrDefault
        if (sendCommonOtpResponseMessageOrDefault == null) {
            // A null message falls back to the try-again label text, or to the generic string id
            // if that label is empty.
            showSuccess = tryAgainText().get() ?: R.string.reusable_something_went_wrong
        }

        showError(showSuccess ?: R.string.reusable_something_went_wrong, "")
    }

    /**
     * Stops any running countdown, clears the timer text and restores the resend text from its
     * label. Because the label is read at call time, it is empty if the labels are not filled yet.
     */
    fun cancelTimerAndReset() {
        countDownTimer?.cancel()
        timerText.set("")
        resendOtpText.set(resendOtpLabel.get())
    }

    /**
     * resetState runs before every attempt. LOGIN and ESCALATION results go to sendOtpLive and SIGNUP
     * results to verifyOtpLive. The PIN flows and the default flow report through
     * resendVerifyOtpLive.
     */
    fun verifyOtp(otp: String) {
        resetState()
        when (otpSubtitle.get()) {
            // The result goes to sendLiveData, so it reaches sendOtpLive and accountStatus, not
            // verifyOtpLive.
            EmailOrPhoneOTPFlowType.LOGIN, EmailOrPhoneOTPFlowType.ESCALATION -> AuthRepository.verifyOtp(
                sendLiveData.typed(),
                msisdnInput.get() ?: "",
                otp,
                otpId ?: ""
            )

            EmailOrPhoneOTPFlowType.SIGNUP -> AuthRepository.verifyOtp(
                verifyCommonLive.typed(),
                msisdnInput.get() ?: "",
                otp,
                otpId ?: ""
            )

            // The PIN flows skip the repository and call the unsigned verify endpoint directly,
            // with the OTP fields sent as headers.
            EmailOrPhoneOTPFlowType.FORGOT_PIN, EmailOrPhoneOTPFlowType.RESET_PIN -> {
                val msisdn = msisdnInput.get() ?: ""
                // If getBaseUrl returns null, the endpoint!! below throws a NullPointerException
                // before any request is made.
                val endpoint = AppUtils.getBaseUrl(2132019630)
                val headers = JsonObject()

                // Device headers are sent along with the OTP fields
                val map = DeviceUtils.getDeviceInfo()
                // Device headers go in first. The otpId, msisdn and otp added after them replace
                // any device key with the same name, because Gson's addProperty overwrites
                // existing members.
                for (key in map.keys) {
                    headers.addProperty(key, map[key])
                }
                headers.addProperty("otpId", otpId)
                headers.addProperty("msisdn", msisdn)
                headers.addProperty("otp", otp)
                // The txn-id header is taken from the device map again, so it keeps the device
                // map's value.
                headers.addProperty("x-consumer-txn-id", map["x-consumer-txn-id"])

                // Posts a Loading state holding an empty VerifyCommonOTPResponse into
                // resendLiveData, then creates the API client. The request result is later
                // enqueued into the same holder.
                val api = LiveDataUtils.setLoadingAndCreate(
                    resendLiveData,
                    ResultState.Loading(VerifyCommonOTPResponse()),
                    AuthApi::class.java,
                    "create(...)"
                )
                LiveDataUtils.enqueue(resendLiveData, api.verifyOtpUnsigned(endpoint!!, headers))
            }

            else -> {
                // The default flow verifies against txnId rather than otpId.
                AuthRepository.verifyCommonOtp(
                    resendLiveData.typed(),
                    otp,
                    msisdnInput.get() ?: "",
                    txnId ?: ""
                )
            }
        }
    }

    /**
     * Maps each server label key to the holder that receives its text. The next-of-kin key comes
     * from the resource key table, not a literal.
     */
    override fun getLabelMap(): Map<String?, Any?> {
        return mapOf(
            "otp_verification" to otpVerificationLabel,
            "otp_has_been_sent_to_" to otpSentToMsisdnLabel,
            "sc_resend_otp" to resendOtpLabel,
            "continue_text" to continueText(),
            "otp_and_string" to otpAndStringLabel,
            "verify_email" to verifyEmailLabel,
            "otp_has_been_sent_to_email" to otpSentToEmailLabel,
            "existing_user_welcome" to existingUserWelcomeLabel,
            "please_enter_otp_sent_to" to dobLabel,
            StringResourceKeysHolder.keys[R.string.reusable_next_of_kin] to kinLabel
        )

    }

    /** Shows message as a toast and keeps the receiver as the mapped value. */
    private infix fun <T> T.toSuccessMessage(message: Any?): T {
        // A null message falls back to the generic "OTP sent" string id.
        postToast(message ?: R.string.reusable_otp_sent_msg)
        return this
    }

    /** Shows message (a text or a string id) as the screen's error and keeps the receiver as the mapped value. */
    private infix fun <T> T.toErrorMessage(message: Any?): T {
        // A null message falls back to the generic error string id.
        showErrorMessage(message ?: R.string.reusable_something_went_wrong)
        return this
    }
}

/** The error code the network layer gives a failed connection (see ErrorMapper). */
private val FAILED_TO_CONNECT = ResponseConfig.ResponseError.NETWORK_ERROR.code.toString()

/** The text a result carries: an error's message, a string id resolved; a success carries none. */
private val ResultState<*>.msg: String?
    get() = when (val m = (this as? ResultState.Error<*>)?.error?.errorMessage) {
        is String -> m
        is Int -> StringResourceKeysHolder.get(m)
        else -> null
    }

/** What an error carries besides its code: its message (a text or a string id). */
private val ResultState.Error<*>.data: Any? get() = error.errorMessage

/**
 * Compared with FAILED_TO_CONNECT in resendVerifyOtpLive to choose the network-failure text.
 */
private val ResultState.Error<*>.errorCode: String get() = error.errorCode

/** The repository's calls take typed holders; these hold any result. */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableLiveData<Any?>.typed(): T = this as T
