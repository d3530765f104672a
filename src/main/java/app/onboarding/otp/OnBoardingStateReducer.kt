/*
 * Applies one onboarding event to the view model. For NavigateToOtpScreen it emits the navigation
 * event, clears the send result and error dialog, then copies the number and resend timer into the
 * OTP state. ShowError changes nothing.
 */
package app.onboarding.otp

import app.holders.InitialApiResult

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel

import kotlinx.coroutines.flow.update

class OnBoardingStateReducer(private val event: OnBoardingEvent, private val viewModel: OnBoardingMobileNumberViewModel) {
    suspend fun reduce() {
        when (event) {
            is NavigateToOtpScreen -> {
                // emit suspends until the event is taken, so the state changes below run only
                // afterwards.
                viewModel.resendEvents.emit(NavigateToOtpScreen)
                // Reset sendOtpResponse and errorDialogState in msisdnState
                viewModel.msisdnState.update { currentState ->
                    currentState.copy(
                        sendOtpResponse = InitialApiResult,
                        errorDialogState = ErrorDialogState()
                    )
                }

                // Sync from msisdnState to otpState
                viewModel.otpState.update { currentOtp ->
                    val msisdnState = viewModel.msisdnState.value  // fresh state
                    // update may rerun this lambda, rereading msisdnState each time; the reset
                    // above leaves the copied fields unchanged.
                    currentOtp.copy(
                        userMsisdn = msisdnState.userMsisdn,
                        resendOtpTimerTime = msisdnState.resendOtpTimerTime
                    )
                }
            }
            is ShowError -> {}
        }
    }

}
