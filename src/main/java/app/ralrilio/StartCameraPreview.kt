package app.ralrilio

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView

/**
 * Asks the screen's action handler to bind the camera preview to [previewView] under
 * [lifecycleOwner]; the handler (the facial-capture view model's action lambda) does the binding.
 */
fun startCameraPreview(
    context: Context,
    previewView: PreviewView,
    lifecycleOwner: LifecycleOwner,
    onAction: (CameraEvent) -> Unit,
) {
    onAction(OnCameraPreviewStart(previewView, lifecycleOwner))
}
