package app.wellanor.ui

import app.camera.CameraSource

/** The camera step's face photo, once the camera may be used: the front camera's preview, for the face to be taken. */
class FaceCaptureAction(private val kind: Int, private val fragment: SCCameraFragment) : Runnable {
    override fun run() {
        fragment.cameraController?.release()
        fragment.cameraController = CameraSource(fragment.requireActivity(), null).apply { facing = CameraSource.CAMERA_FACING_FRONT }
        fragment.resetCapture()
    }
}
