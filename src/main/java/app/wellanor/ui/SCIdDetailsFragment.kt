/*
 * Drives one screen of a wallet sign-up flow that collects identity details. When the view is
 * created it asks WalletApiHelper for master data of the ID type, passing
 * viewModel.idImageResponse. The observers turn view-model events into shared state and
 * navigation. Before opening the next screen, the request and flow type are stored on
 * sharedViewModel. A created wallet posts a set_pin pair to pairEvents, and the pairEvents
 * observer opens that deep link and finishes the activity.
 */
package app.wellanor.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import app.databinding.SCIdDetailsBinding
import app.navigation.AppNavigator
import app.notify.observeNotify
import app.util2.DeepLinkUris
import app.wallet.api.WalletApiHelper
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel

class SCIdDetailsFragment :
    HiltFragmentBaseB<SCIdDetailsViewModel, SCIdDetailsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.sc_id_details
    }

    override fun getViewModelClass(): Class<SCIdDetailsViewModel> {
        return SCIdDetailsViewModel::class.java
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated, so the master data is requested again each time the
        // fragment's view is recreated, not once per fragment instance.
        WalletApiHelper.fetchMasterData(viewModel.idImageResponse, type = MasterDataType.ID.type)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Any form change recomputes the submit state, whatever field changed.
        viewModel.formChanges.observeNotify {
            viewModel.updateSubmitState()
        }

        viewModel.idImageResponseState.observe(
            viewLifecycleOwner,
            DialogUtils(4)
        )

        // The observed index must be a valid position in viewModel.idTypes. The chosen entry's
        // value is stored as text on the shared view model.
        viewModel.selectedIdTypeIndex.observeNotify { index ->

            val vm = sharedViewModel
            vm.pendingIdType =
                viewModel.idTypes[index.get()].value.toString()
        }

        // A finished form does not navigate directly. It posts a set_pin deep link carrying the
        // wallet details and is_new_user = true, and the pairEvents observer below handles it.
        viewModel.walletCreatedEvent
            .observe(viewLifecycleOwner, { created ->
                val data = created as WellaNorCreateResponse
                viewModel.pairEvents.postValue(
                    Pair(
                        "set_pin",
                        bundleOf(
                            Pair("INTENT_WALLET_DETAILS", data.walletCreation),
                            Pair(
                                "is_new_user",
                                true
                            )
                        )
                    )
                )
            })

        // Finishing after navigate removes this activity, so Back does not return to the completed
        // form.
        viewModel.pairEvents.observe(viewLifecycleOwner) { (uri, bundle) ->
            AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri(uri), bundle)
            requireActivity().finish()
        }

        viewModel.imageValidationEvent
            .observe(viewLifecycleOwner) { createRequest ->
                sharedViewModel.createRequest = createRequest
                // The create path always sets the fixed CREATE_T2 flow type before opening the
                // camera screen.
                sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2)
                navigateToFragment(
                    "SCCameraFragment"
                )
            }
        viewModel.updateImageValidationEvent
            .observe(viewLifecycleOwner) { updateRequest ->
                sharedViewModel.updateRequest = updateRequest
                // The update path copies the view model's current flow type instead, so the camera
                // screen opens under whichever flow this form was started in.
                sharedViewModel.setBvnFlowType(viewModel.bvnFlowType.get())
                navigateToFragment(
                    "SCCameraFragment"
                )
            }

        viewModel.createWalletEvent
            .observe(viewLifecycleOwner) { createRequest ->
                // Go to the first details screen that is still missing
                val fragmentTag = when {
                    // Checks run in this order and the first missing item wins. For example,
                    // address present and risk details absent opens SCIncomeSourceFragment, even
                    // if alleRix is also missing. Because it uses == false, a null
                    // addressDetailsPresent is not treated as missing.
                    viewModel.addressDetailsPresent == false -> "SCAddressDetailsFragment"
                    !viewModel.riskDetailsPresent -> "SCIncomeSourceFragment"
                    // When all three are present, the observer returns here, so the shared request
                    // is not stored and nothing is opened.
                    !viewModel.alleRixPresent -> "SCAlleRixFragment"
                    else -> return@observe
                }

                // The shared request and flow type are written only after a target screen has been
                // chosen.
                sharedViewModel.createRequest = createRequest
                sharedViewModel.setBvnFlowType(viewModel.bvnFlowType.get())

                navigateToFragment(fragmentTag)
            }
    }

    override fun isBvnFlow(): Boolean {
        return false
    }
}
