/*
 * Shows where money can be added from, using its own AddMoneyFromViewModel and an activity-scoped
 * SharedAddMoneyHomeViewModel shared with sibling screens. When its view is created, it loads
 * accounts if the network is available and shows a no-connection error otherwise. It then pushes
 * its subtitle into the shared title, copies the shared selection into its own selectedPosition
 * and arranges the dial and internet banking buttons for the selected bank. Last, it subscribes
 * observers that send results, dialogs, toasts, navigation, errors and messages to numbered
 * handlers. Because they use viewLifecycleOwner, the observers stop when the view is destroyed and
 * are registered again on each onViewCreated.
 */
package app.addmoney

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.bundle.FunctionObserver
import app.databinding.AddMoneyFromBinding
import app.ui.flow.BaseViewModelFragment
import app.wellanor.ui.CallbackDispatcher
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyData
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class AddMoneyFragment2 :
    BaseViewModelFragment<AddMoneyFromViewModel, AddMoneyFromBinding>() {
    override fun getLayoutId(): Int =  2131558534

    override fun getViewModelClass(): Class<AddMoneyFromViewModel> =   AddMoneyFromViewModel::class.java
    /**
     * activityViewModels returns the same instance to every fragment in the hosting activity, so
     * title and selection values are shared across screens.
     */
    val sharedViewModel by activityViewModels<SharedAddMoneyHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun bindViewModel() {
        // This puts the view model into the layout so that data-binding expressions can read it.
        getBinding().setViewModel(getViewModel())
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_faq_toolbar, menu)
        // The first inflated menu item is forced enabled.
        menu.getItem(0).isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            getViewModel().loadAccounts()
        } else {
            getViewModel().setLoading(false)
            getViewModel().showNoConnectionError()
        }
        // The shared title is only updated when the label is non-null. Otherwise it keeps its
        // previous value.
        getViewModel().subtitleLabel.value?.let { label ->
            sharedViewModel.setTitle(label)
        }
        // The shared value is copied once; later changes to homeLiveData are not carried over
        // because nothing observes it here.
        getViewModel().selectedPosition.set(sharedViewModel.homeLiveData.value)

        // Lay out the dial and internet banking buttons for the options the selected bank offers
        val guideline = getBinding().topGuideline
        val internetBankingButton = getBinding().secondaryButton
        val dialButton = getBinding().primaryButton
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        val paramsButton = dialButton.layoutParams as ConstraintLayout.LayoutParams
        val paramsButtonInternetBanking =
            internetBankingButton.layoutParams as ConstraintLayout.LayoutParams
        // This is null when nothing is selected, and then no branch below matches and the layout
        // params keep their inflated values.
        val bankData =  getViewModel().selectedPosition.value as BankListForAddMoneyData?
        when {
            bankData?.isNetBankingAllowed == true &&
                    bankData?.isUSSDAvailable == true ->  {
              // Both options are offered, so the guideline at 0.5 splits the row, with 12 px outer
              // and 24 px bottom margins (setMargins takes pixels).
              params.guidePercent = 0.5f
                paramsButton.setMargins(12, 0, 0, 24)
                paramsButtonInternetBanking.setMargins(0, 0, 12, 24)
            }

            bankData?.isNetBankingAllowed == true &&
                    bankData?.isUSSDAvailable == false ->  {
                // Only internet banking is offered, so the guideline moves to the end edge (1.0)
                // and both buttons lose their side margins.
                params.guidePercent = 1F
                paramsButtonInternetBanking.setMargins(0, 0, 0, 24)
                paramsButton.setMargins(0, 0, 0, 24)
            }

            bankData?.isNetBankingAllowed == false &&
                    bankData?.isUSSDAvailable == true ->  {
                // Only USSD is offered, so the guideline moves to the start edge (0.0), mirroring
                // the internet-banking-only case.
                params.guidePercent = 0F
                paramsButtonInternetBanking.setMargins(0, 0, 0, 24)
                paramsButton.setMargins(0, 0, 0, 24)
            }
            else -> {
            }
        }
        // Assigning layoutParams back triggers a new layout; changing the params objects alone
        // would not re-lay out the views.
        guideline.layoutParams = params
        dialButton.layoutParams = paramsButton
        internetBankingButton.layoutParams = paramsButtonInternetBanking

        getViewModel().accountsResult.observe(
            viewLifecycleOwner, FunctionObserver(23, CallbackDispatcher(17) as Function1<Any?, Unit>)
        )

        // Each AddMoneyFromActionHandler gets this fragment and an index from 0 to 4 that matches
        // its stream: dialog, toast, navigation, error or message.
        getViewModel().dialogLiveData.observe(viewLifecycleOwner, FunctionObserver(23, AddMoneyFromActionHandler(this, 0)))
        getViewModel().toastLiveData.observe(viewLifecycleOwner, FunctionObserver(23, AddMoneyFromActionHandler(this, 1)))
        getViewModel().navigationLiveData.observe(viewLifecycleOwner, FunctionObserver(23, AddMoneyFromActionHandler(this, 2)))
        getViewModel().errorLiveData.observe(viewLifecycleOwner, FunctionObserver(23, AddMoneyFromActionHandler(this, 3)))
        getViewModel().messageEvents.observe(viewLifecycleOwner, FunctionObserver(23, AddMoneyFromActionHandler(this, 4)))

    }

}
