/*
 * Handles button presses on the Scan-and-Pay screen's dialogs; each instance is fixed to one
 * caseId and does not read which button was pressed. Case 0 opens this app's system settings page,
 * case 1 and any unlisted id go back, case 2 resumes the camera preview, and case 3 starts the
 * preview or asks for camera permissions. If the step throws, cases 0 and 1 fall back to a toast
 * of viewModel.errorMessage, which needs the activity to be an ActivityHost.
 */
package app.qrcode.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.binding.SnackbarUtils
import app.host.ActivityHost
import permissions.dispatcher.PermissionUtils

class ScanAndPayDialogClickListener(
    val fragment: ScanAndPayFragment,
    val caseId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.caseId) {
            0 -> {
                try {
                    val intent: Intent = Intent()
                    // Builds an intent for the app-details settings screen, pointed at this app
                    // through a package: URI of its package name.
                    val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val actionValue = action as String?
                    intent?.setAction(actionValue)
                    val packageUri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null)
                    intent?.setData(packageUri)
                    val result = 2
                    // Request code 2 identifies this launch when the result comes back to the
                    // fragment's result callback.
                    fragment.startActivityForResult(intent, result)
                } catch (e: Exception) {
                    // Any failure, such as no activity being able to handle the intent, is printed
                    // and then reported with errorMessage.
                    e.printStackTrace()
                    val viewModel = fragment.viewModel
                    val error = viewModel.errorMessage
                    val activityHost = fragment.requireActivity() as ActivityHost
                    SnackbarUtils.showToast(error, activityHost)
                }
            }
            1 -> {
                try {
                    val requireActivity = fragment.requireActivity()
                    // Leaves the screen the same way as the system back action.
                    requireActivity.onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val viewModel = fragment.viewModel
                    val error = viewModel.errorMessage
                    val activityHost = fragment.requireActivity() as ActivityHost
                    SnackbarUtils.showToast(error, activityHost)
                }
            }
            2 -> {
                // Undoes the preview pause made before a lookup, then closes the dialog.
                fragment.setPreviewEnabled(true)
                dialog.dismiss()
            }
            3 -> {
                val requireActivity = fragment.requireActivity()
                val permissions = fragment.cameraPermissions
                // The preview starts only when every camera permission is held. Otherwise they are
                // requested under CAMERA_PERMISSION_REQUEST_CODE.
                if (PermissionUtils.hasSelfPermissions(requireActivity, *permissions)) {
                    // startCameraPreview runs at once here; a permission result arrives later
                    // through the fragment's request-code handling.
                    fragment.startCameraPreview()
                } else {
                    fragment.requestPermissions(permissions, fragment.CAMERA_PERMISSION_REQUEST_CODE)
                }
            }
            else -> {
                // Any caseId outside 0 to 3 goes back as case 1 does, but without the error
                // fallback.
                val requireActivity = fragment.requireActivity()
                requireActivity.onBackPressed()
            }
        }
    }
}
