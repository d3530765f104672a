package com.zalmevex.africa.selfcare.utils

import android.app.Dialog

/** Holds the app-update dialog that is up, so that a later check can keep or replace it. */
object ForceUpdateManager {

    @JvmStatic
    var updateDialog: Dialog? = null

    @JvmStatic
    fun dismissUpdateDialog() {
        val dialog = updateDialog ?: return
        updateDialog = null
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window it was attached to is already gone.
        }
    }
}
