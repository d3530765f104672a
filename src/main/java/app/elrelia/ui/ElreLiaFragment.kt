package app.elrelia.ui

import app.databinding.ElreLiaValidationFormBinding
import app.ui.flow.BaseViewModelFragment
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel

/**
 * NIN/BVN validation step of the wallet upgrade. The form binds ElreLiaValidationViewModel; its
 * error dialog is drawn by ElreLiaErrorContent and closed through CaseSupplier kind 2.
 */
class ElreLiaFragment :
    BaseViewModelFragment<ElreLiaValidationViewModel, ElreLiaValidationFormBinding>() {

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet_upgrade_nin_bvn_validation

    override fun getViewModelClass(): Class<ElreLiaValidationViewModel> =
        ElreLiaValidationViewModel::class.java
}
