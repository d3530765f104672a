/*
 * Shows a money-transfer form prefilled from the QR details held in the activity-scoped
 * MerchantPayState. It enables mobile-number entry and clears the network and amount selection
 * flags. It then copies siNumber into the mobile number and recipientName into amountInput2, and
 * sets the P2P minimum and maximum from CountryLimits. Transfer results are routed to
 * SwitchedCallback through a FunctionObserver.
 */
package app.qrcode.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.config.CountryLimits
import app.databinding.ScanTransferMoneyBindingImpl
import app.ui.flow.BaseViewModelFragment
import app.pay.merchant.FunctionObserver
import app.ui.callbacks2.SwitchedCallback
import merchantpay.MerchantPayState
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanTransferMoneyFragmentViewModel

class ScanTransferMoneyFragment : BaseViewModelFragment<ScanTransferMoneyFragmentViewModel, ScanTransferMoneyBindingImpl>(){

    /**
     * Scoped to the host activity, like ScanAndPayFragment's, so the scanned details are shared.
     */
    val sharedViewModelDelegate = activityViewModels<MerchantPayState>()
    /**
     * Reading through the delegate resolves the activity's MerchantPayState, so both fragments
     * read the same qrDetails.
     */
    private val sharedViewModel: MerchantPayState by sharedViewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isMobileNumberEnabled.set(true)
        viewModel.isNetworkSelected.set(false)
        viewModel.isAmountSelected.set(false)
        // A null numberInformation or observable leaves the mobile number unfilled; recipientName
        // is copied into amountInput2 as it stands.
        viewModel.numberInformation?.mobileNumberObservable?.set(sharedViewModel.qrDetails.siNumber)
        viewModel.amountInput2.set(sharedViewModel.qrDetails.recipientName)
        // Limits are read again each time the view is created.
        viewModel.minAmount = CountryLimits.minP2P()
        viewModel.maxAmount = CountryLimits.maxP2P()
        // Observed with viewLifecycleOwner, so callbacks stop when the view is destroyed.
        viewModel.transferResultLiveData.observe(viewLifecycleOwner, FunctionObserver(SwitchedCallback(this, 27)))
    }

    override fun getLayoutId(): Int = R.layout.scan_transfer_money

    override fun getViewModelClass() = ScanTransferMoneyFragmentViewModel::class.java

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

}
