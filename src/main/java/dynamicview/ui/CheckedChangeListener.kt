package dynamicview.ui

import android.view.View
import android.widget.CompoundButton
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicLinkedViewAction
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.model.ViewStateData

/**
 * Type 0 requires the view to be a DynamicViewHolder; the app creates no other type (the Chip
 * relay for other types was moved to CheckedChangeListenerLibraryCases.kt).
 */
class CheckedChangeListener(val type: Int, val view: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            // the view is a dynamic checkbox view
            0 -> {
                val holder = view as DynamicViewHolder
                val validations: ArrayList<DynamicLinkedViewAction> = ArrayList()
                val dynamicView = holder.viewModel.dynamicView

                dynamicView?.linkedViewActions?.forEach { linkedViewAction ->

                    val interactionValue = if (isChecked) "true" else "false"

                    if (linkedViewAction.values?.contains(interactionValue) == true) {
                        validations.add(linkedViewAction)
                    }
                }
                val viewStateData = ViewStateData()
                viewStateData.dynamicView = holder.viewModel.dynamicView
                viewStateData.actions = validations
                // Actions are posted only when at least one matched, but the checked state is
                // always updated.
                if (validations.isNotEmpty()) holder.viewModel.actions.postValue(viewStateData)
                holder.viewModel.checked.set(isChecked)
            }
        }
    }
}
