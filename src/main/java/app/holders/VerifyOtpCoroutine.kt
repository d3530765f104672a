/*
 * Flow step that sends an OTP verification request through the repository's API service and emits
 * the raw response; errors propagate uncaught.
 */
package app.holders

import kotlinx.coroutines.flow.FlowCollector
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.VerifyOtpRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils

suspend fun FlowCollector<Any?>.verifyOtpCoroutine(repository: WalletCreationRepository, request: VerifyOtpRequestModel) {
    // Endpoint URL is resolved from a string resource.
    val response = repository.apiService.verifyOtp(AppUtils.getUrl(R.string.verify_otp_endpoint), request)
    emit(response)
}
