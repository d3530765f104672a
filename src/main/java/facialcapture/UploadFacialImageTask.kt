package facialcapture

import app.ralrilio.TierUpgradeUploadHandler
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UploadImageRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Uploads the captured face image on the IO dispatcher. A successful upload starts the first
 * wallet creation with the wallet token, id and msisdn (see TierUpgradeUploadHandler); a failed
 * upstream call only clears loading. The liveness results (smile and blink skipped and their
 * scores, the token skip flag, the jwt and similarity tokens) travel with the task, but no
 * request model of the upload or the wallet creation has a field for them.
 */
class UploadFacialImageTask(
    val viewModel: RalriLioViewModel,
    val request: UploadImageRequestModel,
    val walletToken: String?,
    val idNumber: String?,
    val idType: String?,
    val msisdn: String?,
    val isSmileSkipped: Boolean,
    val isBlinkSkipped: Boolean,
    val capturedBlinkScore: Double?,
    val capturedSmileScore: Double?,
    val iTokenSkipped: Boolean?,
    val jwtToken: String?,
    val similarityToken: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploadImageUseCase(request)
            .flowOn(Dispatchers.IO)
            .catch { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
            .collect(
                TierUpgradeUploadHandler(
                    viewModel, walletToken, idNumber, idType, msisdn,
                    false, idType == "NIN", null, idNumber, null, null, null
                )
            )
    }
}
