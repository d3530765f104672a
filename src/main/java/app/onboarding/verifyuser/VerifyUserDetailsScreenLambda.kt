package app.onboarding.verifyuser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.binding.recycler.VerificationScreen
import verifyidentity.VerifyIdentityState
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import app.holders.CommonUserData

/**
 * All arguments are untyped, and what each one must be depends on variant; the names do not match
 * the roles they fill.
 */
class VerifyUserDetailsScreenLambda (
    private val variant: Int,
    private val requestForResummeResponse: Any?,
    private val componentName: Any?,
    private val otpResponse: Any?,
    private val otpValue: Any?,
    private val arrayListFlow: Any?,
    private val keyMap: Any?,
    private val pendingMissingFieldsMap: Any?,
    private val verifyOtpViewModel: Any?,
) {
    /**
     * Each cast is checked at composition, and a wrong type throws ClassCastException;
     * function-type and List<String> casts only check the outer type, so a mismatch surfaces
     * later, when it is used.
     */
    @Composable
    fun Content() {
        // 0 shows the user-details form; any other value shows the verification screen.
        when (variant) {
            0 -> app.onboarding.verifyuser.Content(
                modifier = requestForResummeResponse as Modifier,
                userData = componentName as CommonUserData,
                userDataFromVerifyOtp = otpResponse as VerifyOtpResponseModel.Data,
                state = otpValue as VerifyUserDetailsState,
                onAction = arrayListFlow as (Any) -> Unit,
                onBackClick = keyMap as () -> Unit,
                onContinueButtonClicked = pendingMissingFieldsMap as () -> Unit,
                isEnabled = verifyOtpViewModel as Boolean?
            )

            else -> VerificationScreen(
                modifier = requestForResummeResponse as Modifier,
                selectedId = componentName as String,
                list = otpResponse as List<kotlin.String>,
                onAction = arrayListFlow as (Any?) -> Unit,
                state = otpValue as VerifyIdentityState,
                onContinue = keyMap as () -> Unit,
                onBackPress = pendingMissingFieldsMap as () -> Unit,
                onSmartCashLinkClicked = verifyOtpViewModel as () -> Unit
            )
        }
    }
}
