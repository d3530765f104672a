/*
 * Dispatches values sent to the address details screen into one of ten handlers, picked by the
 * caseId fixed at construction rather than by the value's type. Each branch casts the untyped
 * value to the type it expects, so pairing a caseId with the wrong source throws a cast error.
 * Handlers set spinner selections on the binding, call into SCAddressDetailsViewModel, or store a
 * request in the fragment's sharedViewModel and then navigate. The branches that write pairEvents
 * post a Pair of route name and Bundle, the same shape that case 4 casts and opens as a deep link.
 */
package app.wellanor.ui

import android.os.Bundle
import androidx.databinding.ObservableInt
import androidx.lifecycle.lifecycleScope
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.databinding.SCAddressDetailsBinding
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.wellanor.ui.WellaNorBaseFragment
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Callbacks registered by SCAddressDetailsFragment; caseId selects which one this instance handles.
class AddressDetailsObserver(
    private val fragment: SCAddressDetailsFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any caseId other than 0 to 8 reaches the else branch and is handled as the address
        // spinner.
        when (caseId) {
            0 -> {
                // The value is passed through uncast, so its type is checked only by
                // ViewUtils.showMessage.
                ViewUtils.showMessage(value, fragment.requireContext(), 1)
            }
            1 -> {
                // A null value fails this non-null cast.
                val selectedPosition = value as ObservableInt
                (fragment.getBinding() as SCAddressDetailsBinding).nameLayout.setSpinnerSelection(selectedPosition.get())
            }
            2 -> {
                val createResponse = value as WellaNorCreateResponse
                // Only TIER3 goes straight to PIN setup with the wallet details and is_new_user
                // set to true; any other type, for example TIER1, opens SCChooseWalletFragment.
                if (createResponse.walletType == WellaNorType.TIER3.value) {
                    (fragment.getViewModel() as SCAddressDetailsViewModel).pairEvents.setValue("set_pin" to bundleOf(
                        "INTENT_WALLET_DETAILS" to createResponse.walletCreation, "is_new_user" to true))
                } else {
                    // Because lifecycleScope is used, this navigation is cancelled if the
                    // fragment's lifecycle is destroyed before the coroutine runs.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        WellaNorBaseFragment.navigateToFragment(fragment, "SCChooseWalletFragment", null, 14)
                    }
                }
            }
            3 -> {
                // Null passes this nullable cast. The update-only path then throws at the !!
                // below, while the set_pin path never reads the response. The success screen opens
                // only when isCreateFlow is false; null or true sends set_pin with is_new_user
                // only.
                val updateResponse = value as WellaNorUpdateResponse?
                if ((fragment.getViewModel() as SCAddressDetailsViewModel).isCreateFlow.get() != null && (fragment.getViewModel() as SCAddressDetailsViewModel).isCreateFlow.get() != true) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val message: String = (fragment.getViewModel() as SCAddressDetailsViewModel).getUpdateMessage(updateResponse!!)
                        val args = Bundle()
                        args.putString("message", message)
                        WellaNorBaseFragment.navigateToFragment(fragment, "WellaNorUpdateSuccessFragment", args, 6)
                    }
                } else {
                    (fragment.getViewModel() as SCAddressDetailsViewModel).pairEvents.setValue(
                        "set_pin" to bundleOf("is_new_user" to true))
                }
            }
            4 -> {
                // Generic arguments are erased, so only the Pair type is checked here. A wrong
                // element type fails later, when it is used.
                val route = value as Pair<String?, Bundle?>
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(route.first), route.second)
                // The activity finishes right after it starts the deep-link target.
                fragment.requireActivity().finish()
            }
            5 -> {
                val walletCreateRequest = value as WellaNorCreateRequest
                val binderId: String
                // Because the check is == false, a null riskDetailsPresent counts as present.
                // Example: with null and alleRixPresent false, the target is SCAlleRixFragment.
                binderId = if ((fragment.getViewModel() as SCAddressDetailsViewModel).riskDetailsPresent == false) {
                    "SCIncomeSourceFragment"
                } else if (!(fragment.getViewModel() as SCAddressDetailsViewModel).alleRixPresent) {
                    "SCAlleRixFragment"
                } else {
                    // When both details are present, this leaves invoke without storing the
                    // request and without navigating.
                    return
                }
                // The request and the BVN flow type are stored before navigating, and only when a
                // target screen was chosen.
                fragment.sharedViewModel.setCreateRequest(walletCreateRequest)
                fragment.sharedViewModel.setBvnFlowType((fragment.getViewModel() as SCAddressDetailsViewModel).bvnFlowType.get())
                WellaNorBaseFragment.navigateToFragment(fragment, binderId, null, 14)
            }
            6 -> {
                val walletUpdateRequest = value as WellaNorUpdateRequest
                val screenId: String
                // Uses the same target rule as case 5, but stores an update request instead of a
                // create request.
                screenId = if ((fragment.getViewModel() as SCAddressDetailsViewModel).riskDetailsPresent == false) {
                    "SCIncomeSourceFragment"
                } else if (!(fragment.getViewModel() as SCAddressDetailsViewModel).alleRixPresent) {
                    "SCAlleRixFragment"
                } else {
                    return
                }
                fragment.sharedViewModel.setUpdateRequest(walletUpdateRequest)
                fragment.sharedViewModel.setBvnFlowType((fragment.getViewModel() as SCAddressDetailsViewModel).bvnFlowType.get())
                WellaNorBaseFragment.navigateToFragment(fragment, screenId, null, 14)
            }
            // Ignores the value and only asks the view model to recompute the submit state.
            7 -> {
                (fragment.getViewModel() as SCAddressDetailsViewModel).refreshSubmitState()
            }
            8 -> {
                // Mirrors case 1 but drives the landmark spinner.
                val selectedPosition = value as ObservableInt
                (fragment.getBinding() as SCAddressDetailsBinding).landmarkLayout.setSpinnerSelection(selectedPosition.get())
            }
            else -> {
                // Mirrors case 1 but drives the address spinner.
                val selectedPosition = value as ObservableInt
                (fragment.getBinding() as SCAddressDetailsBinding).addressLayout.setSpinnerSelection(selectedPosition.get())
            }
        }
    }
}
