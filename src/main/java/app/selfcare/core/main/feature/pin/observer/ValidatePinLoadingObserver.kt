package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity

/** Shows the screen's loading dialog while the value is true and hides it otherwise. */
class ValidatePinLoadingObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.setLoading(value == true)
    }
}
