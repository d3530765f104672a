/*
 * Stores each resume-wallet response in the view model. A response whose data status is true is
 * copied into the shared Amount.commonUserData holder and saved in the UI state. Any other
 * response may send an error message and always clears the loading flag. The collector reads and
 * writes viewModel.uiState and errorChannel, so it must get the same view model the screen
 * observes.
 */
package app.onboarding.verifyuser

import app.holders.Amount
import app.holders.CommonUserData
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.ResumeWalletResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.validation.TextChecks

class ResumeWalletCollector(
    private val viewModel: VerifyUserDetailsViewModel
) : FlowCollector<ResumeWalletResponseModel> {
    override suspend fun emit(value: ResumeWalletResponseModel) {
        // A null data or a null status counts as failure, because `== true` is false for null.
        if (value.data?.status == true) {
            // The holder is assigned before the state update, so it is already filled when
            // resumeWalletResponse changes.
            Amount.commonUserData=CommonUserData(
                label = value.data?.label,
                description = value.data?.description,
                title=value.data?.title,
                cumulativeBalanceLimit = value.data?.cumulativeBalanceLimit,
                dailyTransactionLimit = value.data?.dailyTransactionLimit,
                tierLimits = value. data?.tierLimits
            )
            // The success path leaves isLoading as it was.
            viewModel.uiState.update {
                it.copy(
                    resumeWalletResponse = value
                )
            }
        } else {
            if (TextChecks.hasText(value.errorMsg)) {
                viewModel.errorChannel.emit(ShowError(value.errorMsg ?: "An unknown error occurred"))
            }
            // The failure response is still stored, even when no error message was sent.
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    resumeWalletResponse = value
                )
            }
        }
    }
}
