/*
 * Runs one of three actions on the host fragment chosen by kind, ignoring its argument: 0 asks for
 * camera permission or opens the camera, 1 opens the gallery, others dismiss.
 */
package app.otp

import android.content.Intent
import android.provider.MediaStore

class PhotoPickerCallback(
    private val host: ProfilePhotoFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> PhotoPermissions.requestCameraPermission(host)
            1 -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                host.startActivityForResult(intent, host.pickRequestCode)
            }
            else -> host.dismiss()
        }
    }
}
