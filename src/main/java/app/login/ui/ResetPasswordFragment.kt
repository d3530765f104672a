package app.login.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.R
import app.auth.flow.SignupFormViewModel
import app.binding.FunctionObserver
import app.callbacks.ResultStateHandler
import app.databinding.ResetPasswordBinding
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordViewModel, ResetPasswordBinding>() {

    val sharedViewModel: SignupFormViewModel by activityViewModels()

    override val layoutId: Int get() = R.layout.reset_password

    override val viewModelClass: Class<FragmentResetPasswordViewModel>  get() = FragmentResetPasswordViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {

            signupFirstField.h(sharedViewModel.firstField.b)
            signupSecondField.h(sharedViewModel.secondField.b)
            signupThirdField.h(sharedViewModel.thirdField.b)
            signupFourthField.h(sharedViewModel.fourthField.b)
            signupFirstFlag.h(sharedViewModel.firstFlag.b)
            signupSecondFlag.h(sharedViewModel.secondFlag.b)

        }

        viewModel.apply {

            messageEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 0)))
            snackbarEvent.observe(this@ResetPasswordFragment, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 1)))
            hideKeyboardEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 2)))
            backEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 3)))
            resultState.observe(viewLifecycleOwner, FunctionObserver(8, ResultStateHandler(6)))
            resetSuccessEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 4)))
            navigationEvent.observe(viewLifecycleOwner, FunctionObserver(8, ResetPasswordCallback(this@ResetPasswordFragment, 5)))

        }
    }

    override fun bindViewModel() {

        binding.viewModel = viewModel

    }



}
