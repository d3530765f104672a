/*
 * Each time a form field changes, the callback sets that field's status to null when it has text,
 * or to the view model's stored error text when it is empty. It then asks the view model to
 * revalidate the form. A change to the password or to its confirmation compares the two and sets
 * the mismatch text on the confirmation status. Error texts are read through a nested observable,
 * so each error and mismatch value must itself hold an ObservableValue or the cast throws.
 */
package app.auth.flow

import app.binding.TextFormat
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel

/**
 * Observer for [NewUsernamePasswordFragmentViewModel]. [type] 0 validates the username,
 * 1 the password and any other value the password confirmation; each revalidates the form.
 */
class UsernamePasswordObserver(val viewModel: NewUsernamePasswordFragmentViewModel, val type: Int) : (ObservableValue<*>) -> Unit {

    /**
     * In every branch the status writes happen before validateForm is called.
     */
    override fun invoke(observable: ObservableValue<*>) {
        when (type) {
            0 -> {
                val text = observable.value as CharSequence?
                if (!text.isNullOrEmpty()) {
                    viewModel.usernameStatus.set(null)
                } else {
                    // A null or empty username takes the inner value held by usernameError.
                    viewModel.usernameStatus.set((viewModel.usernameError.value as ObservableValue<*>).value)
                }
                viewModel.validateForm()
            }
            1 -> {
                val text = observable.value as CharSequence?
                if (!text.isNullOrEmpty()) {
                    viewModel.passwordStatus.set(null)
                } else {
                    viewModel.passwordStatus.set((viewModel.passwordError.value as ObservableValue<*>).value)
                }
                // Re-check the confirmation only once it has been entered
                if (TextFormat.hasText(viewModel.confirmPasswordField.value)) {
                    // Kotlin's equals is null-safe on the receiver, so a null password compares
                    // false against the non-empty confirmation. For example, password "abc1" with
                    // confirmation "abc" sets the mismatch text.
                    val matches = (observable.value as String?).equals(viewModel.confirmPasswordField.value)
                    val confirmPasswordError = viewModel.confirmPasswordStatus
                    if (matches) {
                        confirmPasswordError.set(null)
                    } else {
                        confirmPasswordError.set((viewModel.confirmPasswordMismatch.value as ObservableValue<*>).value)
                    }
                }
                viewModel.validateForm()
            }
            else -> {
                val text = observable.value as CharSequence?
                if (!text.isNullOrEmpty()) {
                    // Compares the confirmation with the current password. For example, "pass1"
                    // against "pass2" sets the mismatch text, and equal strings clear it.
                    val matches = (observable.value as String?).equals(viewModel.passwordField.value)
                    val confirmPasswordError = viewModel.confirmPasswordStatus
                    if (!matches) {
                        confirmPasswordError.set((viewModel.confirmPasswordMismatch.value as ObservableValue<*>).value)
                    } else {
                        confirmPasswordError.set(null)
                    }
                } else {
                    // An empty confirmation shows the confirmation error text, not the mismatch
                    // text, whatever the password holds.
                    viewModel.confirmPasswordStatus.set((viewModel.confirmPasswordError.value as ObservableValue<*>).value)
                }
                viewModel.validateForm()
            }
        }
    }
}
