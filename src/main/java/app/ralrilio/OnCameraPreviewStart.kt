package app.ralrilio

import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView as CameraPreviewView

/**
 * Pairs the preview view with the lifecycle owner it is started under.
 */
data class OnCameraPreviewStart(
    val previewView: CameraPreviewView,
    val lifecycleOwner: LifecycleOwner,
) : CameraEvent()
