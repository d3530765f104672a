package app.addmoney

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.CashDepositBinding
import app.wellanor.ui.CallbackDispatcher
import app.bundle.FunctionObserver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.isNetworkAvailable

class CashDepositFragment : BaseViewModelFragment<AddMoneyCashDepositViewModel, CashDepositBinding>() {
    val sharedViewModel: SharedAddMoneyHomeViewModel by activityViewModels()
    override fun getViewModelClass() = AddMoneyCashDepositViewModel::class.java

    override fun getLayoutId() = R.layout.cash_deposit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "title" argument takes precedence. The view model's cash deposit option is the title
        // only when no title was passed, and nothing is set when both are null. (The shared view
        // model's anyEvents take the activity back, so the title is set, not posted there.)
        val title = arguments?.getString("title")
        if (title != null) {
            sharedViewModel.setTitle(title)
        } else {
            val option = viewModel.cashDepositOption.get()
            if (option != null) {
                sharedViewModel.setTitle(option)
            }
        }

        viewModel.messageEvents.observe(viewLifecycleOwner, CashDepositCallback(this, 0))
        viewModel.cashDepositState.observe(viewLifecycleOwner, FunctionObserver(27, CallbackDispatcher(10) as Function1<Any?, Unit>))
        viewModel.navigateEvent.observe(viewLifecycleOwner, CashDepositCallback(this, 1))

        // Without a network the fetch never starts. Loading is turned off explicitly so the screen
        // shows the no-connection error instead of waiting.
        if (requireActivity().isNetworkAvailable()) {
            viewModel.fetchCashDeposit()
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }
}
