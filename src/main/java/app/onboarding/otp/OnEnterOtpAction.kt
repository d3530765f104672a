package app.onboarding.otp

/** User actions of the OTP screen, handled by OnBoardingMobileNumberViewModel.handleOtpAction. */
sealed class OnEnterOtpAction

/** Asks for a new OTP; the entered code is cleared first. */
object ResendOtp : OnEnterOtpAction()

/** The entered code changed. */
data class OtpValueChanged(val otp: String) : OnEnterOtpAction()

/** The code is complete and may be verified. */
object VerifyOtp : OnEnterOtpAction()
