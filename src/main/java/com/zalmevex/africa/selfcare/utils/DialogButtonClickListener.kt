/*
 * Sends the user to AppNavigator.defaultUri when a dialog button is pressed, with mode choosing
 * which button counts; every other button does nothing.
 */
package com.zalmevex.africa.selfcare.utils

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.navigation.AppNavigator

class DialogButtonClickListener(val fragmentActivity: FragmentActivity, val mode: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> when (which) {
                // Mode 0 reacts only to the neutral button and leaves the dialog showing.
                DialogInterface.BUTTON_NEUTRAL -> {
                    AppNavigator.navigate(fragmentActivity, AppNavigator.defaultUri, null)
                }
            }
            else -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Any mode other than 0 reacts only to the positive button and dismisses
                    // before navigating.
                    dialog.dismiss()
                    AppNavigator.navigate(fragmentActivity, AppNavigator.defaultUri, null)
                }
            }

        }

    }
}
