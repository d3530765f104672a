package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity

/** Any value means the account is blocked: the screen shows its account-blocked dialog. */
class ValidatePinBlockedObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.showAccountBlockedDialog()
    }
}
