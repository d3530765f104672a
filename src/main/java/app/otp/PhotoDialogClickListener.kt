package app.otp

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PhotoDialogClickListener(
    private val host: ProfilePhotoFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * Kind 0 and 1 are the settings dialog's positive and negative buttons. Kind 2 and 3 are the
     * rationale dialog's buttons. Kind 3, and any other value, goes back.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", host.requireActivity().packageName, null)
                }
                // Request code 2 matches neither pick nor capture in onActivityResult. Only a
                // non-OK result from settings has an effect there, running dismiss().
                host.startActivityForResult(intent, 2)
            }
            1 -> host.requireActivity().onBackPressed()
            2 -> PhotoPermissions.requestCameraPermission(host)
            else -> host.requireActivity().onBackPressed()
        }
    }
}
