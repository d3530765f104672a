/*
 * Reacts to an image upload result collected from a flow. A successful upload leads to a follow-up
 * request that carries the returned resourceId as faceImage. When isTierUpgrade is set, it builds
 * an UpdateTierUpgradeRequestModel from the stored wallet and ID fields and runs
 * UpdateTierUpgradeAction; otherwise it builds an InitiateWalletCreationRequestModel for a TIER1
 * wallet and calls initiateWalletCreation. Both requests are launched in the view model's scope,
 * so emit returns without waiting for them. A failed upload logs an analytics event and passes
 * errorMsg to the view model's emitImagePath.
 */
package app.ralrilio

import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.InitiateWalletCreationRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UpdateTierUpgradeRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.UploadImageResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TierUpgradeUploadHandler(
    private val viewModel: RalriLioViewModel,
    private val walletToken: String?,
    private val idNumber: String?,
    private val idType: String?,
    private val msisdn: String?,
    private val isTierUpgrade: Boolean,
    private val isPrimaryId: Boolean,
    private val kycStatus: String?,
    private val primaryIdNumber: String?,
    private val currentWalletType: String?,
    private val sourceOfWealth: String?,
    private val sourceOfWealthOther: String?,
) : FlowCollector<Any?> {
    override suspend fun emit(o: Any?) {
        // The cast throws for null or for any value that is not an UploadImageResponseModel.
        val result: UploadImageResponseModel = o as UploadImageResponseModel
        // The comparison ignores case, so SUCCESS also passes; a null status goes to the last
        // branch.
        if (result.status.equals("Success", ignoreCase = true)) {
            // Upload success
            if (result.data?.status == true) {
                AnalyticsUtils.logEvent("onboarding_face_image_upload_success")
                result.data?.let { image ->
                    if (isTierUpgrade) {
                        val body =
                            UpdateTierUpgradeRequestModel().apply {
                                this.sourceOfWealth = this@TierUpgradeUploadHandler.sourceOfWealth
                                this.sourceOfWealthOther =
                                    this@TierUpgradeUploadHandler.sourceOfWealthOther
                                this.currentWalletType =
                                    this@TierUpgradeUploadHandler.currentWalletType
                                this.faceImage = image.resourceId
                                // Each request gets a new random UUID as its transaction id.
                                this.xConsumerTxnId = UUID.randomUUID().toString()
                                this.kycStatus = this@TierUpgradeUploadHandler.kycStatus

                                // A primary ID is sent with type NIN; otherwise the ID is flagged
                                // as secondary with type BVN.
                                if (this@TierUpgradeUploadHandler.isPrimaryId) {
                                    this.isPrimaryId = true
                                    this.primaryIdNumber =
                                        this@TierUpgradeUploadHandler.primaryIdNumber
                                    this.primaryIdType = "NIN"
                                } else {
                                    this.isSecondaryId = true
                                    this.secondaryIdNumber =
                                        this@TierUpgradeUploadHandler.primaryIdNumber
                                    this.secondaryIdType = "BVN"
                                }
                            }

                        // Launched in viewModelScope, so the request is cancelled if the view
                        // model is cleared, and emit does not wait for it.
                        viewModel.viewModelScope.launch {
                            UpdateTierUpgradeAction(viewModel, body)()
                        }
                    } else {
                        // Flow for initial wallet creation

                        val body =
                            InitiateWalletCreationRequestModel().apply {
                                this.faceImage = image.resourceId

                                // Only an exact "NIN" is sent as primary; any other idType, null
                                // included, is sent as BVN with isPrimaryId false, while idNumber
                                // is passed unchanged in both cases.
                                if (this@TierUpgradeUploadHandler.idType == "NIN"){
                                    this.idNumber = this@TierUpgradeUploadHandler.idNumber
                                    this.isPrimaryId = true
                                    this.idType = "NIN"
                                }else{
                                    this.idNumber = this@TierUpgradeUploadHandler.idNumber
                                    this.isPrimaryId = false
                                    this.idType = "BVN"
                                }
                                // On this path new wallets are created as TIER1 with validation
                                // source SELF.
                                this.validationSource = "SELF"
                                this.walletType = "TIER1"
                                this.walletToken = this@TierUpgradeUploadHandler.walletToken
                                this.msisdn = this@TierUpgradeUploadHandler.msisdn
                                this.xConsumerTxnId = UUID.randomUUID().toString()
                            }

                        viewModel.viewModelScope.launch {
                            initiateWalletCreation(viewModel, body)
                        }
                    }
                }
            } else {
                // Image upload failed
                AnalyticsUtils.logEvent("onboarding_face_image_upload_failed")
                // The error message may be null; it goes through the same emitImagePath call that
                // blinkErrorHandlerLambda uses.
                viewModel.emitImagePath(result.errorMsg)

            }
        } else {
            // upload failed
            AnalyticsUtils.logEvent("onboarding_face_image_upload_failed")
            // Handled the same way as a false status flag, so both kinds of failure look alike to
            // the view model.
            viewModel.emitImagePath(result.errorMsg)
        }
    }
}
