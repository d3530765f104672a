/*
 * Sends one tier-upgrade request through the OnboardingRepository's API and emits the untyped
 * answer into a flow collector.
 */
package app.holders

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UpdateTierUpgradeRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class UpdateTierUpgradeSuspend(
    private val repository: OnboardingRepository,
    private val request: UpdateTierUpgradeRequestModel
) {
    /**
     * Emits nothing if the API call throws, and the exception reaches the caller.
     */
    suspend operator fun invoke( scope: FlowCollector<Any?>) {
        // endpoint url from a string resource
        val url: String = AppUtils.getUrl(2132019594)
        scope.emit( repository.apiService.initiateTierUpgrade(url, request))
    }
}
