package app.databinding.input

import androidx.databinding.InverseBindingListener
import app.databinding.EmailValidationBinding
import app.databinding.EnterEmailOrPhoneOtpBinding
import app.databinding.SetSecurityQuestionBinding
import app.databinding.WalletFormBinding
import app.util2.TextBindingAdapters

/**
 * Inverse binding of a form's input field: after each edit the field's text is written back to
 * the view model. [kind] 4 is the email-or-phone field of EnterEmailOrPhoneOtpBinding; a binding
 * with no view model yet drops the edit.
 */
class InputFieldState(private val binding: Any, private val kind: Int) : InverseBindingListener {

    override fun onChange() {
        when (kind) {
            4 -> {
                val form = binding as EnterEmailOrPhoneOtpBinding
                form.viewModel?.emailLiveData?.set(TextBindingAdapters.getTextString(form.emailField))
            }
            // The merchant code (merchant_details): its text -> viewModel.merchantCode.
            5 -> {
                val form = binding as app.databinding.MerchantDetailsBinding2
                form.viewModel?.merchantCode?.set(TextBindingAdapters.getTextString(form.searchInput))
            }
            // The security answer field: its text -> viewModel._showHint (the answer).
            6 -> {
                val form = binding as SetSecurityQuestionBinding
                form.mViewModel?._showHint?.set(TextBindingAdapters.getTextString(form.answerInput))
            }
            // The forgot-PIN security answer (forgot_pin_fragment): its text -> viewModel.answerInput.
            7 -> {
                val form = binding as app.databinding.ForgotPinFragmentBinding2
                form.viewModel?.answerInput?.set(TextBindingAdapters.getTextString(form.pinInput))
            }
            // The e-mail OTP (s_c_email_verification): its text -> viewModel.otpInput.
            9 -> {
                val form = binding as EmailValidationBinding
                form.viewModel?.otpInput?.set(TextBindingAdapters.getTextString(form.otpView))
            }
            // The PIN entry (pin_entry_new): its text -> state.inputText, whose fourth digit sends the PIN.
            16 -> {
                val form = binding as WalletFormBinding
                form.state?.inputText?.set(TextBindingAdapters.getTextString(form.inputField))
            }
        }
    }
}
