/*
 * Resolves each value with StringResolver into the validate-PIN screen's action-bar title.
 */
package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import app.notify.StringResolver

/** Shows the flow text as the toolbar title. */
class ValidatePinFlowObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = StringResolver.resolve(activity, value)
        // Empty text keeps the old title, and no action bar means no change.
        if (text.isNotEmpty()) activity.supportActionBar?.title = text
    }
}
