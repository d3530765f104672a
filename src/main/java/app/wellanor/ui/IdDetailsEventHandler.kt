package app.wellanor.ui

import androidx.databinding.ObservableBoolean
import app.databinding.WalletCreationSuccessBinding2
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * Callbacks of the wallet creation success sheet; [kind] selects the action: 0 the sheet's call to
 * action (walletEvent), 1 its close (closeEvent), 2 the loading flag (isLoading).
 */
class IdDetailsEventHandler(
    private val fragment: WalletCreationSuccessFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The call to action leads on to the wallet creation/upgrade flow.
                clearStoredWallet()
                fragment.dismiss()
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("sc_wallet_creation"), null)
            }
            1 -> {
                clearStoredWallet()
                fragment.dismiss()
            }
            else -> {
                // While loading, the call-to-action views take no taps.
                val loading = (value as ObservableBoolean).get()
                fragment.viewBinding.cardContainer.isEnabled = !loading
                (fragment.viewBinding as? WalletCreationSuccessBinding2)?.mTextView?.isEnabled = !loading
            }
        }
    }

    /**
     * Home shows this sheet while a wallet type is stored, so the stored wallet details are
     * dropped once it is left.
     */
    private fun clearStoredWallet() {
        PrefUtils.removeAppPref("sc_wallet_type")
        PrefUtils.removeAppPref("sc_wallet_daily_limit")
        PrefUtils.removeAppPref("sc_wallet_cumulative_limit")
        PrefUtils.removeAppPref("sc_wallet_kyc_status")
    }
}
