package app.ralrilio

import kotlinx.coroutines.Dispatchers
import app.onboarding.UpdateTierUpgradeCall
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UpdateTierUpgradeRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel

// Sends the tier upgrade request and hands every response to the view model
class UpdateTierUpgradeAction(
    private val viewModel: RalriLioViewModel,
    private val updateTierUpgradeRequestModel: UpdateTierUpgradeRequestModel
) {
    suspend operator fun invoke() {
        // The call reuses the repository of the view model's wallet-creation use case; whatever
        // the flow emits is handed to WalletInitiateResponseHandler, which reports into the same
        // view model.
        val repository = viewModel.initiateWalletCreationNewOnboardingUseCase.repository
        Pd.m_2(
            Pd.J_2.k(
                Pd.g_2(UpdateTierUpgradeCall(repository, updateTierUpgradeRequestModel, null)),
                Dispatchers.IO
            ),
            TierUpgradeFlowStep(viewModel, null, 2),
            0
        )
            .a(WalletInitiateResponseHandler(viewModel))
    }
}
