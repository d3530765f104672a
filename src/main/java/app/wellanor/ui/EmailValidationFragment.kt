/*
 * Runs the email OTP step. When an email argument arrives, it stores the address, puts it into the
 * OTP prompt and asks the view model to send a code. Submit state and the verify response go to
 * EmailValidationObserver as ids 0 and 1, while the OTP send response gets an empty observer.
 */
package app.wellanor.ui

import android.os.Bundle
import android.view.View
import app.notify.bind
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import app.databinding.SCEmailValidationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailValidationFragment : HiltFragmentBaseA<SCEmailValidationViewModel, SCEmailValidationBinding>() {
    override fun isBvnFlow() = false
    override fun getLayoutId(): Int = R.layout.s_c_email_verification
    override fun getViewModelClass() = SCEmailValidationViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an email argument nothing here runs, so the prompt is not filled and no code is
        // sent.
        arguments?.getString("email")?.also {email ->
            viewModel.run {
                emailId = email
                enterOtpMessage.get().also {
                    // A String prompt is used as a format pattern with the email as its argument;
                    // otherwise the email_otp_message resource is formatted with the email
                    // instead.
                    if (it is String)
                        enterOtpMessage.set(String.format(it, email))
                    else
                        enterOtpMessage.set(String.format(AppResources.resources.getString(R.string.email_otp_message, email)))
                }
                sendOtp()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.submitState.bind(EmailValidationObserver(this, 0))
        viewModel.otpResponseState.observe(viewLifecycleOwner) { }
        viewModel.verifyResponseState.observe(viewLifecycleOwner, EmailValidationObserver(this, 1))
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }
}
