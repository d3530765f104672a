/*
 * Holds the state of the mobile number entry step: the entered number, OTP id, resend timer and
 * send result, plus flags for button, validity and barring, and the error dialog.
 */
package app.onboarding.otp

import app.holders.InitialApiResult
import app.notify.ApiResult

data class InputUserMsisdnState(
    val userMsisdn: String? = null,
    val otpId: String? = null,
    val resendOtpTimerTime: Long? = null,
    val isContinueButtonEnabled: Boolean = false,
    val msisdnLength: Int = 10,
    val sendOtpResponse: ApiResult = InitialApiResult, var isUserBarred: Boolean = false, var errorDialogState: ErrorDialogState = ErrorDialogState(),
    val isMsisdnValid: Boolean = false
)
