/*
 * Runs when a dialog appears and, by mode, either records it in the shared DialogUtils.dialogs
 * list or opens it as a bottom sheet expanded in full; every mode above 0 finds the sheet's frame
 * by the Material design_bottom_sheet id.
 */
package com.zalmevex.africa.selfcare.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalmevex.africa.selfcare.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                // Registration happens under the list's own lock, and is skipped while dialogs
                // is null.
                DialogUtils.dialogs?.let {
                    synchronized(it) { it.add(di as Dialog) }
                }
            }
            1 -> {
                // Every mode except 0 casts to BottomSheetDialog, so any other kind of dialog here
                // throws ClassCastException.
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Unlike the other branches, a missing sheet view throws here through the non-null
                // assertion instead of being skipped.
                BottomSheetBehavior.from(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            2 -> {
                val d = di as BottomSheetDialog
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Setting the height to MATCH_PARENT and handing the params back through the
                    // setter makes the sheet fill the window before it is expanded.
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            else -> {
                val d = di as BottomSheetDialog
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

}
