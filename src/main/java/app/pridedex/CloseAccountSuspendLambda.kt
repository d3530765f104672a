package app.pridedex

import kotlinx.coroutines.Dispatchers
import app.pridedex.api.closeSavingsAccountFlow

import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CloseSavingsAccountRequest
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import app.state.ErrorDialogStateCopy

/**
 * Closes the smart saver account and hands the response to [PrideDexResponseHandler].
 */
class CloseAccountSuspendLambda(
    private val viewModel: PrideDexViewModel,
    private val closeSavingsAccountRequest: CloseSavingsAccountRequest,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The request runs on the Dispatchers.IO dispatcher while collection stays in the caller's context;
        // every emitted response goes to the close-account case (0) of the handler.
        viewModel.repository.closeSavingsAccountFlow(closeSavingsAccountRequest)
            .flowOn(Dispatchers.IO)
            .catch { e -> viewModel.miniStatementState.update { it.copy(isLoading = false, errorDialogState = ErrorDialogStateCopy().apply { description = e.message }) } }
            .collect(PrideDexResponseHandler(viewModel, 0))
    }
}
