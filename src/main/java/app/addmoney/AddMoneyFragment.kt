/*
 * Shows the Add Money options screen. It connects four view-model LiveData streams to
 * AddMoneyActionHandler, each with its own type code, and those handlers call back into
 * navigateToBankAccount and sharedViewModel. Setup sets the title in the activity-scoped view
 * model and, if the network is available, starts a refresh. Without a network it stops loading and
 * shows a no-connection error.
 */
package app.addmoney

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.AddMoneyBinding
import app.ui.flow.BaseViewModelFragment
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class AddMoneyFragment : BaseViewModelFragment<AddMoneyViewModel, AddMoneyBinding>() {

    val sharedViewModel: SharedAddMoneyHomeViewModel by viewModels({requireActivity()})

    override fun bindViewModel() {
        getBinding().setViewModel(getViewModel())
    }

    override fun getLayoutId(): Int {
        return R.layout.add_money
    }

    override fun getViewModelClass(): Class<AddMoneyViewModel> {
        return AddMoneyViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Type codes: 0 handles the trigger, 1 the config, 2 the selected favourite, and 3 the
        // options layout toggle.
        getViewModel().triggerLiveData.observe(viewLifecycleOwner, Observer(AddMoneyActionHandler(this, 0)))

        getViewModel().addMoneyConfig.observe(viewLifecycleOwner, Observer(AddMoneyActionHandler(this, 1)))

        getViewModel().lookupResult.observe(viewLifecycleOwner, Observer { })

        getViewModel().favouritesResult.observe(viewLifecycleOwner, Observer { })

        getViewModel().recentTransactionsState.observe(viewLifecycleOwner, Observer { })

        getViewModel().selectedFavouriteLiveData.observe(viewLifecycleOwner, Observer(AddMoneyActionHandler(this, 2)))

        getViewModel().optionsLiveData.observe(viewLifecycleOwner, Observer(AddMoneyActionHandler(this, 3)))

        // The title is set only when the label is non-null.
        getViewModel().addMoneyLabel.get()?.let { sharedViewModel.setTitle(it) }
        // Refresh runs only while the network is available. Otherwise loading is turned off, so
        // the spinner does not keep showing next to the error.
        if(AppUtils.isNetworkAvailable(requireActivity())) getViewModel().refresh() else {
            getViewModel().setLoading(false)
            getViewModel().showNoConnectionError()
        }
        // The base class's onViewCreated runs only after the observers are registered and the
        // refresh or error has been started.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Logs the analytics event and stores the title, transactionType and billerCode from the
     * option URI in the shared view model, so later screens can read them. Missing query
     * parameters are stored as null. The bundle may be null, and isForwardNavigation is passed
     * straight to the URI builder.
     */
    fun navigateToBankAccount(uri: Uri, bundle: Bundle?, isForwardNavigation: Boolean) {
        AnalyticsUtils.logEvent("pay_with_bank_acc_tapped")
        sharedViewModel.serviceName.set(uri.getQueryParameter("title"))
        sharedViewModel.sourceName = uri.getQueryParameter("transactionType")
        sharedViewModel.sourceType = uri.getQueryParameter("billerCode")
        AppNavigator.navigate(requireActivity(), DeepLinkUris.buildTransactUriWithExtras("AddMoneyBankAccountFragment", 2131362412, null, isForwardNavigation), bundle)
    }
}
