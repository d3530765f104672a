/*
 * Observes Boolean events for a dynamic input field: kind 0 treats the value as focus and runs
 * validation, while any other kind treats it as a mandatory flag and updates focus and the
 * fragment's mandatory entry.
 */
package dynamicview

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.R
import app.dynamicinput.DynamicInputViewModel

class DynamicInputObserver(
    private val inputViewModel: DynamicInputViewModel,
    private val fragment: DynamicViewFragment,
    private val kind: Int,
) : Observer<Any?>{
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val hasFocus = value as Boolean

                val viewModel = inputViewModel
                val dynamicViewFragment = fragment

                // The field is validated as mandatory only once it has lost focus; the message is
                // formatted with the view key, which may be null.
                val logicalMandatory = !hasFocus
              val view =  viewModel.dynamicView
                val message = dynamicViewFragment.getString(R.string.mandatory_input,view?.key)

                viewModel.validate(message, logicalMandatory)


            }
            else -> {
                val mandatory = value as Boolean

                val viewModel = inputViewModel
                val dynamicViewFragment = fragment

                val dynamicView = viewModel.dynamicView
                val focusEvent = viewModel.focusEvent

                // Only postpaid views forward the mandatory flag as focus; other views, including
                // a null view, always get true.
                if (dynamicView != null && dynamicView.isPostpaid) {
                    focusEvent.value = mandatory
                } else {
                    focusEvent.value = true
                }

                dynamicViewFragment.putMandatoryValue(viewModel.dynamicView, mandatory)


            }
        }
    }
}
