package app.otp

import permissions.dispatcher.PermissionUtils

object PhotoPermissions {
    @JvmField
    val storagePermissions: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    @JvmField
    val cameraPermissions: Array<String> = arrayOf("android.permission.CAMERA")

    /**
     * The 0 passed to requestPermissions is the only request code onRequestPermissionsResult handles. A true hasSelfPermissions
     * skips the request and opens the camera.
     */
    fun requestCameraPermission(host: ProfilePhotoFragment) {
        if (PermissionUtils.hasSelfPermissions(host.requireActivity(), *cameraPermissions)) {
            host.launchCamera()
        } else {
            host.requestPermissions(cameraPermissions, 0)
        }
    }
}
