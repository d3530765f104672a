/*
 * Runs the resume-wallet request once for each load call. It builds a flow from
 * ResumeWalletSuspend with the view model's repository and the request, and moves upstream work to
 * Dispatchers.IO. Exceptions go to VerifyUserDetailsErrorHandler and responses go to
 * ResumeWalletCollector.
 */
package app.onboarding.verifyuser

import app.holders.ResumeWalletSuspend
import app.holders.WalletResumeRepository
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.ResumeWalletRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyUserDetailsLoader(
    private val viewModel: VerifyUserDetailsViewModel,
    private val request: ResumeWalletRequestModel
) {
    suspend fun load() {

        // The repository cast runs before the flow exists, so a non-WalletResumeRepository throws
        // from load itself. catch handles only upstream exceptions, not ones thrown inside the
        // collector.
        flow(ResumeWalletSuspend(viewModel.repositoryHolder.repository as WalletResumeRepository, request))
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                VerifyUserDetailsErrorHandler(viewModel).handle(throwable)
            }
            .collect(ResumeWalletCollector(viewModel))
    }
}
