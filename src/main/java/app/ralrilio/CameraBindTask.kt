package app.ralrilio

import android.os.Trace
import androidx.lifecycle.LifecycleOwner as w_2
import B.V_2
import B.Y_2
import B.m0_2
import B.n0_2
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import E.b_2
import app.scheduling.i_2
import kotlin.jvm.internal.Ref
import O.e_2
import P.k_2
import androidx.core.content.ContextCompat
import Xa.T_2
import Ya.b3_2
import Ya.v2_2
import Yc.d_2
import z.C_2
import z.Z_2
import z.n_2
import z.q_2
import z.z_2

/**
 * Binds preview, blink analysis and capture to lifecycleOwner. The three Ref holders are shared
 * with BlinkImageAnalyzer, so blink state carries over between frames.
 */
class CameraBindTask(
    private val cameraProviderFuture: b_2,
    private val previewView: k_2,
    private val viewModel: RalriLioViewModel,
    private val lifecycleOwner: w_2,
    private val blinkInProgress: Ref.BooleanRef,
    private val eyesOpenAgain: Ref.BooleanRef,
    private val lastBlinkTimestamp: Ref.LongRef,
    private val onBlinkDetected: (Boolean) -> Unit
) : Runnable {
    override fun run() {
        val cameraProvider = cameraProviderFuture.get() as e_2

        val previewBuilder = z_2(1)
        val previewConfig = n0_2(m0_2.k(previewBuilder.b))
        Y_2.r(previewConfig)
        val preview = Z_2(previewConfig)
        preview.p = Z_2.w
        preview.C(previewView.surfaceProvider)

        val cameraSelector = n_2.b

        val faceDetectorOptions = d_2(2, 2, 1)
        val faceDetector = b3_2.a(faceDetectorOptions)

        val analysisBuilder = z_2(0)
        analysisBuilder.b.v(V_2.b, 0)

        val analysisConfig = V_2(m0_2.k(analysisBuilder.b))
        Y_2.r(analysisConfig)
        val imageAnalysis = C_2(analysisConfig)

        val executor = ContextCompat.getMainExecutor(previewView.context)
        val analyzer = BlinkImageAnalyzer(
            faceDetector,
            blinkInProgress,
            eyesOpenAgain,
            lastBlinkTimestamp,
            onBlinkDetected,
        )

        // Attach the analyzer together with its executor
        synchronized(imageAnalysis.p) {
            val analyzerWrapper = imageAnalysis.o
            val analyzerListener = i_2(analyzer, 15)
            // The listener and the executor are set under the wrapper's own lock, so a frame never
            // sees one without the other.
            synchronized(analyzerWrapper.r) {
                analyzerWrapper.a = analyzerListener
                analyzerWrapper.g = executor
            }
            // m() runs only for the first analyzer attached, while q is still null.
            if (imageAnalysis.q == null) {
                imageAnalysis.m()
            }
            imageAnalysis.q = analyzer
        }

        // Create a capture use case (captureState)
        viewModel.captureState = q_2(1).a()

        // Any failure while unbinding or binding is only printed, not rethrown, so the caller gets
        // no signal.
        try {
            // Unbind all use cases before binding the new ones
            Trace.beginSection(v2_2.d("CX:unbindAll"))
            // endSection sits in finally so the trace section stays balanced even if unbinding
            // throws.
            try {
                T_2.a()
                e_2.b(cameraProvider, 0)
                cameraProvider.d.M()
            } finally {
                Trace.endSection()
            }

            // captureState must be assigned before this call because it is bound here as the third
            // use case.
            cameraProvider.c(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis,
                viewModel.captureState
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
