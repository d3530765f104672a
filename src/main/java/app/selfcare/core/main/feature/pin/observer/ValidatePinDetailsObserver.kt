package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Details fetched after the PIN check are handed back to the caller with RESULT_OK, and the screen closes. */
class ValidatePinDetailsObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value !is Bundle) return
        activity.setResult(Activity.RESULT_OK, Intent().putExtras(value))
        activity.finish()
    }
}
