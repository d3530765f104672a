/*
 * Closes the helper's dialog and opens the system details screen for this app, where its
 * permissions can be changed.
 */
package com.zalmevex.africa.selfcare.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionSettingsClickListener(
    val helper: PermissionHelper,
    val activity: Activity,
    val requestCode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        helper.dismissDialog(activity)
        val appSettingsIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                // A package URI naming this app selects its own details page.
                it.data = Uri.fromParts("package", activity.packageName, null)
            }
        // The result comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(appSettingsIntent, requestCode)
    }

}
