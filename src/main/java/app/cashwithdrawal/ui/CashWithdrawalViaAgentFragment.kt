/*
 * A fragment screen for withdrawing cash through an agent, which binds its own view model to the
 * layout and shares text with an activity-scoped shared view model. In onViewCreated it first
 * passes the shared withdrawCashText back to postAny. It then attaches observers to the view
 * model's event streams. Last, it reads the fragment arguments to set up whether the agent is
 * entered by code or by number, posts a title to the shared model, and stores the transaction type
 * as referenceId.
 */
package app.cashwithdrawal.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.CashWithdrawalViaAgentBinding
import app.ui.flow.BaseViewModelFragment
import app.cashwithdrawal.ui.FragmentCallback
import app.cashwithdrawal.ui.ResultObserver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SharedSCCashWithdrawalVM
import com.zalmevex.africa.selfcare.utils.PrefUtils

class CashWithdrawalViaAgentFragment : BaseViewModelFragment<SCCashWithdrawalViaAgentViewModel, CashWithdrawalViaAgentBinding>() {

    /**
     * Scoped to the activity, so every fragment of the same activity using activityViewModels gets
     * this same instance.
     */
    private val sharedVM by activityViewModels<SharedSCCashWithdrawalVM>()
    override fun getLayoutId(): Int {
        return R.layout.cash_withdrawal_via_agent
    }


    override fun getViewModelClass() = SCCashWithdrawalViaAgentViewModel::class.java


    /**
     * Sets the layout's viewModel variable so data-binding expressions read from this fragment's
     * view model.
     */
    override fun bindViewModel() {
        binding.setViewModel(getViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is posted when the shared text is null.
        sharedVM.withdrawCashText.get()?.let {
            sharedVM.postAny(it)
        }
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
        // stacked up when the view is recreated. Navigation, toast and pair events go to
        // FragmentCallback kinds 0, 1 and 2, while addAccountState goes to ResultObserver kind 2,
        // which holds no fragment reference.
        getViewModel()!!.navigationEvents.observe(
            viewLifecycleOwner,
            Observer(FragmentCallback(this, 0))
        )
        getViewModel()!!.toastEvents.observe(
            viewLifecycleOwner,
            Observer(FragmentCallback(this, 1))
        )
        getViewModel()!!.addAccountState.observe(
            viewLifecycleOwner,
            Observer(ResultObserver(2))
        )
        getViewModel()!!.pairEvents.observe(
            viewLifecycleOwner,
            Observer(FragmentCallback(this, 2))
        )
        // Without arguments none of the setup below runs and the view model keeps its own values.
        arguments?.let { arguments ->
            arguments.getString("agent_via")?.let { agentVia ->
                val minAgentCodeLength =
                    PrefUtils.getAppString("agentCodeLength", "7")
                        .toInt()
                // The preference is parsed before the mode is checked, so a stored agentCodeLength
                // that is not an integer makes toInt throw in both modes. A missing preference
                // falls back to 7.
                getViewModel()!!.agentInputType.set(agentVia)
                // An agent_via other than "code" or "number" sets only agentInputType and leaves
                // the length fields unchanged.
                when (agentVia) {
                    "code" -> {
                        // Code mode: with the default preference, agentCodeMaxLength becomes 7.
                        // The safe calls skip a set when agentCodeMaxLength or agentCodeLength is
                        // null.
                        getViewModel()!!.agentNumberLength.set(getViewModel()!!.getAgentCodeText().value)
                        getViewModel()!!.agentCodeMaxLength?.set(minAgentCodeLength)
                        getViewModel()!!.agentCodeLength?.set(96)
                    }
                    "number" -> {
                        getViewModel()!!.agentNumberLength.set(getViewModel()!!.getAgentNumberText().value)
                        // Number mode takes its maximum from the view model's minAgentNumberLength
                        // instead of the preference.
                        getViewModel()!!.agentCodeMaxLength?.set(getViewModel()!!.minAgentNumberLength)
                        getViewModel()!!.agentCodeLength?.set(2)
                    }
                }
            }
            // The title is posted after the withdrawCashText at the top of this method, so when
            // both exist it is the later value sent to postAny.
            arguments.getString("title")?.let { title ->
                sharedVM.postAny(title)
            }
            arguments.getString("transactionType")?.let { transactionType ->
                getViewModel()!!.referenceId = transactionType
            }
        }
    }

}
