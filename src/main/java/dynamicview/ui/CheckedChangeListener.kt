package dynamicview.ui

import android.view.View
import android.widget.CompoundButton
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicLinkedViewAction
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.model.ViewStateData
import com.google.android.material.chip.Chip
import app.config.ConfigBundleCarrier
import detection.TextDetector

/**
 * Type 0 requires the view to be a DynamicViewHolder; any other type requires it to be a Chip, or
 * the cast fails.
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

            // the view is a chip
            else -> {
                val holder = view as Chip
                val listener = holder.f
                // With no listener set, detection is skipped, but the chip's own change listener
                // below is still called.
                if (listener != null) {
                    val detector = (listener as ConfigBundleCarrier).detector as TextDetector
                    // Checking runs detect; unchecking detects against the default value;
                    // notifyChanged runs only when that returns true.
                    if (if (isChecked) detector.detect(holder) else detector.detectWith(holder, detector.defaultValue)) {
                        detector.notifyChanged()
                    }
                }
                holder.e?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
