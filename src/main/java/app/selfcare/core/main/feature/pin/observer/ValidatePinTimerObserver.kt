package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import app.notify.StringResolver

/** Shows the remaining lock time (text or resource id) as the toolbar subtitle; an empty value clears it. */
class ValidatePinTimerObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.supportActionBar?.subtitle = StringResolver.resolve(activity, value).ifEmpty { null }
    }
}
