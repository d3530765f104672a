package app.onboarding.verifyuser

import androidx.compose.runtime.Composable
import app.bundle.CaseSupplier
import app.holders.CommonUserData
import app.pridedex.ui.CallbackLambda
import app.settings.ViewModelFunctionAdapter
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel

/**
 * The verify-user-details form for [userData]: each field edit goes to the view model's onAction,
 * back closes the activity, and continue submits the form with the [state] of this pass.
 */
@Composable
fun OnBoardingEvent(
    viewModel: VerifyUserDetailsViewModel,
    fragment: VerifyUserDetailsFragment,
    userData: CommonUserData,
    state: VerifyUserDetailsState,
) {
    val onFieldAction = ViewModelFunctionAdapter(viewModel)
    Content(
        userData = userData,
        // The form reads only the shared user data; no verify-OTP answer reaches this screen.
        userDataFromVerifyOtp = VerifyOtpResponseModel.Data(),
        state = state,
        onAction = { onFieldAction(it) },
        onBackClick = { CaseSupplier(fragment, 7).invoke() },
        // Kind 8 is the submit branch of CallbackLambda (every kind above 7).
        onContinueButtonClicked = CallbackLambda(8, fragment, viewModel, state),
        isEnabled = state.isButtonEnabled,
    )
}
