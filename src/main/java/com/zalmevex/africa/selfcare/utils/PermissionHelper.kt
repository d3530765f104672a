/*
 * Asks for runtime permissions and checks the phone-state permission, with one shared helper kept
 * by the lazy instance. requestPermissions files each call under a fresh request code in
 * pendingRequests and pendingCallbacks, and onRequestPermissionsResult must be given that code to
 * drop the entry and call back. checkPhoneStatePermission asks the system once, remembered by a
 * preference flag, and otherwise shows alertDialog; dismissDialog closes the open dialog before a
 * new one replaces it.
 */
package com.zalmevex.africa.selfcare.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R

class PermissionHelper {
    var alertDialog: AlertDialog? = null
    /**
     * Pre-incremented before each use, so the first request code handed out is 2, then 3, and so
     * on.
     */
    var requestCounter = 1
    /**
     * Request code to the asked permissions joined by commas, e.g. code 2 to "a,b" for permissions
     * a and b.
     */
    val pendingRequests = HashMap<Int, String>()

    /** Told whether every permission of a request was granted. */
    fun interface PermissionCallback {
        fun onPermissionsResult(granted: Boolean)
    }

    /**
     * Request code to its callback; a null callback is stored too but is never called, since the
     * lookup below returns on null.
     */
    val pendingCallbacks = HashMap<Int, PermissionCallback?>()

    companion object {
        @JvmField
        val instance: Lazy<PermissionHelper> =
            lazy { PermissionHelper() }

        // The first call builds the helper and later calls return that same one.
        @JvmStatic
        fun getInstance(): PermissionHelper = instance.value

        @JvmStatic
        fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
            AppUtils.hasPermissions(context, *permissions)
    }

    /** True when the permission is granted; callback is not used for this check. */
    fun isPermissionGranted(context: Context, permission: String, callback: PermissionCallback?): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the permissions under a new request code; the result reaches callback through
     * onRequestPermissionsResult.
     */
    fun requestPermissions(activity: Activity, callback: PermissionCallback?, permissions: Array<String>) {
        val requestValue = ++requestCounter
        pendingRequests[requestValue] = permissions.joinToString(",")
        pendingCallbacks[requestValue] = callback
        ActivityCompat.requestPermissions(activity, permissions, requestValue)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        pendingRequests.remove(requestCode)
        // An unknown or already handled code returns here after both maps drop it, so a repeated
        // result calls back at most once.
        val callback = pendingCallbacks.remove(requestCode) ?: return
        // An empty grantResults counts as not granted; otherwise a single denied entry makes the
        // whole result false.
        callback.onPermissionsResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    fun dismissDialog(activity: Activity) {
        // A destroyed activity's dialog is left alone.
        if (activity.isDestroyed)
            return
        alertDialog?.apply { if (isShowing) dismiss() }
    }

    /**
     * Returns true only when READ_PHONE_STATE is already granted; every other path returns false,
     * even after asking or showing a dialog, so callers learn the answer from a later check.
     */
    fun checkPhoneStatePermission(context: Context?): Boolean {
        if (context == null)
            return false
        val permissionCheck = try {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        } catch (exception: RuntimeException) {
            false
        }
        if (permissionCheck)
            return true

        // A non-Activity context gets false with nothing shown.
        if (context is Activity) {
            val neededPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
            // This code goes to the system request or to the settings screen's result, but no
            // callback is stored under it.
            val requestValue = ++requestCounter
            val permissionItem = pendingRequests
            // With no rationale to show, the stored flag tells a first ask apart from a later one.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, neededPermissions[0])) {
                for (permission in neededPermissions) {
                    val isAskedBefore =
                        PrefUtils.getDefaultBoolean("permission_asked_$permission", false)
                    if (!isAskedBefore) {
                        // The flag is set before asking, so the next call without a rationale goes
                        // to the settings dialog instead of asking again.
                        PrefUtils.putDefaultBoolean(
                            "permission_asked_${neededPermissions[0]}",
                            true,
                            true
                        )

                        ActivityCompat.requestPermissions(
                            context,
                            neededPermissions,
                            requestValue
                        )
                        return false
                    }
                }
                // Asked before and no rationale to show: the user is pointed to the app's settings
                // screen.
                dismissDialog(context)
                permissionItem.remove(requestValue)
                alertDialog = AlertDialog.Builder(context).apply {
                    setMessage(App.appContext.getString(R.string.dialog_grant_read_phone_permission))
                    setPositiveButton(
                        App.appContext.getString(R.string.open_setting),
                        PermissionSettingsClickListener(
                            this@PermissionHelper,
                            context,
                            requestValue
                        )
                    )
                }.create()
                alertDialog?.setCancelable(true)
                alertDialog?.setOnCancelListener(CancelListener())
                alertDialog?.show()
                return false
            } else {
                // When a rationale should be shown, the button uses PermissionDialogClickListener
                // with the permission list instead of the settings listener.
                dismissDialog(context)
                alertDialog = AlertDialog.Builder(context).apply {
                    setMessage(App.appContext.getString(R.string.dialog_grant_read_phone_permission))
                    setPositiveButton(
                        App.appContext.getString(R.string.open_setting),
                        PermissionDialogClickListener(
                            this@PermissionHelper,
                            context,
                            neededPermissions,
                            requestValue
                        )
                    )
                }.create()
                alertDialog?.setCancelable(true)
                alertDialog?.setOnCancelListener(CancelListener())
                alertDialog?.show()
            }
        }
        return false
    }
}
