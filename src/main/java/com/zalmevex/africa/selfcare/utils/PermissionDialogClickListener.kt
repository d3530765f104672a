/*
 * On a click on the permission dialog, it first dismisses the dialog through the owning
 * PermissionHelper, then asks the system for the permissions, with reqCode returned in the
 * activity's permission result.
 */
package com.zalmevex.africa.selfcare.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.core.app.ActivityCompat

class PermissionDialogClickListener(
    private val owner: PermissionHelper,
    private val activity: Activity,
    private val permissions: Array<String>,
    private val reqCode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.dismissDialog(activity)
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            reqCode,
        )
    }
}
