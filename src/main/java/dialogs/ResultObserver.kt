/*
 * Handles InfoDialogFragment's two events through its activity-scoped ResultViewModel. Kind 0
 * marks the result confirmed and dismisses the dialog. Any other kind expects a Pair of a target
 * string and an optional Bundle, marks the model as navigating, then builds a deep link and opens
 * it.
 */
package dialogs

import android.os.Bundle
import androidx.lifecycle.Observer
import app.navigation.AppNavigator
import app.navigation.DeepLinkBuilder
import viewmodels.ResultViewModel

class ResultObserver(@JvmField val fragment: InfoDialogFragment, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (fragment.activityViewModelLazy.value as ResultViewModel).confirmed.value = true
                fragment.dismiss()
            }
            else -> {
                // A null or non-Pair value throws here, before any state changes.
                val pair = value as Pair<*, *>
                (fragment.activityViewModelLazy.value as ResultViewModel).navigating.value = true
                val activity = fragment.requireActivity()
                val first = pair.first as String?
                val integer = fragment.requireContext().resources.getInteger(2131427470)
                val builder = DeepLinkBuilder()
                builder.setTarget(first)
                // The builder takes only strings: "true", the integer resource's value, and "-1".
                builder.flagValue = true.toString()
                builder.resourceValue = integer.toString()
                builder.indexValue = (-1).toString()
                AppNavigator.navigate(activity, builder.build(), pair.second as Bundle?)
            }
        }
    }
}
