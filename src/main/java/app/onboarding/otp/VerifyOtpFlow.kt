package app.onboarding.otp

import app.holders.verifyOtpCoroutine
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.VerifyOtpRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * Sends the entered OTP through the view model's verify-OTP use case. The caller has already set
 * the OTP state to loading; the answer is stored in it as verifyOtpResponse and loading ends.
 */
class VerifyOtpFlow(
    private val viewModel: OnBoardingMobileNumberViewModel,
    private val request: VerifyOtpRequestModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow<Any?> { verifyOtpCoroutine(viewModel.verifyOtpUseCase.repository, request) }.collect { response ->
            viewModel.otpState.update {
                it.copy(loading = false, verifyOtpResponse = response as VerifyOtpResponseModel)
            }
        }
    }
}
