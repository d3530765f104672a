/*
 * Each lock message value is resolved with StringResolver and shown through DialogUtilsExt on the
 * validate-PIN screen.
 */
package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.utils.DialogUtilsExt

/** Shows the message sent when PIN entry is locked. */
class ValidatePinLockObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = StringResolver.resolve(activity, value)
        // Empty resolved text is skipped, so no blank dialog opens.
        if (text.isNotEmpty()) DialogUtilsExt.showDialog(activity, message = text)
    }
}
