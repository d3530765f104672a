package app.addmoney

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.AddMoneyRequestsBinding
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * Shares SharedAddMoneyHomeViewModel with the other fragments of the same activity. The view
 * model's events are passed on to the host through listener, popUpActionListener and
 * viewModelEvent.
 */
class AddMoneyRequestsFragment : PopupParams<AddMoneyRequestsViewModel, AddMoneyRequestsBinding>() {

    val sharedViewModel by activityViewModels<SharedAddMoneyHomeViewModel>()


    override fun getViewModelClass() = AddMoneyRequestsViewModel::class.java

    override fun getLayoutId() = R.layout.add_money_requests

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewModel.requestEvents.observe(viewLifecycleOwner){
            popUpActionListener.invoke(it)
        }

        // Only two states are reported: true becomes Loading and any false value becomes Success.
        viewModel.loadingLiveData.observe(viewLifecycleOwner){
            if(it){
                listener.invoke(RequestState.Loading)
            }else{
                listener.invoke(RequestState.Success)
            }
        }

        // openStatus, closedStatus and tabState carry callbacks, which are run as they arrive.
        viewModel.openStatus.observe(viewLifecycleOwner){ callback ->
            callback.invoke()
        }

        viewModel.closedStatus.observe(viewLifecycleOwner) { callback ->
            callback.invoke()
        }

        viewModel.tabState.observe(viewLifecycleOwner){ callback ->
            callback.invoke()
        }

        // Received Requests Tab: Approve
        viewModel.approvedRequestLiveData.observe(viewLifecycleOwner) { resultState ->
            listener.invoke(resultState)
        }

        // Received Requests Tab: Reject
        viewModel.rejectedRequestLiveData.observe(viewLifecycleOwner) { resultState ->
            listener.invoke(resultState)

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
