package app.wellanor.ui

import android.widget.PopupWindow
import app.databinding.BvnNinValidationBinding

/**
 * The BVN/NIN step's tip closed (WalletFlowCallback 4): the dimming it put over the screen goes.
 * [kind] only tells the call sites apart.
 */
class DismissOverlayListener(private val kind: Int, private val fragment: BvnNinValidationFragment) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        (fragment.binding as BvnNinValidationBinding).container.overlay.clear()
    }
}
