/*
 * Runs the income-source step of the wallet flow in both create and update modes. It shows
 * view-model messages and refreshes the continue button on every form change. Two option lists are
 * observed with DialogUtils instances. Create requests move on to SCAlleRixFragment, and update
 * requests reach the same screen through navigateToAlleRixEvent. Each first stores its request and
 * flow type on sharedViewModel. Wallet-created and wallet-updated results either open a follow-up
 * fragment or post a set_pin pair, which the pairEvents observer opens as a deep link before
 * finishing the activity.
 */
package app.wellanor.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import app.databinding.SCIncomeSourceBinding
import app.navigation.AppNavigator
import app.notify.observeNotify
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SCIncomeSourceFragment :
    HiltFragmentBaseC<SCIncomeSourceViewModel, SCIncomeSourceBinding>() {

    override fun getViewModelClass(): Class<SCIncomeSourceViewModel> {
        return SCIncomeSourceViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.sc_income_source
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.messageEvents.observe(viewLifecycleOwner, { it ->
            ViewUtils.showMessage(it, requireContext())
        })


        // The changed fields are ignored, and each change simply recomputes the continue-button
        // state.
        viewModel.formChanges.observeNotify { fields ->

            viewModel.updateContinueButtonState()
        }
        viewModel.natureOfBusinessOptionsLiveData.observe(
            viewLifecycleOwner, DialogUtils(5))
        viewModel.sourceOfWealthOptionsLiveData.observe(
            viewLifecycleOwner, DialogUtils(6))

        viewModel.walletCreatedEvent.observe(viewLifecycleOwner, { created ->
            val response = created as WellaNorCreateResponse
            // Only a TIER3 wallet goes straight to PIN setup with its wallet details and
            // is_new_user set to true. Every other walletType opens SCChooseWalletFragment.
            if (response.walletType == WellaNorType.TIER3.value)
                viewModel.pairEvents.postValue(
                    Pair(
                        "set_pin",
                        bundleOf(Pair("INTENT_WALLET_DETAILS", response.walletCreation), Pair("is_new_user", true))
                    )
                )
            else
                lifecycleScope.launch(Dispatchers.Main) {

                    // For non-TIER3 wallets, navigation runs in a coroutine on the Main dispatcher
                    // tied to this fragment's lifecycleScope.
                    navigateToFragment("SCChooseWalletFragment")
                }
        })

        viewModel.createWalletEvent
            .observe(viewLifecycleOwner) { createRequest ->
                sharedViewModel.createRequest = createRequest
                sharedViewModel.setBvnFlowType(viewModel.bvnFlowType.get())
                navigateToFragment(
                    "SCAlleRixFragment")
            }

        viewModel.pairEvents
            .observe(viewLifecycleOwner) { (uri, bundle) ->
                AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri(uri), bundle)
                // The activity finishes after the deep link is opened, so this screen is not left
                // on the back stack.
                requireActivity().finish()
            }
        viewModel.walletUpdatedEvent
            .observe(viewLifecycleOwner) {
                val isCreate =
                    viewModel.isCreateFlow.get()
                // Because it uses == false, a null isCreateFlow value takes the else branch. That
                // branch posts set_pin with only is_new_user and no wallet details.
                if (isCreate == false)
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The update event must carry a non-null WellaNorUpdateResponse. Otherwise
                        // the !! or the cast throws before any navigation happens.
                        val message = viewModel.getUpdateMessage(it!! as WellaNorUpdateResponse)

                        // The update message reaches the success screen in a Bundle under the key
                        // "message", passed through the autoRenewData parameter.
                        navigateToFragment(
                            fragmentTag = "WellaNorUpdateSuccessFragment",
                            autoRenewData = Bundle().apply {
                                putString("message", message)
                            }
                        )
                    }
                else
                    viewModel.pairEvents.postValue(Pair("set_pin", bundleOf(Pair("is_new_user", true))))

            }

        viewModel.navigateToAlleRixEvent
            .observe(viewLifecycleOwner) { updateRequest ->
                sharedViewModel.updateRequest = updateRequest
                // The flow type is copied from this view model, so SCAlleRixFragment opens in the
                // same mode as this screen.
                sharedViewModel.setBvnFlowType(viewModel.bvnFlowType.get())
                navigateToFragment(
                    "SCAlleRixFragment"
                )
            }
    }

    override fun isBvnFlow(): Boolean {
        return false
    }
}
