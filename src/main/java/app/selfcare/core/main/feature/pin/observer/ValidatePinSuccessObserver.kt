package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** The PIN was accepted: the caller gets RESULT_OK (with the Bundle sent, if any) and the screen closes. */
class ValidatePinSuccessObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = (value as? Bundle)?.let { Intent().putExtras(it) }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
