/*
 * Shows the bank list for adding money. When the view is created, it loads the banks if the
 * network is up; otherwise it stops loading and shows the no-connection error. The list title is
 * copied into the shared view model's sourceName. Bank selections go to ViewActionCallback kind 8.
 */
package app.addmoney

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.bundle.ViewActionCallback
import app.databinding.BankListForAddMoneyBinding
import app.ui.flow.BaseViewModelFragment
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class BankListForAddMoneyFragment : BaseViewModelFragment<BankListForAddMoneyViewModel, BankListForAddMoneyBinding>() {

    /**
     * Scoped to the host activity, so any fragment of that activity asking for this class gets the
     * same instance.
     */
    val sharedViewModel by activityViewModels<SharedAddMoneyHomeViewModel>()

    override fun getViewModelClass() = BankListForAddMoneyViewModel::class.java

    override fun getLayoutId() = R.layout.bank_list_for_add_money

    override fun bindViewModel() {
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the fragment take part in the activity's options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            viewModel.loadBankList()
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }

        // Only a non-null title replaces sourceName; a null label leaves the earlier value.
        viewModel.bankListTitleLabel.get()?.let{
            sharedViewModel.sourceName = it
        }

        // A tapped bank opens the add-money screen.
        viewModel.bankListRequestLiveData.observe(viewLifecycleOwner) { resultState ->
            ViewActionCallback(this, 8).invoke(resultState)

        }

        // Observing keeps the mapping active; the mapping itself handles each result.
        viewModel.bankListState.observe(viewLifecycleOwner) { }

    }
}
