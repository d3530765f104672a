package app.dynamicinput

import androidx.lifecycle.Observer
import app.binding.ViewUtils

/**
 * Boolean observer for [DynamicInputView], selected by [kind]:
 * 0 shows the view's first child when the value is true;
 * 1 requests or clears focus on the input field.
 */
internal class BooleanObserver(
    private val owner: DynamicInputView,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast throws if an event carries null or a non-Boolean, so both events must always
        // post true or false.
        val isTrue = value as Boolean
        when (kind) {
            // False does nothing for kind 0, and this observer never hides the child.
            0 -> if (isTrue) owner.getChildAt(0)?.let { ViewUtils.showView(it) }
            else -> if (isTrue) owner.viewBindingTIL.inputEditText.requestFocus() else owner.viewBindingTIL.inputEditText.clearFocus()
        }
    }
}
