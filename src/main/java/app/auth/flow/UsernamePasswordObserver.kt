package app.auth.flow

import app.text.TextHelper
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel

/**
 * Observer for [NewUsernamePasswordFragmentViewModel]. [type] 0 validates the username,
 * 1 the password and any other value the password confirmation; each revalidates the form.
 */
class UsernamePasswordObserver(val viewModel: NewUsernamePasswordFragmentViewModel, val type: Int) : (ObservableValue<*>) -> Unit {

    override fun invoke(observable: ObservableValue<*>) {
        when (type) {
            0 -> {
                val text = observable.value as CharSequence?
                if (!text.isNullOrEmpty()) {
                    viewModel.usernameError.set(null)
                } else {
                    viewModel.usernameError.set(viewModel.usernameRequiredMessage.value)
                }
                // The form is revalidated whether the username is empty or not.
                viewModel.validateForm()
            }
            1 -> {
                val text = observable.value as CharSequence?
                if (!text.isNullOrEmpty()) {
                    viewModel.passwordError.set(null)
                } else {
                    viewModel.passwordError.set(viewModel.passwordRequiredMessage.value)
                }
                // Re-check the confirmation only once it has been entered
                if (TextHelper.hasText(viewModel.confirmPassword.value as String?)) {
                    // The new password is compared with the stored confirmation, so changing the
                    // password can raise or clear a mismatch shown on the confirmation field.
                    val matches = (observable.value as String?).equals(viewModel.confirmPassword.value as String?)
                    val confirmPasswordError = viewModel.confirmPasswordError
                    if (matches) {
                        confirmPasswordError.set(null)
                    } else {
                        confirmPasswordError.set(viewModel.passwordMismatchMessage.value)
                    }
                }
                viewModel.validateForm()
            }
            else -> {
                // For the confirmation field, an empty value gets the required message instead of
                // a mismatch error.
                val text = observable.value as CharSequence?
                if (!text.isNullOrEmpty()) {
                    // The comparison uses the current password, so "abc" against "abd" shows the
                    // mismatch message.
                    val matches = (observable.value as String?).equals(viewModel.password.value as String?)
                    val confirmPasswordError = viewModel.confirmPasswordError
                    if (!matches) {
                        confirmPasswordError.set(viewModel.passwordMismatchMessage.value)
                    } else {
                        confirmPasswordError.set(null)
                    }
                } else {
                    viewModel.confirmPasswordError.set(viewModel.confirmPasswordRequiredMessage.value)
                }
                // Every branch ends by revalidating the whole form after its own error is updated.
                viewModel.validateForm()
            }
        }
    }
}
