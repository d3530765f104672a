/*
 * Camera event carrying the preview view and the lifecycle owner needed to start the preview.
 */
package app.ralrilio

import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView

data class OnCameraPreviewStart(
    val previewView: PreviewView,
    val lifecycleOwner: LifecycleOwner,
) : CameraEvent()
