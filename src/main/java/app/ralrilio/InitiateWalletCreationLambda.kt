/*
 * Starts wallet creation by running the view model's use-case flow upstream on the IO dispatcher.
 * If that flow throws, it only clears the loading flag in uiState. Every emitted response goes to
 * WalletCreationResponseHandler.
 */
package app.ralrilio

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.InitiateWalletCreationRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Starts the wallet creation on the IO dispatcher and hands each response
 * to [WalletCreationResponseHandler].
 */
suspend fun initiateWalletCreation(
    viewModel: RalriLioViewModel,
    request: InitiateWalletCreationRequestModel
) {
    // catch covers only upstream failures; an exception thrown inside the handler's emit is not
    // caught here.
    viewModel.initiateWalletCreationUseCase(request)
        .flowOn(Dispatchers.IO)
        .catch { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
        .collect(
            WalletCreationResponseHandler(viewModel)
        )
}
