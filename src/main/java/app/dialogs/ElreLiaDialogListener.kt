package app.dialogs

import android.content.DialogInterface
import app.fragment.HomeFragment
import app.navigation.AppNavigator
import app.util2.DeepLinkUris

/**
 * The wallet-upgrade dialog's button that the home's upgrade handler (ResultHandler 6) gives a tier 1
 * user, written from that caller: it opens the tier 2 upgrade, as the home's other upgrade
 * listener (ElreLiaClickListener 0) does for the same dialog.
 */
class ElreLiaDialogListener(
    @JvmField val owner: HomeFragment,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppNavigator.navigate(owner.requireActivity(), DeepLinkUris.buildUri("wallet_upgrade_t2"), null)
    }
}
