/*
 * Sends a wallet update request through the repository held by the view model, then writes the
 * result into the view model's state and error channel. The repository flow runs on the IO
 * dispatcher. If the flow throws, loading is cleared and a ShowError is emitted. For each
 * response, successful data is stored; otherwise any error text is reported and loading is
 * cleared.
 */
package app.onboarding.verifyuser

import app.binding.TextFormat
import app.holders.WellaNorRepository
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class SubmitWalletUpdateLambda(
    private val viewModel: VerifyUserDetailsViewModel,
    private val request: WellaNorUpdateRequest
) {
    suspend operator fun invoke() {
        // The cast throws if the holder's repository is not a WellaNorRepository.
        val repository = viewModel.updateRepositoryHolder.repository as WellaNorRepository
        val source = repository.updateWellaNor(
            request
        )
        source.flowOn(
            Dispatchers.IO,
        ).catch { error ->
            viewModel.stateFlow.update { it.copy(isLoading = false) }
            // A throwable with a null message falls back to the generic text.
            viewModel.errorChannel.emit(ShowError(error.message ?: "An unknown error occurred"))
        }.collect(object : FlowCollector<BaseResponse<WellaNorUpdateResponse?>> {
            override suspend fun emit(value: BaseResponse<WellaNorUpdateResponse?>) {
                // Only a status of exactly true counts as success, so null data or a null status
                // takes the failure branch. The success branch leaves isLoading as it was.
                if(value.data?.status == true) {
                    viewModel.stateFlow.update { it.copy(resumeUpdateWalletResponse = value.data) }
                }else {
                    // Error text is emitted only when errorMsg is non-empty. In either case
                    // loading is cleared and the response data, which may be null, is stored.
                    if (TextFormat.isNotNullOrEmpty(value.errorMsg)) {
                        viewModel.errorChannel.emit(ShowError(value.errorMsg ?: "An unknown error occurred"))
                    }
                    viewModel.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            resumeUpdateWalletResponse = value.data
                        )
                    }
                }
            }
        })
    }
}
