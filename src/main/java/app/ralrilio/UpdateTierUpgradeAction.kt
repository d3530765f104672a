package app.ralrilio

import kotlinx.coroutines.Dispatchers
import app.holders.UpdateTierUpgradeSuspend
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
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
        flow<Any?> { UpdateTierUpgradeSuspend(repository, updateTierUpgradeRequestModel)(this) }
            .flowOn(
                Dispatchers.IO
            )
            // Only upstream failures reach catch, which clears loading, as in the sibling calls.
            .catch { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
            .collect(WalletInitiateResponseHandler(viewModel))
    }
}
