/*
 * Callback for WellaNorCreationSuccessDataFragment chosen by type: 0 only calls n0, 1 navigates to
 * a URI taken from a Pair payload, and any other type starts the next wallet upgrade based on the
 * stored wallet type. Every branch ends by calling n0 on the fragment.
 */
package app.wellanor.ui

import android.net.Uri
import android.os.Bundle

import app.navigation.AppNavigator
import app.util2.DeepLinkUris

import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils

class UpgradeNavigationHandler(private val fragment: WellaNorCreationSuccessDataFragment, private val type: Int): (Any) -> Unit {
    override fun invoke(p1: Any) {

        when (type){

            0 -> {
                fragment.n0()
            }

            1 -> {
                val payload = p1 as Pair<String, Bundle?>
                // The first element is parsed as a full URI string rather than built through
                // DeepLinkUris.
                AppNavigator.navigate(fragment.requireActivity(), Uri.parse(payload.first), payload.second); fragment.n0()
            }

            else -> {
                val fragmentRef = fragment
                val walletType = PrefUtils.getAppString("sc_wallet_type", "")
                val bundle = Bundle().apply { putBoolean("isUpgradeFromProfile", true) }
                // TIER1 goes to the tier-2 upgrade. TIER2 goes to tier-3 only when
                // application_status is not one of the four listed statuses. Any other or empty
                // wallet type navigates nowhere. For example, TIER2 with REJECTED only calls n0.
                if (walletType == WellaNorType.TIER1.value) {
                    AppNavigator.navigate(fragmentRef.requireActivity(), DeepLinkUris.buildUri("wallet_upgrade_t2"), bundle)
                } else if (walletType == WellaNorType.TIER2.value) {
                    val directCDD = listOf("CM_DATA_REVIEW", "CM_COMPLIANCE_REVIEW","REJECTED","ADDRESS_VERIFICATION_PENDING")
                    val isDirectCDDRequired = directCDD.contains(PrefUtils.getDefaultString("application_status", ""))
                    if (!isDirectCDDRequired)
                        AppNavigator.navigate(fragmentRef.requireActivity(), DeepLinkUris.buildUri("wallet_upgrade_t3"), bundle)
                }
                fragmentRef.n0()
            }

        }

    }
}
