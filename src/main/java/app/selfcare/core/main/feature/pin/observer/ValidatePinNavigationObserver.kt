package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import android.content.Intent
import android.net.Uri
import app.navigation.AppNavigator

/** Opens the destination sent: an Intent is started, a deep-link Uri goes through AppNavigator. */
class ValidatePinNavigationObserver(private val activity: ValidatePINActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value) {
            is Intent -> activity.startActivity(value)
            is Uri -> AppNavigator.navigate(activity, value)
        }
    }
}
