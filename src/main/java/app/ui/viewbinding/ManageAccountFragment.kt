/*
 * Shows the manage-account screen bound to ManageAccountFragmentViewModel, observes the view
 * model's outputs and loads the account data. Loading happens on every view creation, and again in
 * onStart when the refreshManageAccount preference is true. loadManageAccount puts a loading state
 * into manageAccountLiveData and enqueues the API fetch into it. When offline, it asks the view
 * model to show a no-connection error instead.
 */
package app.ui.viewbinding

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import app.di2.LiveDataUtils
import app.guess.SecurityManagementViewModel
import app.databinding.ManageAccountBinding
import app.payment.ui.ActionLambda
import app.payment.ui.ViewModelProviderLambda
import app.binding.FunctionObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.AppUtils
import account.api.ManageAccountApi
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccount
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel

class ManageAccountFragment :
    BaseViewModelFragment<ManageAccountFragmentViewModel, ManageAccountBinding>() {

    init {
        // Sets up a lazy SecurityManagementViewModel whose store, factory and creation extras come
        // from ViewModelProviderLambda kinds 3, 5 and 4.
        ViewModelLazy(SecurityManagementViewModel::class,
            ViewModelProviderLambda<ViewModelStore>(3, this),
            ViewModelProviderLambda<ViewModelProvider.Factory>(5, this),
            ViewModelProviderLambda<CreationExtras>(4, this))
    }

    override fun getLayoutId(): Int {
        return R.layout.manage_account
    }

    override fun setupViews() {
        binding.viewModel = viewModel
    }

    override fun getViewModelClass(): Class<ManageAccountFragmentViewModel> {
        return ManageAccountFragmentViewModel::class.java
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before loading, so each time it is set causes only one reload.
        if (PrefUtils.getDefaultBoolean("refreshManageAccount", false)) {
            PrefUtils.putDefaultBoolean("refreshManageAccount", false, false)
            loadManageAccount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // ActionLambda kinds 10, 11 and 12 handle the pending, balance and refresh outputs.
            // ManageAccountLambda kinds 0, 1 and 2 handle the event, pair and toast streams by
            // navigating or showing a snackbar. Each is wrapped in FunctionObserver kind 20.
            pendingOutput.observe(viewLifecycleOwner, FunctionObserver(20, ActionLambda(10)))

            balanceOutput.observe(viewLifecycleOwner, FunctionObserver(20, ActionLambda(11)))

            eventChannel.observe(viewLifecycleOwner,
                FunctionObserver(20, ManageAccountLambda(this@ManageAccountFragment, 0)))

            pairEvents.observe(viewLifecycleOwner,
                FunctionObserver(20, ManageAccountLambda(this@ManageAccountFragment, 1)))

            toastEvents.observe(viewLifecycleOwner,
                FunctionObserver(20, ManageAccountLambda(this@ManageAccountFragment, 2)))

            refreshResult.observe(viewLifecycleOwner, FunctionObserver(20, ActionLambda(12)))

            // The loaded list fills items as it passes (ReceiverDispatchFunction kind 8).
            manageAccountResult.observe(viewLifecycleOwner) { }
        }
        // This runs before onStart, so when the refresh flag is set the screen loads twice on
        // first show.
        loadManageAccount()
    }

    fun loadManageAccount() {
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            val liveData = viewModel.manageAccountLiveData
            val url = AppUtils.getString(2132018128)
            // Hands the LiveData a Loading state wrapping an empty ManageAccount, then casts the
            // returned object to ManageAccountApi.
            val api = LiveDataUtils.postLoadingAndCreate(liveData,
                ResultState.Loading(ManageAccount()),
                ManageAccountApi::class.java,
                "create(...)") as ManageAccountApi
            // The URL must be non-null here, and the fetch result lands in the same LiveData that
            // holds the Loading state.
            LiveDataUtils.enqueue(liveData, api.fetchManageAccount(url!!))
        } else {
            viewModel.showNoConnectionError()
        }
    }
}
