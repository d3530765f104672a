package app.wellanor.ui

import android.widget.PopupWindow
import app.databinding.BvnNinValidationBinding

/**
 * The BVN/NIN step's tip (WalletFlowCallback 4) or the camera step's information (AlleRixCallbacks 8)
 * closed: the dimming it put over the screen goes.
 * [kind] only tells the call sites apart.
 */
class DismissOverlayListener(private val kind: Int, private val fragment: WellaNorBaseFragment<*, *>) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (fragment is SCCameraFragment) fragment.viewBinding.rootLayout.overlay.clear()
        else (fragment.binding as BvnNinValidationBinding).container.overlay.clear()
    }
}
