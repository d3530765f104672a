/*
 * Shows a progress dialog with the localized please-wait text when loading turns true, and hides a
 * dialog through the shared helper when it turns false.
 */
package app.main.common.core.features.walletsettings.observers

import androidx.lifecycle.Observer
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.DialogUtilsExt

/** Shows a progress dialog while loading, and closes it when loading ends. */
class LoadingStateObserver(private val activity: WalletAccountSetupActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            DialogUtils.createProgressDialog(
                activity, StringResolver.getLocalizedString(activity, R.string.please_wait)
            ).show()
        } else {
            // The dialog built above is not kept here, so closing it goes through the helper.
            DialogUtilsExt.hideDialog()
        }
    }
}
