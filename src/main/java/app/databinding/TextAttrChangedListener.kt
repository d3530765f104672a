package app.databinding

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Two-way text binding: copies the edited text of target's field back into its view model. kind
 * selects the binding and the field.
 */
class TextAttrChangedListener(val target: Any?, val kind: Int) : InverseBindingListener {

    override fun onChange() {
        when (kind) {
            // Reset password screen: the re-typed field holds the password that is sent.
            6 -> {
                val t: ResetPasswordBinding = target as ResetPasswordBinding2
                val value = TextViewBindingAdapter.getTextString(t.confirmPasswordField)
                t.viewModel?.confirmPassword?.set(value)
            }
        }
    }
}
