package app.onboarding.otp

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel

/**
 * State of the OTP screen: the number the code was sent to, the entered code, whether it is
 * complete, the resend timer, the last error, whether a verify call runs and its response.
 */
data class OtpVerificationState(
    val userMsisdn: String? = null,
    val otp: String = "",
    val isOtpFilled: Boolean = false,
    val resendOtpTimerTime: Long? = null,
    val errorMessage: String? = null,
    val loading: Boolean = false,
    val verifyOtpResponse: VerifyOtpResponseModel = VerifyOtpResponseModel(),
    /** Whether the resend link is active; null counts as not active. */
    val isResendEnabled: Boolean? = null
)
