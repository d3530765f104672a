package app.main.common.core.features.walletsettings.observers

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity

/** Shows the fragment a screen event names: its tag, and whether it goes on the back stack. */
class ScreenEventObserver(private val activity: WalletAccountSetupActivity) : Observer<Pair<String, Boolean>> {
    override fun onChanged(value: Pair<String, Boolean>) {
        activity.showFragment(value.first, value.second)
    }
}
