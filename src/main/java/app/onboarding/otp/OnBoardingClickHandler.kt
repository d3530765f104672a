package app.onboarding.otp

import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel

/**
 * Represents a click event handler for OnBoarding verification steps.
 * [branch] selects one of two OTP actions, an MSISDN action, or the continue step.
 */
class OnBoardingClickHandler(
    private val viewModelDelegate: Lazy<OnBoardingMobileNumberViewModel>,
    private val branch: Int
) : Function0<Unit> {
    override fun invoke() {
        // Branches 0 and 1 send fixed OTP actions, branch 2 sends the MSISDN error-dismiss
        // action, and any other value runs the continue step.
        when (branch) {
            0 -> viewModelDelegate.value.handleOtpAction(ResendOtp)
            1 -> viewModelDelegate.value.handleOtpAction(VerifyOtp)
            2 -> viewModelDelegate.value.handleMsisdnAction(OnDismissUserMsisdnError)
            else -> executeContinueAction(viewModelDelegate)
        }
    }
}

private fun executeContinueAction(viewModelDelegate: Lazy<OnBoardingMobileNumberViewModel>) {
    // The event is logged before the OTP request is sent.
    AnalyticsUtils.logEvent("msisdn_entery_continue")
    viewModelDelegate.value.sendOtp()
}
