/*
 * Click handling for the camera screen's permission dialogs, with kind choosing the action. The
 * actions are: ask for the camera permission again, go back, or open this app's page in system
 * settings. Kind 1 and any unknown kind both go back.
 */
package app.elrelia.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionDialogClickListener(
    private val fragment: ElreLiaCameraFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val cameraFragment = fragment
                // Goes through the fragment's own request, the same path ElreLiaHandler kind 8
                // takes when the permission is missing.
                cameraFragment.requestCameraPermission()
            }
            1 -> {
                fragment.requireActivity().onBackPressed()
            }
            2 -> {
                // opens this app's system settings page so the permission can be granted there
                val cameraFragment = fragment
                val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package Uri is built from the activity's package name, so the settings
                // screen opens for this app.
                intent.setData(
                    Uri.fromParts(
                        "package",
                        cameraFragment.requireActivity().getPackageName(),
                        null
                    )
                )
                with(intent) {
                    // Request code 2 is returned to the fragment's onActivityResult, so the return
                    // from settings can be told apart from other results.
                    cameraFragment.startActivityForResult(
                        this,
                        2
                    )
                }
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
