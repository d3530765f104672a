/*
 * Sends one wallet-creation request through the OnboardingRepository's API and emits the untyped
 * answer into a flow collector.
 */
package app.holders

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.InitiateWalletCreationRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class InitiateWalletCreationSuspend(
    private val repository: OnboardingRepository,
    private val request: InitiateWalletCreationRequestModel
) {
    /**
     * Emits once per call, after the request returns; an exception from the API call reaches the
     * caller and nothing is emitted.
     */
    suspend operator fun invoke(scope: FlowCollector<Any?>) {
        // endpoint url from a string resource
        val url: String = AppUtils.getUrl(2132019574)
        scope.emit( repository.apiService.initiateWalletCreation(url, request))
    }
}
