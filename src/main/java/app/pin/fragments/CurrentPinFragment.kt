/*
 * Dialog fragment where the user enters the current PIN. After the view is created it observes two
 * view model events. changePinEventView goes to CurrentPinClickHandler action 0, which goes back.
 * pinTipsEventView goes to action 1, which hides the keyboard and opens the new-PIN screen.
 */
package app.pin.fragments

import android.os.Bundle
import android.view.View
import app.databinding.CurrentPinFragmentBinding
import app.pay.merchant.FunctionObserver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel

class CurrentPinFragment : HiltBaseDialogFragment<CurrentPinFragmentViewModel, CurrentPinFragmentBinding>() {
    override fun getViewModelClass() = CurrentPinFragmentViewModel::class.java
    override fun getLayoutId() = R.layout.current_pin_fragment

    override fun setupViews() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var mutableLiveData = viewModel.changePinEventView
        val lifecycleOwner = viewLifecycleOwner
        mutableLiveData.observe(
            lifecycleOwner,
            FunctionObserver(8, CurrentPinClickHandler(this, 0))
        )

        // The same variable is reused for the second event; both observers last only as long as
        // the view lifecycle.
        mutableLiveData = viewModel.pinTipsEventView
        mutableLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(8, CurrentPinClickHandler(this, 1))
        )
    }
}
