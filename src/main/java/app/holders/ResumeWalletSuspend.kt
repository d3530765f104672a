/*
 * Resumes a wallet with one request through the WalletResumeRepository's API and emits the typed
 * response into a flow collector.
 */
package app.holders

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.ResumeWalletRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.ResumeWalletResponseModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementing the suspend function type lets an instance serve directly as a flow builder block
 * while keeping the response type.
 */
class ResumeWalletSuspend(
    private val repository: WalletResumeRepository,
    private val request: ResumeWalletRequestModel
) : suspend (FlowCollector<ResumeWalletResponseModel>) -> Unit {
    override suspend operator fun invoke( scope: FlowCollector<ResumeWalletResponseModel>) {
        // endpoint url from a string resource
        val url: String = AppUtils.getUrl(2132019576)
        scope.emit( repository.apiService.ResumeWallet(url, request))
    }
}
