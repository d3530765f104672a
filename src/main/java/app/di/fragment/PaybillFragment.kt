/*
 * Runs the paybill entry screen. When the view is created, it posts the shared model's current
 * selectedValue as the title if one is set. It registers observers on six view model streams:
 * toasts, quick action taps and destination pairs go through PaybillFragmentCallback kinds 0, 1
 * and 2. Quick actions, favourites and bill request results go through FunctionObserver. Quick
 * actions are loaded only when the network is available; otherwise loading stops and the
 * no-connection error shows.
 */
package app.di.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.PaybillBinding2
import app.paybill.form.NetworkStatusViewModel
import app.payment.ui.ActionLambda
import app.pay.merchant.FunctionObserver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaybillFragment : HiltFragmentBaseD<PaybillViewModel, PaybillBinding2>() {

    override fun getViewModelClass(): Class<PaybillViewModel> = PaybillViewModel::class.java

    val sharedViewModel: NetworkStatusViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.paybill

    override fun setupViews() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, so later changes to selectedValue do not update the title.
        val title = sharedViewModel.selectedValue.value
        if (title != null) {
            sharedViewModel.postAny(title)
        }
        // Kind 0 shows a message, kind 1 stores the tapped quick action and navigates, and kind 2
        // navigates to a given destination.
        viewModel.toastEvents.observe(viewLifecycleOwner, PaybillFragmentCallback(this, 0))
        viewModel.quickActionsList.observe(viewLifecycleOwner, FunctionObserver(3, ActionLambda(26)))
        viewModel.favouritesResult.observe(viewLifecycleOwner, FunctionObserver(3, ActionLambda(27)))
        viewModel.billRequestResult.observe(viewLifecycleOwner, FunctionObserver(3, ActionLambda(28)))
        viewModel.quickActionEvents.observe(viewLifecycleOwner, PaybillFragmentCallback(this, 1))
        viewModel.pairEvents.observe(viewLifecycleOwner, PaybillFragmentCallback(this, 2))
        val activity = requireActivity()
        // The network is checked only once, when the view is created.
        if (AppUtils.isNetworkAvailable(activity)) {
            viewModel.loadQuickActions()
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }
    }
}
