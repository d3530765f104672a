/*
 * A fragment screen for withdrawing cash with a paycode, which binds its view model to the layout.
 * In onViewCreated it applies the fragment arguments before observing events. The title goes to
 * the activity-scoped shared view model, the isBaxiAgent flag goes to amountValid, and
 * transactionType goes to paycodeText. Navigation and Pair events are then handled by
 * PaycodeEventHandler kinds 0 and 1.
 */
package app.cashwithdrawal.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.CashWithdrawalPaycodeBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaPaycodeViewModel
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SharedSCCashWithdrawalVM

class CashWithdrawalViaPaycodeFragment :
    PaycodeBaseFragment<SCCashWithdrawalViaPaycodeViewModel, CashWithdrawalPaycodeBinding>() {

    private val sharedVM: SharedSCCashWithdrawalVM by activityViewModels()


    override fun getLayoutId(): Int {
        return R.layout.cash_withdrawal_paycode

    }

    override fun getViewModelClass() = SCCashWithdrawalViaPaycodeViewModel::class.java


    override fun bindModel() {
        binding.setViewModel(getViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { argument ->
            argument.getString("title")?.let { title ->
                sharedVM.postAny(title)
            }
            // When arguments exist, amountValid is overwritten every time, and it is false if the
            // key is missing. Without arguments the view model's own value stays.
            getViewModel()!!.amountValid =
                argument.getBoolean("isBaxiAgent", false)
            argument.getString("transactionType")?.let { transactionType ->
                getViewModel()!!.paycodeText = transactionType

            }
        }
        // Observed with viewLifecycleOwner, so the handlers stop receiving events once the view is
        // destroyed.
        getViewModel()!!.navigationEvents.observe(
            viewLifecycleOwner,
            Observer(PaycodeEventHandler(this, 0))
        )
        // Kind 1 treats each event as a navigation Pair: a deep-link name and a Bundle.
        getViewModel()!!.pairEvents.observe(
            viewLifecycleOwner,
            Observer(PaycodeEventHandler(this, 1))
        )

    }

}
