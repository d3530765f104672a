/*
 * On show, finds the BottomSheetDialog's design_bottom_sheet container and sets its background to
 * 0 (transparent). The cast throws if the dialog is another type.
 */
package app.wellanor.ui

import android.content.DialogInterface
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: WalletCreationSuccessFragment): DialogInterface.OnShowListener{
    override fun onShow(dialogInterface: DialogInterface?) {
        // make the bottom sheet container transparent
        val view = (dialogInterface as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        view?.setBackgroundColor(0)
    }
}
