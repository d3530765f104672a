/*
 * Dispatches values sent to AlleRixFragment into one of five handlers, chosen by the fixed caseId
 * rather than by the value's type. It follows the address details dispatcher, with three
 * differences: case 1 ignores its value and revalidates the inputs, case 2 sends both TIER1 and
 * TIER3 wallets to PIN setup, and every caseId from 4 upward is treated as a deep-link route. The
 * set_pin Pairs written to pairEvents have the shape that the else branch casts.
 */
package app.wellanor.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.wellanor.ui.WellaNorBaseFragment
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Callbacks registered by AlleRixFragment; caseId selects which one this instance handles.
class AlleRixObserver(
    private val fragment: AlleRixFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                ViewUtils.showMessage(value, fragment.requireContext(), 1)
            }
            // The value is ignored, so any change to the source only triggers validateInputs.
            1 -> {
                (fragment.getViewModel() as SCAlleRixViewModel).validateInputs()
            }
            2 -> {
                val createResponse = value as WellaNorCreateResponse
                // Example: TIER1 or TIER3 goes to PIN setup with the wallet details; any other
                // wallet type opens SCChooseWalletFragment.
                if (createResponse.walletType == WellaNorType.TIER1.value || createResponse.walletType == WellaNorType.TIER3.value) {
                    (fragment.getViewModel() as SCAlleRixViewModel).pairEvents.setValue("set_pin" to bundleOf(
                        "INTENT_WALLET_DETAILS" to createResponse.walletCreation, "is_new_user" to true))
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        WellaNorBaseFragment.navigateToFragment(fragment, "SCChooseWalletFragment", null, 14)
                    }
                }
            }
            3 -> {
                // A null response only succeeds when isCreateFlow is null or true. With false, the
                // !! below throws.
                val updateResponse = value as WellaNorUpdateResponse?
                if ((fragment.getViewModel() as SCAlleRixViewModel).isCreateFlow.get() != null && (fragment.getViewModel() as SCAlleRixViewModel).isCreateFlow.get() != true) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val message: String = (fragment.getViewModel() as SCAlleRixViewModel).getUpdateMessage(updateResponse!!)
                        val args = Bundle()
                        args.putString("message", message)
                        WellaNorBaseFragment.navigateToFragment(fragment, "WellaNorUpdateSuccessFragment", args, 6)
                    }
                } else {
                    (fragment.getViewModel() as SCAlleRixViewModel).pairEvents.setValue(
                        "set_pin" to bundleOf("is_new_user" to true))
                }
            }
            else -> {
                // This cast accepts any Pair, because its element types are not checked at
                // runtime.
                val route = value as Pair<String?, Bundle?>
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(route.first), route.second)
                // The activity is finished right after the deep-link target is started.
                fragment.requireActivity().finish()
            }
        }
    }
}
