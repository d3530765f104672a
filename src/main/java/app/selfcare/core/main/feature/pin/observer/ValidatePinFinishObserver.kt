package app.selfcare.core.main.feature.pin.observer

import android.app.Activity
import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity

/** The PIN was validated: the caller gets RESULT_OK and the screen closes. */
class ValidatePinFinishObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
