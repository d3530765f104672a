/*
 * Sets up the front camera for blink detection. It waits for the camera provider and builds three
 * use cases: a preview shown in the given view, an image analysis running BlinkImageAnalyzer with
 * the caller's shared blink state, and an ImageCapture stored on the view model. All three are
 * then bound to the lifecycle owner, so the camera starts and stops with it. The analyzer runs on
 * the main executor, the same thread its detection listeners use.
 */
package app.ralrilio

import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

class CameraBindTask(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val previewView: PreviewView,
    private val viewModel: RalriLioViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val blinkInProgress: Ref.BooleanRef,
    private val eyesOpenAgain: Ref.BooleanRef,
    private val lastBlinkTimestamp: Ref.LongRef,
    private val onBlinkDetected: (Boolean) -> Unit
) : Runnable {
    override fun run() {
        // get() blocks until the future is done and sits outside the try, so a failed provider
        // future propagates out of run().
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        val previewBuilder = Preview.Builder()
        val preview = previewBuilder.build()
        preview.setSurfaceProvider(previewView.surfaceProvider)

        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        // Landmarks and eye-open classification on, fast mode
        val faceDetectorOptions = FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .build()
        val faceDetector = FaceDetection.getClient(faceDetectorOptions)

        val analysisBuilder = ImageAnalysis.Builder()
        // New frames are not delivered until the previous one is closed, which BlinkImageAnalyzer
        // does after detection, so newer frames replace older ones instead of queuing.
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

        val imageAnalysis = analysisBuilder.build()

        val executor = ContextCompat.getMainExecutor(previewView.context)
        val analyzer = BlinkImageAnalyzer(
            faceDetector,
            blinkInProgress,
            eyesOpenAgain,
            lastBlinkTimestamp,
            onBlinkDetected,
        )

        // Attach the analyzer together with its executor
        imageAnalysis.setAnalyzer(executor, analyzer)

        // Create a capture use case (captureState)
        viewModel.captureState = ImageCapture.Builder().build()

        try {
            // Unbind all use cases before binding the new ones
            cameraProvider.unbindAll()

            // captureState is set just before this call because that same instance is bound here;
            // unbindAll clears use cases left by an earlier run.
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis,
                viewModel.captureState
            )

        } catch (e: Exception) {
            // A binding failure is only printed, leaving captureState holding an ImageCapture that
            // is not bound.
            e.printStackTrace()
        }
    }
}
