/*
 * Maps a permission dialog's button to a fragment step. The rationale's positive button asks for
 * camera permission again, while its negative button and any unknown action leave the screen. The
 * settings button opens this app's details page in system settings.
 */
package app.elrelia

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Dialog click listener used by [NinCaptureFragment]; [action] selects the button behaviour.
 */
class NinCaptureDialogClickListener(private val action: Int, private val fragment: NinCaptureFragment) : DialogInterface.OnClickListener {

    companion object {
        const val ACTION_RATIONALE_POSITIVE = 0
        const val ACTION_RATIONALE_NEGATIVE = 1
        const val ACTION_SETTINGS_POSITIVE  = 2
    }

    /**
     * The clicked index which is ignored, and behaviour depends only on the action fixed at
     * construction.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            ACTION_RATIONALE_POSITIVE -> {
                fragment.requestCameraPermission()
            }
            ACTION_RATIONALE_NEGATIVE -> {
                fragment.requireActivity().onBackPressed()
            }
            ACTION_SETTINGS_POSITIVE -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package",
                        fragment.requireActivity().packageName, null)
                // Settings is started for a result with request code 2.
                fragment.startActivityForResult(intent, 2)
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
