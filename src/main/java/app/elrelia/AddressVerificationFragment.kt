package app.elrelia

import androidx.fragment.app.activityViewModels
import app.databinding.ElreLiaAddressVerificationBinding
import app.home.WalletUpdateState
import app.ui.flow.BaseViewModelFragment
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel

/**
 * Address step of the wallet upgrade: the form fills ElreLiaAddressVerificationViewModel, and on
 * submit the address goes into the activity-scoped upgrade request before the utility bill step.
 */
class AddressVerificationFragment :
    BaseViewModelFragment<ElreLiaAddressVerificationViewModel, ElreLiaAddressVerificationBinding>() {

    /** Shared with the other upgrade screens of the same activity. */
    val sharedViewModel: WalletUpdateState by activityViewModels()

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet_upgrade_address_verification

    override fun getViewModelClass(): Class<ElreLiaAddressVerificationViewModel> =
        ElreLiaAddressVerificationViewModel::class.java
}
