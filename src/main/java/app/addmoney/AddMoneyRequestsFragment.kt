package app.addmoney

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.AddMoneyRequestsBinding
import app.ui.flow.BaseViewModelFragment
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * Shares SharedAddMoneyHomeViewModel with the other fragments of the same activity. The view
 * model's events are passed on to the host through listener, popUpActionListener and
 * viewModelEvent.
 */
class AddMoneyRequestsFragment : BaseViewModelFragment<AddMoneyRequestsViewModel, AddMoneyRequestsBinding>() {

    val sharedViewModel by activityViewModels<SharedAddMoneyHomeViewModel>()


    override fun getViewModelClass() = AddMoneyRequestsViewModel::class.java

    override fun getLayoutId() = R.layout.add_money_requests

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation requests (AddMoneyCallbacks' Triple branch), messages (branch 0), the loading
        // flag (branch 1) and approved / rejected requests (branches 2 and 3).
        val popUpActionListener = AddMoneyCallbacks(this, 4)
        val viewModelEvent = AddMoneyCallbacks(this, 0)

        viewModel.navigationEvents.observe(viewLifecycleOwner){
            popUpActionListener.invoke(it)
        }

        // The loading flag is handed on as it is.
        viewModel.loadingLiveData.observe(viewLifecycleOwner){
            AddMoneyCallbacks(this, 1).invoke(it)
        }

        // openStatus, closedStatus and tabState do their work in their own map steps; observing
        // them keeps those steps running.
        viewModel.openStatus.observe(viewLifecycleOwner){ }

        viewModel.closedStatus.observe(viewLifecycleOwner) { }

        viewModel.tabState.observe(viewLifecycleOwner){ }

        // Received Requests Tab: Approve
        viewModel.approvedRequestLiveData.observe(viewLifecycleOwner) { resultState ->
            AddMoneyCallbacks(this, 2).invoke(resultState)
        }

        // Received Requests Tab: Reject
        viewModel.rejectedRequestLiveData.observe(viewLifecycleOwner) { resultState ->
            AddMoneyCallbacks(this, 3).invoke(resultState)

        }

        viewModel.messageEvents.observe(viewLifecycleOwner) {
            viewModelEvent.invoke(it)
        }


        // Offline, resetStatus(false) is skipped. Loading is switched off and a no-connection
        // error is shown instead.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            viewModel.resetStatus(false)
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }
    }
}
