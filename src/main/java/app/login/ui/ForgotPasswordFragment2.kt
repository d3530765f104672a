/*
 * Hosts the forgot-password PIN step. It binds ForgotPasswordFragmentViewModel to the
 * forgot_password layout and takes the number and one-time token from an activity-scoped
 * SignupFormViewModel. It then sends each of the view model's event streams to
 * ForgotPasswordObserver under its own case number. When the PIN check passes, that observer
 * updates both activity-scoped view models and moves on to the security-question screen.
 */
package app.login.ui

import android.os.Bundle
import app.ui.flow.BaseViewModelFragment
import android.view.View
import androidx.lifecycle.Observer
import app.R
import app.auth.flow.SignupFormViewModel
import app.callbacks.ResultStateHandler
import app.databinding.ForgotPasswordBinding
import app.ralrilio.FragmentArgumentsProvider
import app.guess.SecurityManagementViewModel
import app.tasks.ActivityViewModelLazy
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel

class ForgotPasswordFragment2 : BaseViewModelFragment<ForgotPasswordFragmentViewModel, ForgotPasswordBinding>() {

    /**
     * Scoped to the activity's ViewModelStore, so fragments in the same activity share this
     * instance. Its factory comes from FragmentArgumentsProvider(28, this) rather than from the
     * activity's default factory.
     */
    val sharedViewModel : SecurityManagementViewModel by ActivityViewModelLazy(
        SecurityManagementViewModel::class,
        FragmentArgumentsProvider(28, this),
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Also activity-scoped. Its email and confirmPassword fields hold the number and token that
     * are read in onViewCreated.
     */
    val mobileViewModel: SignupFormViewModel by ActivityViewModelLazy(
        SignupFormViewModel::class,
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }
    )
    override fun getLayoutId(): Int {
        return R.layout.forgot_password
    }

    override fun getViewModelClass(): Class<ForgotPasswordFragmentViewModel> {
        return ForgotPasswordFragmentViewModel::class.java
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Case numbers must match ForgotPasswordObserver's branches. Case 0 shows the value as a
        // message, 1 expects Unit and presses back, 2 handles the verified event, and 3 expects a
        // String for a dialog.
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer(ForgotPasswordObserver(this, 0)))
        // The number and one-time token (the activity's INTENT_KEY_MSISDN and ott extras) go with the
        // PIN to the verify call. They are copied once here; later edits in mobileViewModel do not
        // reach viewModel.
        viewModel.msisdn = mobileViewModel.email.get()?.toString()
        viewModel.ott = mobileViewModel.confirmPassword.get()?.toString()

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(ForgotPasswordObserver(this, 1)))

        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            ResultStateHandler(2)(it)
        })

        viewModel.otpVerifiedEvent.observe(viewLifecycleOwner, Observer(ForgotPasswordObserver(this, 2)))

        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(ForgotPasswordObserver(this, 3)))
    }
}
