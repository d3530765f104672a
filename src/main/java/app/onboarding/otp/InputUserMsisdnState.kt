package app.onboarding.otp

import app.notify.ApiResult

/**
 * isUserBarred and errorDialogState are var, so they can change without copy().
 */
data class InputUserMsisdnState(
    val userMsisdn: String?,
    val otpId: String?,
    val resendOtpTimerTime: Long?,
    val isContinueButtonEnabled: Boolean,
    val msisdnLength: Int,
    val sendOtpResponse: ApiResult, var isUserBarred: Boolean, var errorDialogState: ErrorDialogState
)
