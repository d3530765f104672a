/*
 * Handles the sheet's dismiss, retry and navigation events, chosen by the id given at
 * construction. Retry depends on the two login flags stored in PrefUtils. Navigation chooses
 * between a full URI and a named deep link.
 */
package app.wellanor.ui

import android.os.Bundle
import android.net.Uri
import androidx.lifecycle.Observer
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity
import com.zalmevex.africa.selfcare.utils.PrefUtils

class DowjonesFailedObserver(private val owner: DowjonesFailedDialogFragment, private val id: Int):
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                owner.dismiss()
            }
            1 -> {
                // With neither login flag set, retry only closes the sheet inside LoginActivity
                // and finishes any other host activity.
                if(!PrefUtils.getDefaultBoolean("preference_full_login", false) && !PrefUtils.getDefaultBoolean("preference_partial_login", false)) {
                    if(owner.activity is LoginActivity)
                        owner.dismiss()
                    else
                        owner.activity?.finish()
                }else {
                    // For logged-in users, the four stored wallet values are cleared before the
                    // logout deep link opens.
                    PrefUtils.removeAppPref("sc_wallet_type")
                    PrefUtils.removeAppPref("sc_wallet_daily_limit")
                    PrefUtils.removeAppPref("sc_wallet_cumulative_limit")
                    PrefUtils.removeAppPref("sc_wallet_kyc_status")
                    AppNavigator.navigate(
                        owner.requireActivity(), DeepLinkUris.buildUri("logout"), null
                    )
                }
            }
            else -> {
                val event = value as Pair<String, Bundle?>
                // A name containing smartcash is parsed as a full URI; other names go through
                // buildUriWithBundle. The bundle is passed on in both cases.
                if(event.first.contains("smartcash")) {
                    AppNavigator.navigate(owner.requireActivity(), Uri.parse(event.first), event.second)
                }else{
                    AppNavigator.navigate(
                        owner.requireActivity(), DeepLinkUris.buildUriWithBundle(event.first, event.second), event.second
                    )
                }
            }
        }
    }
}
