package app.onboarding.otp

import androidx.navigation.findNavController
import androidx.compose.ui.platform.ComposeView
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel

/**
 * ShowStatusDialogHandler
 *
 * Stores a status dialog for the application status of [data] on the view model's MSISDN state
 * and then navigates up.
 *
 * Behavior:
 * - Branch 0 sets the message that the information is under review.
 * - Any other branch sets the message that account creation failed on facial recognition.
 */
class ShowStatusDialogHandler(
    private val data: VerifyOtpResponseModel.Data,
    private val view: ComposeView,
    private val viewModelDelegate: Lazy<OnBoardingMobileNumberViewModel>,
    private val branch: Int
) : Function0<Unit> {
    override fun invoke() {
        // The branches differ only in description; the status and both CTA texts are the same.
        when (branch) {
            0 -> {
                // This assigns a field on the current state value rather than a new value, so the
                // StateFlow emits nothing and collectors see the dialog only when they next read
                // the value.
                viewModelDelegate.value.msisdnStateFlow.value.errorDialogState =
                    ErrorDialogState(
                        description = "You are about to unlock access to new ways of banking! Please wait while we review your information.",
                        applicationStatus = data.applicationStatus.toString(),
                        leftCtaText = "Call Customer Care",
                        rightCtaText = "Find PSB agents"
                    )
                // The dialog is stored before navigating up, so it is already set when the
                // previous destination resumes.
                view.findNavController().navigateUp()
            }
            else -> {
                viewModelDelegate.value.msisdnStateFlow.value.errorDialogState =
                    ErrorDialogState(
                        description = "We’re sorry your account creation was unsuccessful due to facial recognition failure. Please visit your Bank or any NIMC outlet for resolution of your BVN/NIN.",
                        applicationStatus = data.applicationStatus.toString(),
                        leftCtaText = "Call Customer Care",
                        rightCtaText = "Find PSB agents"
                    )
                view.findNavController().navigateUp()
            }
        }
    }
}
