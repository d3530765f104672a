/*
 * Holds the state for the two onboarding steps, phone number entry and OTP entry, as state flows
 * that the Compose screens observe. Number edits update msisdnState and its length check. OTP
 * actions update the OTP state, and a resend clears the entered code, stamps the send time and
 * calls sendOtp. sendOtp builds a request from the current number and a fresh transaction id, then
 * launches SendOtpFlow in viewModelScope with this view model, so the flow can write the states
 * back. The OTP resend timer is copied from the number state whenever a resend or verify is
 * requested.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile

import androidx.lifecycle.viewModelScope
import app.data.SecondaryRepositoryHolder
import app.onboarding.otp.ErrorDialogState
import app.onboarding.otp.InputUserMsisdnState
import app.onboarding.otp.OnDismissUserMsisdnError
import app.onboarding.otp.OnEnterOtpAction
import app.onboarding.otp.OnUserMsisdnAction
import app.onboarding.otp.OnUserMsisdnValueChanged
import app.onboarding.otp.OtpValueChanged
import app.onboarding.otp.OtpVerificationState
import app.onboarding.otp.ResendOtp
import app.onboarding.otp.SendOtpFlow
import app.onboarding.otp.VerifyOtp
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.SendOtpRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnBoardingMobileNumberViewModel(
    val sendOtpUseCase: SecondaryRepositoryHolder,
    val verifyOtpUseCase: SecondaryRepositoryHolder,
) : HomeViewModel() {
    /**
     * Kept public and mutable next to its read-only view, so code outside this class can also
     * write it.
     */
    val msisdnState =
        MutableStateFlow(InputUserMsisdnState())
    val msisdnStateFlow = msisdnState.asStateFlow()

    private val _events = MutableSharedFlow<String>()
    val resendEventsFlow = _events

    private val _uiState = MutableStateFlow(OtpVerificationState())
    val otpStateFlow = _uiState.asStateFlow()
    /** The same OTP state, writable, for the verify step that runs outside this class. */
    val otpState = _uiState

    private val event = MutableSharedFlow<String>()
    val otpEventsFlow = event
    /**
     * Starts at construction time, so before any resend it marks when the view model was created.
     */
    private val lastOtpSentTime = MutableStateFlow(System.currentTimeMillis())
    val lastOtpSentTimeFlow = lastOtpSentTime

    fun handleOtpAction(onEnterOtpAction: OnEnterOtpAction) {
        when (onEnterOtpAction) {
            is ResendOtp -> {
                AnalyticsUtils.logEvent("onboarding_msisdn_otp_resend")
                // Clears the typed code and the filled flag before the new send so a stale code
                // cannot be submitted, and resets the timer to the number state's value.
                _uiState.update {
                    it.copy(
                        otp = "",
                        isOtpFilled = false,
                        resendOtpTimerTime = msisdnState.value.resendOtpTimerTime,
                    )
                }
                // Stamped before sendOtp is launched, so the time marks the request, not its
                // reply.
                lastOtpSentTime.value = System.currentTimeMillis()
                sendOtp()
            }

            is OtpValueChanged -> {
                _uiState.value = _uiState.value.copy(otp = onEnterOtpAction.otp)
            }

            // Only flags the code as filled and refreshes the timer; no request is sent here.
            VerifyOtp -> {
                _uiState.update {
                    it.copy(
                        isOtpFilled = true,
                        resendOtpTimerTime = msisdnState.value.resendOtpTimerTime,
                    )
                }
            }
        }
    }

    fun handleMsisdnAction(userMsisdnAction: OnUserMsisdnAction) {

        when (userMsisdnAction) {
            is OnUserMsisdnValueChanged -> {
                // Valid only when the length equals msisdnLength; with msisdnLength 9, "712345678"
                // is valid and "71234567" is not, and a null value never is.
                msisdnState.value = msisdnState.value.copy(
                    userMsisdn = userMsisdnAction.value,
                    isMsisdnValid = userMsisdnAction.value?.length == msisdnState.value.msisdnLength
                )
            }

            OnDismissUserMsisdnError -> {
                // Dismissing the error also marks the number invalid and replaces the dialog state
                // with a fresh default.
                msisdnState.update {
                    it.copy(isMsisdnValid = false, errorDialogState = ErrorDialogState())
                }
            }
        }
    }

    fun resetOtpState() {
        _uiState.update {
            it.copy(
                otp = "",
                errorMessage = null,
                isOtpFilled = false,
                resendOtpTimerTime = null,
                loading = false,
                verifyOtpResponse = VerifyOtpResponseModel()
            )
        }
    }

    fun sendOtp() {
        // A new UUID per call gives each send and resend its own transaction id; a null number is
        // sent as an empty string.
        val requestBody = SendOtpRequestModel(
            msisdn = msisdnState.value.userMsisdn.orEmpty(),
            xconsumertxnid = UUID.randomUUID().toString()
        )

        // SendOtpFlow serves as the coroutine body, and viewModelScope cancels it when the view
        // model is cleared.
        viewModelScope.launch(block = SendOtpFlow(this, requestBody))
    }
}
