/*
 * Flow step that sends an OTP request through the repository's API service and emits the raw
 * response; a thrown error propagates instead.
 */
package app.holders

import kotlinx.coroutines.flow.FlowCollector
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.SendOtpRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils

suspend fun FlowCollector<Any?>.sendOtpCoroutine(repository: WalletCreationRepository, request: SendOtpRequestModel) {
    // Endpoint URL is resolved from a string resource.
    val response = repository.apiService.sendOtp(AppUtils.getUrl(R.string.get_status_details), request)
    emit(response)
}
