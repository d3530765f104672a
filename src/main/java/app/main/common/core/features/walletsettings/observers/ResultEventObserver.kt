package app.main.common.core.features.walletsettings.observers

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity

/** Ends the setup screen with the result code the event carries. */
class ResultEventObserver(private val activity: WalletAccountSetupActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.setResult(value)
        activity.finish()
    }
}
