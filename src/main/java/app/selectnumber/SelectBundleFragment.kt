/*
 * Sets up a bundle-selection screen. When the view is created, it restores any saved biller into
 * the purchase view model shared across the activity, copies that model's biller data into the
 * screen's own view model, and ties two observers to the view lifecycle. It then either requests
 * bundles or shows a no-connection error. Because the purchase model lives at activity scope,
 * biller data written here is also visible to other fragments of the same activity.
 */
package app.selectnumber

import android.os.Bundle
import android.view.View
import app.login.ui.BaseLoginFragment
import app.bundle.FunctionObserver
import app.bundle.ViewActionCallback
import app.databinding.SelectBundleBinding
import app.purchase.BuyBundleViewModel
import app.wellanor.ui.CallbackDispatcher
import androidx.fragment.app.activityViewModels
import binding.ObservableValue
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class SelectBundleFragment : BaseLoginFragment<SelectBundleFragmentViewModel, SelectBundleBinding>() {

    /** Activity-scoped: store, factory and extras all come from the host activity. */
    val billViewModel: BuyBundleViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The restore has to happen before the next line reads billerData, or selectedBiller would
        // miss the restored biller. A null saved biller leaves the shared model unchanged.
        val savedBiller = (viewModel.billerLazy.value as ObservableValue<*>).value
        if (savedBiller != null) billViewModel.restoreBiller(savedBiller)
        viewModel.selectedBiller = billViewModel.billerData.value

        // Both observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even if the fragment itself lives on.
        viewModel.results2.observe(
            viewLifecycleOwner,
            FunctionObserver(28, CallbackDispatcher(25) as Function1<Any?, Unit>)
        )

        viewModel.eventTrigger.observe(
            viewLifecycleOwner,
            FunctionObserver(28, ViewActionCallback(this, 10) as Function1<Any?, Unit>)
        )

        val context = requireActivity()
        // With no network, no request is made, and loading is switched off before the error is
        // shown so the screen does not stay in its loading state.
        if (AppUtils.isNetworkAvailable(context)) {
            viewModel.requestBundles()
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }
    }

    override val viewModelClass: Class<SelectBundleFragmentViewModel>
        get() = SelectBundleFragmentViewModel::class.java

    override val layoutId: Int
        get() = 2131558605

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
        // Touched so the shared view model is created along with the binding
        billViewModel
    }
}
