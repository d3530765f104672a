package app.ralrilio

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UploadImageRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Uploads the captured image on the IO dispatcher and hands each response,
 * together with the captured user details, to [TierUpgradeUploadHandler].
 */
suspend fun uploadFacialImage(
    viewModel: RalriLioViewModel,
    requestModel: UploadImageRequestModel,
    walletToken: String,
    idNumber: String,
    idType: String,
    msisdn: String,
    isTierUpgrade: Boolean,
    isPrimaryId: Boolean,
    kycStatus: String,
    primaryIdNumber: String,
    currentWalletType: String,
    sourceOfWealth: String,
    sourceOfWealthOther: String
) {
    // ── Call the actual upload use case ──────────────────────
    viewModel.uploadImageUseCase(requestModel)
        .flowOn(Dispatchers.IO)
        .catch { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
        .collect(
            TierUpgradeUploadHandler(
                viewModel, walletToken, idNumber, idType,
                msisdn, isTierUpgrade, isPrimaryId,
                kycStatus, primaryIdNumber, currentWalletType,
                sourceOfWealth, sourceOfWealthOther
            )
        )
}
