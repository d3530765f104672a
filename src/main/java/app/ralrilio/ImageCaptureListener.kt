package app.ralrilio

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * Receives the result of a facial capture written to [file]: a saved picture hands its path to
 * [viewModel], which ends the capture and emits the path; a failed one ends the capture so the
 * user can try again.
 */
class ImageCaptureListener(
    private val file: File,
    private val viewModel: RalriLioViewModel
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        viewModel.viewModelScope.launch {
            viewModel.emitImagePath(file.absolutePath)
        }
    }

    override fun onError(exception: ImageCaptureException) {
        viewModel.captureActive = false
    }
}
