/*
 * Lists the billers for the quick action that was chosen earlier and stored in the shared
 * NetworkStatusViewModel. When the view is created, it posts that action's title and attaches
 * PaybillBillersListHandler to two view model streams. It then loads billers by the action's code,
 * or shows the no-connection state when offline. The handler reads and writes this fragment's
 * public shared and reminder view models.
 */
package app.di.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.PaybillBillersListBinding
import app.paybill.form.NetworkStatusViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaybillBillersListFragment : HiltFragmentBaseC<PaybillBillersListViewModel, PaybillBillersListBinding>() {

    override fun getViewModelClass(): Class<PaybillBillersListViewModel> =
        PaybillBillersListViewModel::class.java

    val sharedViewModel: NetworkStatusViewModel by activityViewModels()

    /**
     * Written only by PaybillBillersListHandler when a biller is tapped.
     */
    val reminderDataViewModel: SharedReminderDataViewmodel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.paybill_billers_list

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = sharedViewModel.quickActionItem?.title
        if (title != null) {
            sharedViewModel.postAny(title)
        }
        // Kind 0 handles the billers load result and kind 1 handles a tapped biller.
        viewModel.billersList.observe(viewLifecycleOwner, PaybillBillersListHandler(this, 0))
        viewModel.billersEventsView.observe(viewLifecycleOwner, PaybillBillersListHandler(this, 1))
        val activity = requireActivity()
        if (AppUtils.isNetworkAvailable(activity)) {
            // The code is null if no quick action has been stored, and it is passed on as is.
            viewModel.loadBillers(sharedViewModel.quickActionItem?.code)
        } else {
            // The offline branch turns the loading state off before the error is shown, so it does
            // not stay loading.
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }
    }
}
