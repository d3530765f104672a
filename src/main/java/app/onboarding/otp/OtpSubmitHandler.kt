package app.onboarding.otp

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

/**
 * OtpSubmitHandler
 *
 * Navigation callback for the OTP screen.
 *
 * Features:
 * - Branch 0 navigates on with the entered MSISDN (empty when missing).
 * - Any other branch navigates up unless the OTP state is loading.
 */
class OtpSubmitHandler(
    private val otpState: OtpVerificationState,
    private val view: ComposeView,
    private val branch: Int
) : Function0<Unit> {
    override fun invoke() {
        when (branch) {
            0 -> {
                // A null MSISDN becomes empty so the argument is never null; the other four
                // arguments are always empty.
                val msisdn = otpState.userMsisdn ?: ""
                view.findNavController().navigate(
                    ActionEnterOtpToVerifyIdentity(msisdn, "", "", "", "")
                )
            }
            else -> {
                // Back is ignored while verification is loading.
                if (!otpState.loading) {
                    view.findNavController().navigateUp()
                }
            }
        }
    }
}
