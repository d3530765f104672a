package app.data

import app.holders.InitiateWalletCreationSuspend
import app.holders.OnboardingRepository
import app.holders.UpdateTierUpgradeSuspend
import app.holders.UploadImageSuspend
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.InitiateWalletCreationRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UpdateTierUpgradeRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UploadImageRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Onboarding use case over the onboarding repository; variant selects the call
 * (0 wallet creation, 1 wallet creation in the new onboarding, 2 image upload).
 */
class PrimaryRepositoryHolder(
    @JvmField val repository: OnboardingRepository,
    @JvmField val variant: Int,
) {
    /**
     * A cold flow that sends [request] through the call of this variant when collected and emits
     * the one untyped response; the request must be the model of that call.
     */
    operator fun invoke(request: Any): Flow<Any?> = flow {
        when (variant) {
            0 -> InitiateWalletCreationSuspend(repository, request as InitiateWalletCreationRequestModel)(this)
            1 -> UpdateTierUpgradeSuspend(repository, request as UpdateTierUpgradeRequestModel)(this)
            else -> UploadImageSuspend(repository, request as UploadImageRequestModel)(this)
        }
    }
}
