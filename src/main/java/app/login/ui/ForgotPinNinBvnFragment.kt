/*
 * Screen for the forgot-PIN check by NIN or BVN. It gives its view model the number saved in the
 * activity-scoped SecurityManagementViewModel, binds it to the forgot_pin layout, and wires its
 * results and events to ResultStateHandler and ForgotPinObserver. ForgotPinObserver then shows
 * dialogs, closes the activity or navigates, reading titleText, messageText, sharedViewModel,
 * viewModel and binding back from this fragment. attemptCount is watched through a data-binding
 * callback rather than LiveData, so that callback is added and removed by hand.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import app.R
import app.callbacks.ResultStateHandler
import app.guess.SecurityManagementViewModel
import app.onboarding.otp.ConstantProvider
import app.tasks.ActivityViewModelLazy
import app.databinding.ForgotPinBinding
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPinNinBvnValidationViewModel

class ForgotPinNinBvnFragment : PinViewModelBindingFragment<ForgotPinNinBvnValidationViewModel, ForgotPinBinding>() {

    /**
     * Resolved from ConstantProvider(7) only on the first read of value, which happens when
     * ForgotPinObserver builds the forgot-PIN message. The cast throws if the provider does not
     * return a String.
     */
    val titleText: Lazy<String> = lazy { ConstantProvider(7)() as String }

    val messageText: Lazy<String> = lazy { ConstantProvider(8)() as String }

    override fun getViewModelClass(): Class<ForgotPinNinBvnValidationViewModel> {
        return ForgotPinNinBvnValidationViewModel::class.java
    }


    val sharedViewModel : SecurityManagementViewModel by ActivityViewModelLazy(
        SecurityManagementViewModel::class,
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }
    )

    // Bound in onViewCreated and removed in onDestroyView, so only the current view's binding fires.
    private val attemptCountCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The observable field itself, not its value, is passed to case 4. That is
            // ForgotPinObserver's else branch, which expects an ObservableValue.
            ForgotPinObserver(this@ForgotPinNinBvnFragment, 4)(viewModel.attemptCount)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.forgot_pin
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied once at creation, so later changes to enteredValue do not reach the view model.
        // ForgotPinObserver case 1 clears enteredValue before closing.
        viewModel.registeredNumber = sharedViewModel.enteredValue
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.enquiryResult.observe(viewLifecycleOwner, Observer(
            { ResultStateHandler(3)(it) }
        ))

        viewModel.validationResult.observe(viewLifecycleOwner, Observer(
            { ResultStateHandler(4)(it) }
        ))

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(
            { ResultStateHandler(5)(it) }
        ))

        // Each case number must match what the stream emits: validationLimitReached emits Boolean,
        // and the next three are events without a value.
        viewModel.validationLimitReached.observe(viewLifecycleOwner, Observer(ForgotPinObserver(this, 0)))

        viewModel.showEvent.observe(viewLifecycleOwner, Observer(ForgotPinObserver(this, 1)))

        viewModel.highBalanceEvent.observe(viewLifecycleOwner, Observer(ForgotPinObserver(this, 2)))

        viewModel.resetPinEvent.observe(viewLifecycleOwner, Observer(ForgotPinObserver(this, 3)))

        viewModel.attemptCount.addOnPropertyChangedCallback(attemptCountCallback)
    }

    override fun onDestroyView() {
        // Removed before super so the callback stops before the view is torn down.
        viewModel.attemptCount.removeOnPropertyChangedCallback(attemptCountCallback)
        super.onDestroyView()
    }
}
