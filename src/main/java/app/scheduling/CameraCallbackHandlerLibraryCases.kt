/*
 * A single callback type whose owner field is cast to a different type in each method, with kind
 * choosing the branch inside onCaptureCompleted and onRequestComplete. It waits for a capture
 * result under a timeout and routes reader images to a ring buffer or an image tracker. It also
 * forwards camera events and characteristic lookups, reschedules stored deliveries and commits
 * content from an input method to a view. For the request steps, it hands each step a completer
 * and returns a label naming that step. An owner that does not match its method and kind fails
 * with a ClassCastException.
 */
package app.scheduling

// Library-internal members moved unchanged out of CameraCallbackHandler.kt. R8 had merged callbacks of
// CameraX (capture pipeline, ZSL, image reader, 3A waits, screen flash), androidx.core
// (InputConnectionCompat.commitContent) and the transport runtime's work initializer into that one
// class; only library code creates them with these kinds.
// This file is kept out of the build (not listed in build/sources.txt).

import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import app.buffer.ImageRingBuffer
import app.camera.CameraEvent
import app.camera.CameraEventListener
import app.camera.ImageTracker
import app.camera2.AePreCaptureStep
import app.camera2.AePrecaptureTrigger
import app.camera2.CameraControl
import app.camera2.CapturePipeline
import app.camera2.CaptureResultWaiter
import app.camera2.PostCaptureStep
import app.camera2.RequestCompleteListener
import app.characteristics.CharacteristicsCompat
import app.concurrent.AsyncTransform
import app.concurrent.ImmediateFutures
import app.concurrent.TimeoutFuture
import app.contentinfo.ContentInfoBuilder
import app.contentinfo.LegacyContentInfoBuilder
import app.contentinfo.ViewContentHelper
import app.crop.ImagePickResult
import app.defaults.DefaultValue
import app.events.ValueCallback
import app.flash.CompletingCallback
import app.futures.Completer
import app.futures.CompleterResolver
import app.imaging.ImageAvailableListener
import app.imaging.ImageSource
import app.input.ContentInfoHolder
import app.input.impl.ContentInfoImpl
import app.lambdas.MergedLambda
import app.listenable.ObservableFuture
import app.logging.Logger
import app.platform.PlatformContentInfoBuilder
import app.otp.ProfilePhotoFragment
import app.profile.viewmodels.NetworkStatusViewModel
import app.result.ResultCallback
import app.runnables.TaskRunnable
import app.storage.EventRepository
import app.sync.GuardedWork
import app.transport.DeliveryContext
import app.wrappers.FutureWrappers
import app.zsl.ZslController
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Only onCaptureCompleted and onRequestComplete read kind; every other method casts owner
 * directly.
 */
