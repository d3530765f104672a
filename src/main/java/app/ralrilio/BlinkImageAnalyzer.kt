/*
 * Detects eye blinks from camera frames: each frame becomes an ML Kit InputImage, goes to the face
 * detector, and the eye-open probabilities of the first face drive a small state machine. The
 * state lives in three Ref holders supplied by the caller, so it carries over between frames and
 * is shared with whoever created them. A blink counts as a closed-eyes frame followed by an
 * open-eyes frame, and a new one can start only once more than 500 ms have passed since the last.
 * Detection results are handled on the main thread, and the frame is closed in the task's
 * completion listener.
 */
package app.ralrilio

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.os.SystemClock
import kotlin.jvm.internal.Ref
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector

class BlinkImageAnalyzer(
    private val faceDetector: FaceDetector,
    private val blinkInProgress: Ref.BooleanRef,
    private val eyesOpenAgain: Ref.BooleanRef,
    private val lastBlinkTimestamp: Ref.LongRef,
    private val onBlinkDetected: (Boolean) -> Unit
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        val rotation = imageProxy.imageInfo.rotationDegrees
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val frameStartMs = SystemClock.elapsedRealtime()

            // Rotations other than the four right angles, and formats other than JPEG or
            // YUV_420_888, throw IllegalArgumentException here.
            Preconditions.checkArgument(
                rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            )
            Preconditions.checkArgument(
                mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now"
            )

            val planes = mediaImage.planes
            val inputImage: InputImage
            val bufferSize: Int
            // JPEG frames are decoded to a Bitmap first, while YUV frames are handed to ML Kit
            // directly.
            if (mediaImage.format == ImageFormat.JPEG) {
                bufferSize = mediaImage.planes[0].buffer.limit()
                Preconditions.checkArgument(mediaImage.format == ImageFormat.JPEG, "Only JPEG is supported now")
                val jpegPlanes = mediaImage.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val buffer = jpegPlanes[0].buffer
                // Rewinding makes the copy start at position 0 even if the buffer was read before.
                buffer.rewind()
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                inputImage = InputImage.fromBitmap(bitmap, rotation)
            } else {
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                inputImage =
                    InputImage.fromMediaImage(
                        mediaImage,
                        rotation
                    )
                // Estimated size of the whole 4:2:0 frame from the Y plane: a Y plane limit of
                // 307200 gives 307200 * 3 / 2 = 460800.
                bufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
            }

            // InputImage.fromMediaImage/fromBitmap log the frame (format, size, start time
            // frameStartMs, bufferSize bytes, rotation) themselves.


            val task = faceDetector.process(inputImage)

            // Only the first detected face is used; an empty list leaves the blink state
            // untouched.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) em@{ faces ->
                val face = faces.firstOrNull() ?: return@em
                // A missing probability becomes -1, which counts as closed, so with both eyes
                // missing eyesClosed is true.
                val leftEye = face.getLeftEyeOpenProbability() ?: -1f
                val rightEye = face.getRightEyeOpenProbability() ?: -1f

                // One eye at 0.6 or more is enough for open, but closed needs both at 0.3 or less:
                // 0.7 and 0.1 is open, 0.2 and 0.25 is closed, and 0.45 and 0.2 is neither and
                // changes nothing.
                val eyesOpen = leftEye >= 0.6f || rightEye >= 0.6f
                val eyesClosed = leftEye <= 0.3f && rightEye <= 0.3f

                val now = SystemClock.elapsedRealtime()

                // With the last blink at 10000 ms, a closed frame at 10400 is ignored because 400
                // is not over 500, while one at 10501 starts a blink.
                val cooldownPassed = now - lastBlinkTimestamp.element > 500L

                when {
                    // Eyes closing
                    eyesClosed && !blinkInProgress.element && cooldownPassed -> {
                        blinkInProgress.element = true
                        eyesOpenAgain.element = false
                        return@em
                    }

                    // Open eyes after a started closure complete the blink, and stamping the time
                    // here starts the cooldown checked above.
                    eyesOpen && blinkInProgress.element -> {
                        eyesOpenAgain.element = true
                        blinkInProgress.element = false
                        lastBlinkTimestamp.element = now  // Mark time of last blink
                        onBlinkDetected(true)
                        return@em
                    }

                    // Open eyes with no closure in progress just reset both flags.
                    eyesOpen -> {
                        blinkInProgress.element = false
                        eyesOpenAgain.element = false
                        return@em
                    }

                    // Closed eyes during a blink or within the cooldown keep the current state.
                    eyesClosed -> {
                        return@em
                    }

                    else -> return@em
                }
            }
            // A detection failure is only printed, and the blink state stays as it was.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e -> e.printStackTrace() }
            // Release the frame once detection has finished
            task.addOnCompleteListener { imageProxy.close() }
        }
    }
}
