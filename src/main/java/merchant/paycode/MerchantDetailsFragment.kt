/*
 * Shows merchant details by wiring view-model LiveData to UI reactions once the view exists, then
 * loads merchants only when a network is available and otherwise shows a no-connection error.
 * Observers use viewLifecycleOwner, so they detach when the view is destroyed. Three streams go to
 * MerchantObserver, whose kind code chooses between a snackbar, hiding the keyboard, or handing
 * off to payment.
 */
package merchant.paycode

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import app.databinding.MerchantDetailsBinding
import app.payment.ui.ActionLambda
import app.pay.merchant.FunctionObserver
import app.resources3.MerchantPaycodeViewModel
import androidx.lifecycle.ViewModelLazy
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.R

class MerchantDetailsFragment : BaseViewModelFragment<MerchantDetailsViewModel, MerchantDetailsBinding>() {
    /**
     * Scoped to the activity's ViewModelStore, so fragments in the same activity share this
     * instance and it outlives this fragment; MerchantObserver fills it before navigating.
     */
    val paymentViewModel by ViewModelLazy(
        MerchantPaycodeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun getLayoutId() = R.layout.merchant_details
    override fun getViewModelClass() = MerchantDetailsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toastEvents.observe(viewLifecycleOwner, MerchantObserver(this, 0))
        viewModel.refreshEvents.observe(viewLifecycleOwner, MerchantObserver(this, 1))
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver(0, ActionLambda(17)))
        viewModel.selectionLiveData.observe(viewLifecycleOwner, FunctionObserver(0, ActionLambda(18)))
        // Kind 2 reaches MerchantObserver's default branch, so each value emitted here starts the
        // payment hand-off.
        viewModel.merchantErrors.observe(viewLifecycleOwner, MerchantObserver(this, 2))

        if (AppUtils.isNetworkAvailable(requireActivity())){
            viewModel.loadMerchants()
        }
        else{
            viewModel.showNoConnectionError()
        }
    }

    override fun bindViewModel() {
        // Gives the data-binding layout access to the view model for its expressions.
        binding.viewModel = viewModel
    }
}
