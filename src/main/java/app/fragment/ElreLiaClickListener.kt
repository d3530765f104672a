/*
 * Serves as the positive-button handler for the upgrade dialogs built in `ResultHandler`. It
 * ignores the dialog and the button index, and only picks which deep link to open. The stored
 * `bundle` goes to the target screen unchanged.
 */
package app.fragment

import app.util2.DeepLinkUris
import android.content.DialogInterface
import android.os.Bundle
import app.navigation.AppNavigator

/**
 * Opens the tier 2 wallet upgrade for [kind] 0 and the tier 3 one otherwise.
 */
class ElreLiaClickListener(
    @JvmField val owner: HomeFragment,
    @JvmField val bundle: Bundle,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {
    /**
     * Navigation runs on the owner's activity, so the fragment must still be attached when the
     * button is pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildUri("wallet_upgrade_t2"),
                    bundle
                )
            }

            else -> {
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildUri("wallet_upgrade_t3"),
                    bundle
                )
            }
        }
    }
}
