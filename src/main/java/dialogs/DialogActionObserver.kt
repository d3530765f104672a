/*
 * Carries out the three button actions of MessageDialogFragment, with kind choosing the action;
 * the emitted value is ignored. Kind 0 either switches the app to the wallet home flow or goes
 * back, and always dismisses the dialog. Kind 1 dials customer care. Any other kind opens the
 * store locator in a web view. Both of those URIs come from preferences.
 */
package dialogs

import android.os.Bundle
import androidx.lifecycle.Observer
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.wrapper.MultiDelegate
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider
import com.zalmevex.africa.selfcare.utils.AirtelProduct
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.wrapper.ProductSelection
import java.util.Date

class DialogActionObserver(@JvmField val fragment: MessageDialogFragment, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // "== true" makes missing arguments count as false, which leads to the back-press
                // branch.
                if (fragment.arguments?.getBoolean("open_am_tab") == true) {
                    AppLogger.log("WALLET", "[Pref-Update] pinPrompt Flag: false")
                    PrefUtils.putAppBoolean("wallet_pin_prompt", false)
                    // Make MyAirtel the active product
                    val product = AirtelProduct.MYAIRTEL
                    val tracker = MultiDelegate.getInstance().delegate as ProductSelection
                    tracker.b = product
                    tracker.c = Date()
                    // The product selection is written once before p() is checked, and written
                    // again with a fresh Date when p() returns true.
                    if (tracker.p()) {
                        tracker.b = product
                        tracker.c = Date()
                    }
                    // The bank profile cache is invalidated, and two preference flags are set,
                    // before navigating home.
                    AirtelBankProvider.invalidateBankProfileCache(true)
                    PrefUtils.putDefaultBoolean("preference_added_new_account", true, true)
                    PrefUtils.putDefaultBoolean("preference_update_hamburger", true, true)
                    AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("home"), null)
                } else {
                    fragment.requireActivity().onBackPressed()
                }
                // Runs after either branch, so the dialog is closed whether it navigated home or
                // went back.
                fragment.dismiss()
            }
            1 -> {
                // Defaults to an empty string when the preference is missing; that value is passed
                // on unchanged.
                val customerCareUri = PrefUtils.getDefaultString("customerCareUri", "")
                val bundle = Bundle()
                bundle.putString("phnumber", customerCareUri)
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUriWithBundle("dial_phone", bundle), null)
            }
            else -> {
                // Reached for any kind other than 0 and 1, including the 2 used for
                // storeLocatorEvent.
                val url = PrefUtils.getDefaultString("storeLocatorUri", "")
                val bundle2 = Bundle()
                bundle2.putString("au", url)
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUriWithBundle("webview", bundle2), null)
            }
        }
    }
}
