/*
 * Fragment for choosing a source of wealth in the wallet upgrade flow. It is data-bound to its own
 * view model and also uses the activity-scoped WalletUpdateState that the other steps share. After
 * super.onViewCreated sets up the binding, it wires the observers. One finishes the activity, one
 * shows help text in a dialog, and one recomputes the continue state when loading changes. Another
 * saves the answer into the shared request and moves on to address verification.
 */
package app.elrelia

import app.ui.flow.BaseViewModelFragment
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.notify.StringResolver
import app.notify.ObservableBinder
import app.binding.TextFormat
import app.home.WalletUpdateState
import app.databinding.ElreLiaSourceWealthBinding
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaSourceWealthViewModel
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.zalmevex.africa.selfcare.R

class ElreLiaSourceOfWealthFragment :
    BaseViewModelFragment<ElreLiaSourceWealthViewModel, ElreLiaSourceWealthBinding>() {

    /**
     * Activity-scoped, so the values written here land in the same instance that later screens
     * read.
     */
    val sharedViewModel: WalletUpdateState by activityViewModels()

    override fun bindViewModel() {
        binding.viewModel= viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_upgrade_source_wealth
    }

    override fun getViewModelClass(): Class<ElreLiaSourceWealthViewModel> {
        return ElreLiaSourceWealthViewModel::class.java
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.sourceOfWealthAlias.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        ObservableBinder.observe(viewModel.moreInfoValue) { moreInfo ->
            val dialog = AlertDialog.Builder(requireActivity())
            dialog.setTitle(StringResolver.resolve(this, viewModel.alertTitle.value.value))
                .setMessage(moreInfo.value as CharSequence?)
                .setCancelable(true)
                .setPositiveButton(StringResolver.resolve(this, viewModel.alertButtonText().value)) { _, _ -> }
            dialog.create().show()
        }

        ObservableBinder.observe(viewModel.isLoading) {
            viewModel.updateContinueState()
        }

        viewModel.sourceOfWealthOptions.observe(viewLifecycleOwner) { }

        viewModel.sourceOfWealthInput.observe(viewLifecycleOwner) {

            // Free text wins: when sourceOfWealthValue is non-empty, only sourceOfWealthOther is
            // set. Otherwise the key of the selected master data entry goes into sourceOfWealth,
            // and selectedIndex must be a valid index or the lookup throws.
            if (TextFormat.isNotEmpty(viewModel.sourceOfWealthValue.value)) {
                sharedViewModel.walletUpdateRequest.sourceOfWealthOther =
                    viewModel.sourceOfWealthValue.value
            } else {
                sharedViewModel.walletUpdateRequest.sourceOfWealth =
                    viewModel.masterDataList[viewModel.selectedIndex.value].key
            }

            val args = Bundle()
            args.putBoolean("isFromOnboarding", sharedViewModel.isFromOnboarding)
            args.putBoolean("isTierThreeJourney", sharedViewModel.isTierThreeJourney)
            // With isTierThreeInfo the info screen opens and receives the onboarding flags;
            // otherwise the verification screen opens with no arguments.
            val destination = if(sharedViewModel.isTierThreeInfo) "ElreLiaAddressVerificationInfoFragment"
                            else "ElreLiaAddressVerificationFragment"
            AppNavigator.navigate(
                requireActivity(), DeepLinkUris.fragmentUri(
                    destination,
                    R.id.id_7f0a026c, if(sharedViewModel.isTierThreeInfo) args else null, true
                ), null
            )
        }

    }
}
