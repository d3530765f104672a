/*
 * Acts as the callback for each event the wallet upgrade screen observes, with the integer given
 * at construction picking the branch. Some branches navigate to the dialer, the agent locator, PIN
 * setup, the NIN slip, user details, the facial check, missing details or the camera. Others copy
 * server responses or view model input into the host's wallet update state, and one puts the error
 * content into the screen's compose view. Branches that receive a ResultState act only on Success
 * and ignore every other state. Each call returns Unit, and param must have the type its branch
 * casts to, or the cast throws.
 */
package app.elrelia.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import android.net.Uri
import android.os.Bundle
import binding.ObservableValue
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaField
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.databinding.ElreLiaValidationFormBinding
import app.util2.DeepLinkUris
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.navigation.AppNavigator

/**
 * Handles the events observed by the wallet upgrade screen; [kind] selects the event.
 */
class ElreLiaHandler2(
    val host: ElreLiaFragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // Any kind outside 0 to 17, negative values included, falls to the camera screen branch.
        when (kind) {
            0 -> {
                // Shows the error inside the screen's compose view
                val errorInfo = param as ObservableValue<Any?>
                val composeView = (host.getBinding() as ElreLiaValidationFormBinding).composeView
                // Disposing when the view tree's lifecycle is destroyed ties the composition to
                // the fragment's view, so a recreated view starts a fresh composition.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Kind 1 makes the error column appear only inside a dialog gated by the view
                // model's showDialog flag.
                val content = ElreLiaErrorContent(host, errorInfo, 1)
                // A later call to setContent replaces the earlier content in the same compose
                // view.
                composeView.setContent(composableLambdaInstance(1934085617, true, content) as @androidx.compose.runtime.Composable () -> Unit)
            }
            // The dial-phone deep link carries the customer care number from config under
            // "phnumber". When the config key is absent, the empty default is passed.
            1 -> AppNavigator.navigate(
                host.requireActivity(),
                DeepLinkUris.buildUriWithBundle(
                    "dial_phone",
                    bundleOf("phnumber" to PrefUtils.getConfigString("customerCareUri", "")),
                ),
                null,
            )
            2 -> {
                // The analytics event is logged before navigating, whatever the config value is.
                AnalyticsUtils.logEvent("login_find_agent")
                AppNavigator.navigate(host.requireActivity(), Uri.parse(PrefUtils.getConfigString("locateAgentUri", "")), null)
            }
            3 -> {
                val state = param as ResultState<*>
                // Only a successful response in a tier-three journey stores the process instance
                // id and marks the T1-to-T3 upgrade. Any other state changes nothing.
                if (state is ResultState.Success<*> &&
                    (host.getViewModel() as ElreLiaValidationViewModel).isTierThreeJourney
                ) {
                    host.getWalletUpdateState().updateRequest.processInstanceId =
                        (state.data as WalletInitiateNewOnBoardingResponse).processInstanceId
                    host.getWalletUpdateState().updateRequest.t1ToT3UpgradeFlag = true
                }
            }
            // The param is ignored, and the host handles the continue action.
            4 -> host.onContinueClicked()
            5 -> {
                val response = param as WalletInitiateNewOnBoardingResponse
                // A null or false isCompleted leaves all state unchanged and stays on the screen.
                if (response.isCompleted == true) {
                    // The status is "CM_DATA_REVIEW" only when caseManagement is true. A false or
                    // null value gives "APPROVED".
                    PrefUtils.putString(
                        "application_status",
                        if (response.caseManagement == true) "CM_DATA_REVIEW" else "APPROVED",
                        true,
                    )
                    // The status and its changed flag are both written before the home navigation
                    // below.
                    PrefUtils.putBoolean("application_status_changed", true, true)
                    val bundle = Bundle()
                    // The home destination receives showUpgradeDialog set to true.
                    bundle.putBoolean("showUpgradeDialog", true)
                    (host.getViewModel() as ElreLiaValidationViewModel).navigateTo("home", bundle)
                }
            }
            6 -> {
                // The pair's first item must be a deep-link key String, and the second an optional
                // Bundle. Other types make the cast throw.
                val pair = param as Pair<*, *>
                AppNavigator.navigate(host.requireActivity(), DeepLinkUris.buildUri(pair.first as String), pair.second as Bundle?)
            }
            // Same PIN setup navigation as kind 13. The param is ignored.
            7 -> AppNavigator.navigate(host.requireActivity(), DeepLinkUris.buildUri("set_pin"), null)
            8 -> {
                val viewModel = host.getViewModel() as ElreLiaValidationViewModel
                // The wallet type is set to TIER2 before the NIN slip screen opens.
                host.getWalletUpdateState().updateRequest.currentWalletType = WellaNorType.TIER2.value
                val request: WellaNorUpdateRequest = host.getWalletUpdateState().updateRequest
                val sourceOfWealth: MasterData? = viewModel.selectedSourceOfWealth
                // A missing source of wealth selection stores a null key.
                request.sourceOfWealth = sourceOfWealth?.key
                host.getWalletUpdateState().updateRequest.sourceOfWealthOther =
                    viewModel.nin.value as String?
                val bundle = Bundle()
                // A null isFromOnboarding is passed on as false.
                bundle.putBoolean("isFromOnboarding", viewModel.isFromOnboarding ?: false)
                bundle.putBoolean("isTierThreeJourney", viewModel.isTierThreeJourney)
                AppNavigator.navigate(
                    host.requireActivity(),
                    DeepLinkUris.buildFragmentUri("ElreLiaNinSlipFragment", 2131362412, bundle, false),
                    null,
                )
            }
            9 -> {
                val bundle = Bundle()
                // This user details route always marks the flow as coming from onboarding.
                bundle.putBoolean("isFromOnboarding", true)
                AppNavigator.navigate(
                    host.requireActivity(),
                    DeepLinkUris.buildFragmentUri("VerifyUserDetailsFragment", 2131362412, bundle, false),
                    null,
                )
            }
            10 -> {
                val state = param as ResultState<*>
                if (state is ResultState.Success<*>) {
                    val request: WellaNorUpdateRequest = host.getWalletUpdateState().updateRequest
                    // The request is first filled from the initiate response, and then exactly one
                    // of isPrimaryId or isSecondaryId is set true. The other flag keeps its
                    // earlier value.
                    request.updateValuesFromWalletInitiateModel(state.data as WalletInitiateResponse)
                    if ((host.getViewModel() as ElreLiaValidationViewModel).isPrimaryId) {
                        host.getWalletUpdateState().updateRequest.isPrimaryId = true
                    } else {
                        host.getWalletUpdateState().updateRequest.isSecondaryId = true
                    }
                    val walletUpdateState = host.getWalletUpdateState()
                    // Null missing fields become an empty list, so the wallet state never holds
                    // null here.
                    val missingFields: List<MissingElreLiaField> =
                        (state.data as WalletInitiateResponse).missingFields ?: emptyList()
                    walletUpdateState.missingFields = missingFields
                }
            }
            11 -> {
                val state = param as ResultState<*>
                if (state is ResultState.Success<*>) {
                    val enquiry = state.data as WalletEnquiryResponse
                    host.getWalletUpdateState().primaryIdNumber = enquiry.primaryIdNumber
                    // Case management is only ever switched on here, never cleared.
                    if (enquiry.caseManagement == true) {
                        (host.getViewModel() as ElreLiaValidationViewModel).isCaseManagement.set(true)
                    }
                    val request: WellaNorUpdateRequest = host.getWalletUpdateState().updateRequest
                    request.currentWalletType = enquiry.currentWalletType
                    request.kycStatus = enquiry.kycStatus
                    request.primaryIdValidated = enquiry.primaryIdValidated
                    request.secondaryIdValidated = enquiry.secondaryIdValidated
                    request.walletToken = enquiry.walletToken
                    // The MSISDN comes from the stored registered number, with an empty string
                    // when none is saved.
                    request.msisdn = PrefUtils.getString("airtelappregisterednumber", "")
                }
            }
            12 -> {
                // The param must be a Boolean. A false value does nothing.
                val confirmed = param as Boolean
                if (confirmed) {
                    val walletUpdateState = host.getWalletUpdateState()
                    val viewModel = host.getViewModel() as ElreLiaValidationViewModel
                    // A null selected ID type is stored as an empty string.
                    walletUpdateState.selectedIdType = viewModel.selectedIdType ?: ""
                    walletUpdateState.isPrimaryId = viewModel.isPrimaryId
                    walletUpdateState.isSecondaryId = viewModel.isSecondaryId
                    // The ID number input comes from the view model's bvnOrNin value.
                    walletUpdateState.idNumberInput = viewModel.bvnOrNin.value as String?
                    walletUpdateState.idDetails = viewModel.idDetails
                    val sourceOfWealth: MasterData? = viewModel.selectedSourceOfWealth
                    walletUpdateState.sourceOfWealth = sourceOfWealth?.key
                    walletUpdateState.sourceOfWealthOther = viewModel.nin.value as String?
                    AppNavigator.navigate(
                        host.requireActivity(),
                        DeepLinkUris.buildFragmentUri("facialFragment", 2131362412, null, true),
                        null,
                    )
                }
            }
            13 -> AppNavigator.navigate(host.requireActivity(), DeepLinkUris.buildUri("set_pin"), null)
            14 -> {
                val state = param as ResultState<*>
                if (state is ResultState.Success<*>) {
                    // A Success that carries null data is ignored.
                    if (state.data != null) {
                        val enquiry = state.data as WalletEnquiryResponse
                        val viewModel = host.getViewModel() as ElreLiaValidationViewModel
                        host.getWalletUpdateState().primaryIdNumber = enquiry.primaryIdNumber
                        val faceImage = enquiry.faceImage
                        // hasFaceImage follows whether the enquiry carries a face image. When it
                        // is absent, the previously stored image is left as it was.
                        if (faceImage != null) {
                            viewModel.faceImage = faceImage
                            viewModel.hasFaceImage = true
                        } else {
                            viewModel.hasFaceImage = false
                        }
                        if (enquiry.caseManagement == true) {
                            viewModel.isCaseManagement.set(true)
                        }
                        val request: WellaNorUpdateRequest = host.getWalletUpdateState().updateRequest
                        request.currentWalletType = enquiry.currentWalletType
                        request.kycStatus = enquiry.kycStatus
                        request.primaryIdValidated = enquiry.primaryIdValidated
                        request.secondaryIdValidated = enquiry.secondaryIdValidated
                        request.walletToken = enquiry.walletToken
                        request.msisdn = PrefUtils.getString("airtelappregisterednumber", "")
                    }
                }
            }
            // When the fragment is not attached, activity is null and nothing happens.
            15 -> host.activity?.finish()
            16 -> {
                // The param is only cast, and handleError receives nothing from it.
                param as ObservableValue<Any?>
                (host.getViewModel() as ElreLiaValidationViewModel).handleError()
            }
            // Opens the missing details screen. The param is ignored.
            17 -> AppNavigator.navigate(
                host.requireActivity(),
                DeepLinkUris.buildFragmentUri("ElreLiaMissingDetailsFragment", 2131362412, null, true),
                null,
            )
            else -> AppNavigator.navigate(
                host.requireActivity(),
                DeepLinkUris.buildFragmentUri("ElreLiaCameraFragment", 2131362412, null, true),
                null,
            )
        }
        return Unit
    }
}
