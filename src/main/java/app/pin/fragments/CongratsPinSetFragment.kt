/*
 * Shows the screen that follows a successful PIN setup, bound to a CongratsPinSetViewModel. On
 * creation it copies congratsPage from the activity-scoped SecurityManagementViewModel into the
 * view model's pinLength, so the layout can show it. Once the view exists, navigationEvent
 * emissions go to a SwitchedCallback.
 */
package app.pin.fragments

import androidx.lifecycle.ViewModelLazy
import android.os.Bundle
import android.view.View
import app.databinding.CongratsPinSetBinding
import app.di.fragment.ActivityLookupLambda
import app.guess.SecurityManagementViewModel
import app.pay.merchant.FunctionObserver
import app.ui.callbacks2.SwitchedCallback
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CongratsPinSetFragment : HiltBaseFragment<CongratsPinSetViewModel, CongratsPinSetBinding>() {
    override fun getViewModelClass() = CongratsPinSetViewModel::class.java
    override fun getLayoutId() = R.layout.congrats_pin_set

    // View model shared with the hosting activity.
    val navigationViewModel = ViewModelLazy(
        SecurityManagementViewModel::class,
        ActivityLookupLambda(13, this) as () -> androidx.lifecycle.ViewModelStore,
        ActivityLookupLambda(15, this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ActivityLookupLambda(14, this) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentPin = (navigationViewModel.value as SecurityManagementViewModel).enteredValue
        @Suppress("UNCHECKED_CAST")
        (viewModel.pinLength as ObservableValue<Any?>).set((navigationViewModel.value as SecurityManagementViewModel).congratsPage)
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigationEvent = viewModel.navigationEvent
        val lifecycleOwner = viewLifecycleOwner
        // Observed with viewLifecycleOwner, so the observer goes away when the view is destroyed
        // rather than when the fragment is.
        navigationEvent.observe(lifecycleOwner, FunctionObserver(SwitchedCallback(this, 21), 0))
    }
}
