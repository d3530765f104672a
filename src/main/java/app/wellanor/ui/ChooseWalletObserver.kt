/*
 * One Function1 carries out every reaction of the wallet-choice step, and the id given at
 * construction chooses the branch. Id 3 feeds id 4: it puts a set_pin pair into pairEvents, which
 * the pairEvents observer turns into deep-link navigation followed by closing the activity.
 */
package app.wellanor.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.notify.notTrue
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel

class ChooseWalletObserver(private val owner: ChooseWalletFragment, private val id: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val vm = (owner.viewModel as SCChooseWalletViewModel)
                // One flag drives both walletSelected and continueEnabled, so after this branch
                // the two always match.
                val enabled = !(vm.submitState.get() as Boolean?).notTrue()
                vm.walletSelected.set(enabled)
                vm.continueEnabled.set(enabled)
            }
            1 -> {
                // Copies the three presence flags from this step's view model into the shared one,
                // so later steps can read them.
                owner.sharedViewModel.alleRixPresent =
                    (owner.viewModel as SCChooseWalletViewModel).alleRixPresent
                owner.sharedViewModel.riskDetailsPresent =
                    (owner.viewModel as SCChooseWalletViewModel).riskDetailsPresent
                owner.sharedViewModel.addressDetailsPresent =
                    (owner.viewModel as SCChooseWalletViewModel).addressDetailsPresent
            }
            2 -> {
                val req = p1 as WellaNorUpdateRequest
                owner.sharedViewModel.setUpdateRequest(req)
                // The update request and the CREATE_T3 type are stored before navigating, so they
                // are already set when the camera step opens.
                owner.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T3)
                owner.navigateToFragment("SCCameraFragment")
            }
            3 -> {
                (owner.viewModel as SCChooseWalletViewModel).pairEvents.value = Pair(
                    "set_pin", bundleOf("is_new_user" to true)
                )
            }
            else -> {
                // Reached for id 4 and any other id. The value must be a Pair of deep-link name
                // and optional bundle, or the cast fails.
                val event = p1 as Pair<String, Bundle?>
                AppNavigator.navigate(
                    owner.requireActivity(), DeepLinkUris.buildUri(event.first), event.second
                )
                owner.requireActivity().finish()
            }
        }
    }
}
