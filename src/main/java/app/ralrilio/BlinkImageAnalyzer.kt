package app.ralrilio

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.os.SystemClock
import kotlin.jvm.internal.Ref
import lb.i_2
import Ya.T2_2
import z.d0_2

/**
 * A blink counts as both eyes closing followed by an eye opening. The state lives in the shared
 * Refs, not in this instance.
 */
class BlinkImageAnalyzer(
    private val faceDetector: Zc.a_2,
    private val blinkInProgress: Ref.BooleanRef,
    private val eyesOpenAgain: Ref.BooleanRef,
    private val lastBlinkTimestamp: Ref.LongRef,
    private val onBlinkDetected: (Boolean) -> Unit
) : z.x {
    override fun d(imageProxy: d0_2) {
        val rotation = imageProxy.e.d()
        val mediaImage = imageProxy.b.i0()
        if (mediaImage != null) {
            val frameStartMs = SystemClock.elapsedRealtime()

            ya.x.a(
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
                rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270
            )
            ya.x.a(
                "Only JPEG and YUV_420_888 are supported now",
                mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888
            )

            val planes = mediaImage.planes
            val inputImage: Wc.a_2
            val bufferSize: Int
            if (mediaImage.format == ImageFormat.JPEG) {
                bufferSize = mediaImage.planes[0].buffer.limit()
                ya.x.a("Only JPEG is supported now", mediaImage.format == ImageFormat.JPEG)
                val jpegPlanes = mediaImage.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val buffer = jpegPlanes[0].buffer
                // Rewind so the whole JPEG is copied even if the buffer was already read.
                buffer.rewind()
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                inputImage = Wc.a_2(T2_2.e(bitmap, rotation, bitmap.width, bitmap.height))
            } else {
                // Planes are rewound so the detector reads each buffer from its start.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                inputImage =
                    Wc.a_2(
                        mediaImage,
                        mediaImage.width,
                        mediaImage.height,
                        rotation
                    )
                // YUV_420_888 has a full-size Y plane plus quarter-size U and V planes. For
                // 640x480 this gives 307200 * 3 / 2 = 460800 bytes.
                bufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
            }

            Wc.a_2.c(mediaImage.format, 5,
                frameStartMs, mediaImage.height,
                mediaImage.width, bufferSize, rotation)


            val task = faceDetector.f(inputImage)

            task.d(i_2.a) em@{ faces ->
                val face = faces.get(0)
                val leftEye = face.getLeftEyeOpenProbability() ?: -1f
                val rightEye = face.getRightEyeOpenProbability() ?: -1f

                // One eye at 0.6 or more counts as open, but closed needs both eyes at 0.3 or
                // less. Values between 0.3 and 0.6 change no state. A missing probability becomes
                // -1 and so counts as closed.
                val eyesOpen = leftEye >= 0.6f || rightEye >= 0.6f
                val eyesClosed = leftEye <= 0.3f && rightEye <= 0.3f

                val now = SystemClock.elapsedRealtime()

                // A new blink may start only 500 ms after the last completed one. A blink ending
                // at t=1000 blocks closing until after t=1500.
                val cooldownPassed = now - lastBlinkTimestamp.element > 500L

                when {
                    // Eyes closing
                    eyesClosed && !blinkInProgress.element && cooldownPassed -> {
                        blinkInProgress.element = true
                        eyesOpenAgain.element = false
                        return@em
                    }

                    // A blink completes only if a closing was seen first. An opening without a
                    // prior close falls through to the reset branch.
                    eyesOpen && blinkInProgress.element -> {
                        eyesOpenAgain.element = true
                        blinkInProgress.element = false
                        lastBlinkTimestamp.element = now  // Mark time of last blink
                        onBlinkDetected(true)
                        return@em
                    }

                    eyesOpen -> {
                        blinkInProgress.element = false
                        eyesOpenAgain.element = false
                        return@em
                    }

                    // Closed eyes during cooldown or mid-blink keep the current state.
                    eyesClosed -> {
                        return@em
                    }

                    else -> return@em
                }
            }
            task.c(i_2.a) { e -> e.printStackTrace() }
            // Release the frame once detection has finished
            task.p { imageProxy.close() }
        }
    }
}
