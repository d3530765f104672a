package app.main.common.core.features.walletsettings.observers

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity
import com.zalmevex.africa.selfcare.utils.DialogUtilsExt

/** Shows the event's message (a string or a string resource id) in an alert. */
class AlertEventObserver(private val activity: WalletAccountSetupActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        DialogUtilsExt.showDialog(activity, message = value)
    }
}
