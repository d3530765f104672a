/*
 * Uses one observer class for two jobs, with primary and secondary read differently by kind. Kind
 * 0 fills an input's text from a key/value pair, and any other kind forwards a date picker's
 * mandatory flag to the fragment. If kind and arguments do not match, the casts throw.
 */
package dynamicview

import androidx.lifecycle.Observer
import dynamicdatepicker.DynamicDatePickerViewModel
import app.dynamicinput.DynamicInputView
import app.dynamicinput.DynamicInputViewModel

class DynamicPairObserver(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as Pair<String, String>?
                val viewModel = primary as DynamicInputViewModel
                val bindingView = secondary as DynamicInputView

                val view = viewModel.dynamicView
                if (view != null) {
                    val viewKey = view.key.trim()
                    // Both keys are trimmed, so " amount " matches "amount"; a null pair throws
                    // here, but only when the view is set.
                    val keyData = data!!.first.trim()
                    if (viewKey == keyData) {
                        // Throws if the view's binding was never created, even when the keys
                        // match.
                        val binding = bindingView.viewBindingTIL
                            ?: throw UninitializedPropertyAccessException("lateinit property viewBindingTIL has not been initialized")
                        binding.inputEditText.setText(data.second)
                    }
                }
            }
            else -> {
                val mandatory = value as Boolean
                val fragment = primary as DynamicViewFragment
                val viewModel = secondary as DynamicDatePickerViewModel
                val view = viewModel.dynamicView
                fragment.putMandatoryValue(view, mandatory)
            }
        }
    }
}
