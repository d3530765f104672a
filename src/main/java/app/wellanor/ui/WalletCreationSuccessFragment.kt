/*
 * Shows a bottom sheet after wallet creation and fills its data-bound view model from the stored
 * wallet type and KYC status. onCreateView inflates and binds the layout. onViewCreated then sets
 * button text, icon and KYC info per tier, wires the event handlers and loads a tick icon.
 */
package app.wellanor.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.notify.ObservableBinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.SCKycStatus
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WalletCreationSuccessViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WalletCreationSuccessBinding

@AndroidEntryPoint
class WalletCreationSuccessFragment : BottomSheetDialogFragment() {

    /**
     * The delegate is lazy: the view model is built at its first read in onCreateView, scoped to
     * this fragment and made by the overridden factory below.
     */
    private val viewModel: WalletCreationSuccessViewModel by viewModels()
    lateinit var viewBinding: WalletCreationSuccessBinding

    /** The host activity's Hilt view-model factory (as the fragment's Hilt base gave), which builds the sheet's view model. */
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and taps outside cannot dismiss the sheet.
        isCancelable = false
        // Inflated with no parent and not attached, since the fragment adds the returned root
        // itself.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wallet_creation_success_screen, null, false)
        viewBinding.setViewModel(viewModel)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Populate data from the stored wallet preferences
        viewModel.walletTypeText = PrefUtils.get("sc_wallet_type", "")
        // A stored value that matches no WellaNorType, including the empty default, gives null and
        // takes the else branch.
        val walletType = WellaNorType.values().firstOrNull { it.value == viewModel.walletTypeText }

        // An unmatched or empty KYC status string gives a null kycStatus.
        viewModel.upgradeTitle = PrefUtils.get("sc_wallet_kyc_status", "")
        val kycStatus = SCKycStatus.values().firstOrNull { it.value == viewModel.upgradeTitle }

        // An unmatched wallet type sets walletEvent to null before the observers below attach, so
        // that observer receives the null once the view lifecycle is started.
        when (walletType) {
            WellaNorType.TIER1 -> {
                viewModel.tier1ButtonText.set(viewModel.tier1ButtonMessage.get())
                viewModel.tier1ButtonIcon.set("")
            }
            WellaNorType.TIER3 -> {
                // For TIER3, a status other than ONHOLD or VERIFIED leaves every field unchanged.
                when (kycStatus) {
                    SCKycStatus.ONHOLD -> {
                        viewModel.tier1ButtonText.set(viewModel.level3WalletBenefits.get())
                        viewModel.tier1ButtonIcon.set("")
                    }
                    SCKycStatus.VERIFIED -> {
                        viewModel.tier1ButtonText.set(viewModel.level3WalletBenefits.get())
                        viewModel.tier1ButtonIcon.set("")
                        viewModel.showKycStatusInfo.set(true)
                    }
                    else -> {}
                }
            }
            WellaNorType.TIER2 -> {
                viewModel.tier1ButtonText.set(viewModel.level3WalletBenefits.get())
                // TIER2 is the only branch that fills the icon from a view model field rather than
                // clearing it.
                viewModel.tier1ButtonIcon.set(viewModel.lienApprovePrompt.get())
            }
            else -> viewModel.walletEvent.value = null
        }

        // These observers stop when the view is destroyed; each handler gets this fragment and its
        // own index, 0, 1 or 2.
        viewModel.walletEvent.observe(viewLifecycleOwner, Observer(IdDetailsEventHandler(this, 0)))
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer(IdDetailsEventHandler(this, 1)))
        ObservableBinder.bind(viewModel.isLoading, IdDetailsEventHandler(this, 2))

        Glide.with(this)
            .asDrawable()
            .load(R.drawable.vector_blue_tick)
            .listener(LayerTypeHandler(1))
            .into(viewBinding.iconImage)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener is set before the dialog is returned, so it is in place when the sheet
        // first appears.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }
}
