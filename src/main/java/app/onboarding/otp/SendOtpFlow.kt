package app.onboarding.otp

import app.holders.SuccessResult
import app.holders.sendOtpCoroutine
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.SendOtpRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.SendOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * Sends the OTP request through the view model's send-OTP use case. Loading is shown while it
 * runs; the answer is stored in msisdnState as sendOtpResponse, with its otpId.
 */
class SendOtpFlow(
    private val viewModel: OnBoardingMobileNumberViewModel,
    private val request: SendOtpRequestModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        flow<Any?> { sendOtpCoroutine(viewModel.sendOtpUseCase.repository, request) }.collect { response ->
            val data = (response as SendOtpResponseModel?)?.data
            viewModel.msisdnState.update {
                it.copy(sendOtpResponse = SuccessResult(response), otpId = data?.otpId ?: it.otpId)
            }
        }
        viewModel.setLoading(false)
    }
}
