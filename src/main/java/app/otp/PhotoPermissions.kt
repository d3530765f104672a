package app.otp

import rf.a_2

object PhotoPermissions {
    @JvmField
    val storagePermissions: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    @JvmField
    val cameraPermissions: Array<String> = arrayOf("android.permission.CAMERA")

    /**
     * The 0 passed to c0 is the only request code onRequestPermissionsResult handles. A true a_2.a
     * skips the request and opens the camera.
     */
    fun requestCameraPermission(host: ProfilePhotoFragment) {
        if (a_2.a(host.d0(), *cameraPermissions)) {
            host.launchCamera()
        } else {
            host.c0(0, cameraPermissions)
        }
    }
}
