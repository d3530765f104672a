package app.ralrilio

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import java.io.File
import kotlinx.coroutines.flow.update

/**
 * Receives the result of a facial capture written to [file]: a saved picture ends the capture and
 * puts [file] in [viewModel]'s screen state as the captured image (emitImagePath is the screen's
 * error message); a failed one ends the capture so the user can try again.
 */
class ImageCaptureListener(
    private val file: File,
    private val viewModel: RalriLioViewModel
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        viewModel.captureActive = false
        viewModel.uiState.update { it.copy(isCaptured = true, imageUri = Uri.fromFile(file)) }
    }

    override fun onError(exception: ImageCaptureException) {
        viewModel.captureActive = false
    }
}