private class CameraCallbackHandlerLibraryCases(val owner: Any?, val kind: Int) :
    GuardedWork,
    ValueCallback,
    CompleterResolver,
    AsyncTransform,
    ImageAvailableListener,
    ResultCallback,
    CameraEventListener {

    /**
     * The no-argument form pairs DefaultValue.DEFAULT with kind 1, which falls into the else
     * branch of both kind switches.
     */
    constructor() : this(DefaultValue.DEFAULT, 1)

    /**
     * A true receiver starts a wait for one capture result, bounded by the pipeline's timeout. A
     * false or null receiver yields an already completed future holding null.
     */
    override fun letAsync(receiver: Any?): ObservableFuture {
        val flag = receiver as Boolean?
        val pipeline = owner as CapturePipeline
        val future: ObservableFuture
        // A null receiver counts as false here, because the comparison is with true.
        if (flag == true) {
            val timeoutNanos = pipeline.timeoutNanos
            val resultCheck = MergedLambda(12)
            // The conversion truncates, so 1_500_000 ns becomes 1 ms and anything under 1_000_000
            // ns becomes 0 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = CaptureResultWaiter(resultCheck)
            val cameraControl = pipeline.cameraControl
            // The listener is registered before the future is handed out, so no result is missed.
            // TaskRunnable(8) unregisters it on the control's executor once the wait finishes,
            // whether it succeeds or times out.
            cameraControl.addCaptureResultListener(waiter)
            // Removes the listener again once the wait completes
            val removeListener = TaskRunnable(8, cameraControl, waiter)
            val waitFuture = waiter.future
            waitFuture.delegate.addListener(removeListener, cameraControl.executor)
            // TimeoutFuture uses the scheduled executor to stop the wait after timeoutMillis.
            future = FutureWrappers.wrap(
                TimeoutFuture(waitFuture, pipeline.scheduledExecutor, timeoutMillis),
            )
        } else {
            future = ImmediateFutures.immediate(null)
        }
        return future
    }


    override fun onCaptureCompleted(result: ImageSource) {
        when (kind) {
            12 -> {
                val camera = owner as ZslController
                try {
                    // A null image enqueues nothing. An IllegalStateException is logged and
                    // swallowed, so the reader callback never throws.
                    result.acquireLatestImage()?.let { proxy ->
                        val imageBuffer = camera.imageBuffer as ImageRingBuffer
                        imageBuffer.enqueue(proxy)
                    }
                } catch (exception: IllegalStateException) {
                    Logger.error(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = ${exception.message}",
                    )
                }
            }
            else -> {
                val camera = owner as ImageTracker
                // Only the count is guarded by the lock; handleImage runs after the lock is
                // released.
                synchronized(camera.lock) {
                    camera.imageCount++
                }
                camera.handleImage(result)
            }
        }
    }

    override fun forwardCallback(event: CameraEvent) {
        (owner as CameraEventListener).forwardCallback(event)
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (owner as CharacteristicsCompat).get(key)
    }

    /**
     * Every delivery context that the event store returns for MergedLambda(1) is passed to the
     * scheduler with 1 and false. The result is always null.
     */
    override fun execute(): Any? {
        val initializer = owner as ScheduledWorkInitializer
        @Suppress("UNCHECKED_CAST")
        val iterator = (
            (initializer.eventStore as EventRepository).query(MergedLambda(1)) as Iterable<DeliveryContext>
        ).iterator()
        while (iterator.hasNext()) {
            initializer.scheduler.schedule(iterator.next(), 1, false)
        }
        return null
    }

    fun commitContent(
        inputContentInfoCompat: ContentInfoHolder,
        flags: Int,
        opts: android.os.Bundle?,
    ): Boolean {
        var bundle = opts
        // On API 25 and above, flag bit 0x01 makes the permission request come first. If that
        // request throws, the failure is logged and false is returned without touching the view.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 0x01) != 0) {
            try {
                (inputContentInfoCompat.impl as ContentInfoImpl).requestPermission()
            } catch (exception: Exception) {
                android.util.Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    exception,
                )
                return false
            }
            val wrapper =
                (inputContentInfoCompat.impl as ContentInfoImpl).getInputContentInfo() as android.os.Parcelable
            // The caller's bundle is copied rather than changed, and a new bundle is created when
            // none was given.
            if (bundle == null) {
                bundle = android.os.Bundle()
            } else {
                bundle = android.os.Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", wrapper)
        }
        val contentInfo = inputContentInfoCompat.impl as ContentInfoImpl
        // The clip holds a single item, the content URI, under the content's description.
        val clipData = android.content.ClipData(
            contentInfo.description,
            android.content.ClipData.Item(contentInfo.getContentUri()),
        )
        // API 31 and above use the platform builder, and older versions the legacy one. Both get
        // the same clip, source 2, link URI and extras.
        val builder: ContentInfoBuilder = if (Build.VERSION.SDK_INT >= 31) {
            PlatformContentInfoBuilder(clipData, 2)
        } else {
            LegacyContentInfoBuilder().apply {
                clip = clipData
                source = 2
            }
        }
        builder.setLinkUri(contentInfo.getLinkUri())
        builder.setExtras(bundle)
        // This returns true only when performReceiveContent returns null.
        return ViewContentHelper.performReceiveContent(
            owner as View,
            builder.build(),
        ) == null
    }

    override fun onRequestComplete(unit: Completer): Any? {
        when (kind) {
            4 -> {
                val camera = owner as CameraControl
                // Kind 4 passes the completer to TaskRunnable(1), so it is completed later on the
                // control's executor rather than here.
                camera.executor.execute(TaskRunnable(1, camera, unit))
                return "updateSessionConfigAsync"
            }
            6 -> {
                val camera = owner as AePreCaptureStep
                camera.cameraControl.focusMetering.triggerAePrecapture(unit)
                // The triggered flag is set only after the AE precapture trigger has been issued
                // with this completer.
                camera.state.triggered = true
                return "AePreCapture"
            }
            7 -> {
                val camera = owner as PostCaptureStep
                camera.captureControl.postCapture.run()
                // Kind 7 runs the post-capture work synchronously and then completes with null.
                unit.set(null)
                return "invokePostCaptureFuture"
            }
            9 -> {
                val camera = owner as CaptureResultWaiter
                // Kind 9 stores the completer so the waiter can complete it when a matching result
                // arrives.
                camera.completer = unit
                return "waitFor3AResult"
            }
            10 -> {
                // Kind 10 wraps the completer in a CompletingCallback and publishes it through the
                // AtomicReference, so the step completes when that callback runs.
                val onScreenFlashUiApplied =
                    CompletingCallback(unit, 1)
                @Suppress("UNCHECKED_CAST")
                (owner as java.util.concurrent.atomic.AtomicReference<Any?>).set(
                    onScreenFlashUiApplied,
                )
                return "OnScreenFlashUiApplied"
            }
            11 -> {
                val camera = owner as AePrecaptureTrigger
                // Kind 11 hands the completer to TaskRunnable(9) on the trigger's executor.
                camera.executor.execute(TaskRunnable(9, camera, unit))
                return "triggerAePrecapture"
            }
            else -> {
                // Any other kind treats owner as a RequestCompleteListener, and the label includes
                // that listener's string form.
                val camera = owner as RequestCompleteListener
                camera.completer = unit
                return "RequestCompleteListener[$camera]"
            }
        }
    }
}
