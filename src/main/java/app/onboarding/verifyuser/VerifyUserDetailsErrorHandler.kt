/*
 * Turns a resume-wallet failure into UI feedback. It clears the loading flag first, then emits the
 * throwable's message, or a fallback text, as ShowError.
 */
package app.onboarding.verifyuser

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import kotlinx.coroutines.flow.update

class VerifyUserDetailsErrorHandler(private val viewModel: VerifyUserDetailsViewModel) {
    suspend fun handle(throwable: Throwable) {
        viewModel.uiState.update { it.copy(isLoading = false) }
        viewModel.errorChannel.emit(ShowError(throwable.message ?: "An unknown error occurred"))
    }
}
