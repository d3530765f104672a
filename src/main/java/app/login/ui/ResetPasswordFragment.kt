/*
 * Hosts the reset-password screen. It first fills its own view model from the activity-scoped
 * signup form model, then connects each view-model stream to a ResetPasswordCallback branch or a
 * result handler. The observers are tied to the view lifecycle, so they stop when the view is
 * destroyed and are added again on the next onViewCreated.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.flow.BaseViewModelFragment
import app.R
import app.auth.flow.SignupFormViewModel
import app.binding.FunctionObserver
import app.callbacks.ResultStateHandler
import app.databinding.ResetPasswordBinding
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel

class ResetPasswordFragment : BaseViewModelFragment<FragmentResetPasswordViewModel, ResetPasswordBinding>() {

    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance and the
     * values it holds outlive this fragment.
     */
    val sharedViewModel: SignupFormViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.reset_password

    override fun getViewModelClass(): Class<FragmentResetPasswordViewModel> = FragmentResetPasswordViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This seeding runs before the observers are attached. Each field takes the shared model's
        // value as it stands at view creation, and later changes to the shared model are not
        // copied.
        viewModel.apply {

            token.set(sharedViewModel.phoneNumber.get())
            msisdn.set(sharedViewModel.email.get())
            sqaToken.set(sharedViewModel.password.get())
            username.set(sharedViewModel.email.get())
            pinVerified.set(sharedViewModel.isValid.get())
            sqaFlow.set(sharedViewModel.isForgotPassword.get())

        }

        viewModel.apply {

            // The branch numbers match the cases in ResetPasswordCallback. The pairEvents stream
            // must emit a Pair of URI string and Bundle, or its callback throws.
            messageEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 0)))
            messageEvents.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 1)))
            refreshEvents.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 2)))
            cardClickEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 3)))
            resetResult.observe(viewLifecycleOwner, FunctionObserver(8, ResultStateHandler(6)))
            passwordReset.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 4)))
            pairEvents.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 5)))

        }
    }

    override fun bindViewModel() {

        binding.viewModel = viewModel

    }



}
