/*
 * Picks one task body by taskType and runs it on target, firstArg and secondArg, whose types
 * depend on that number: each branch casts them to the classes it needs, so a mismatched pair
 * throws ClassCastException at once. Most branches forward the three values to one call. Branches
 * 1, 5, 11 and 13 hold their own logic: a personalization log, a preview surface request, an emoji
 * font load and a screen flash. There is no branch 7, so 7 and every value above 14 reach the else
 * branch.
 */
package app.task

// Library-internal branches moved unchanged out of TaskRunnable.kt. R8 had merged runnables of
// LiveData, Firebase Remote Config personalization, CameraX, Fragment animations, AppsFlyer and
// EmojiCompat into that one class; only library code creates them with these task types.
// This file is kept out of the build (not listed in build/sources.txt).

import analytics.EventLogger
import analytics.EventLoggerImpl
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import camera.CaptureController
import camera.RequestListener
import camera.ScreenFlashTask
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1lSDK
import common.PersonalizationHandler
import common.SurfaceListener
import configs.ConfigFetchResult
import control.ControlState
import core.PreviewRequest
import emoji.EmojiLoader
import emojisupport.FontConfigFactory
import emojisupport.LoadListener
import flash.ScreenFlashListener
import fontloader.FontLoader
import fontloader.FontLoaderImpl
import fontloader.LoaderCallback
import future.ResultCompleter
import log.StateCollector
import observable.ObservableHolder
import pipeline.PipelineStage
import pipeline.PipelineState
import preview.SurfaceViewImpl
import providers.ConfigSource
import request.PendingRequest
import session.SessionStateCallback
import viewmodel.ViewModelProviderImpl
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

private fun taskRunnableLibraryCases(taskType: Int, target: Any?, firstArg: Any?, secondArg: Any?) {
        when (taskType) {
            0 -> {
                val liveData: androidx.lifecycle.E_2 = (target as ObservableHolder).data as androidx.lifecycle.H_2
                // The old observer is optional; i is called only when one was passed, while f
                // always gets the second value, even null.
                val oldObserver = firstArg as ObserverAdapter?
                if (oldObserver != null) {
                    liveData.i(oldObserver)
                }
                val newObserver = secondArg as ObserverAdapter?
                liveData.f(newObserver)
            }
            1 -> {
                // Each return@run leaves only this block; nothing follows the when, so it ends the
                // task.
                run {
                    val self = target as PersonalizationHandler
                    val key = firstArg as String
                    val config = secondArg as ConfigFetchResult
                    val envProvider = self.personalization
                    val impl = envProvider.b as ConfigSource
                    val analytics = impl.get() as EventLogger?
                    if (analytics == null) return@run

                    val armSettings = config.personalizationMetadata
                    if (armSettings.length() < 1) return@run
                    val info = config.configValues
                    if (info.length() < 1) return@run
                    val armObj = armSettings.optJSONObject(key)
                    if (armObj == null) return@run
                    val id = armObj.optString("choiceId")
                    if (id.isEmpty()) return@run

                    @Suppress("UNCHECKED_CAST")
                    val ids = envProvider.c as MutableMap<Any?, Any?>
                    // The check and the update share one lock, so two runs for the same key and id
                    // log once. Example: ids[key] is "A"; id "A" logs nothing, id "B" stores "B"
                    // and logs both events.
                    synchronized(ids) {
                        if (id == ids[key]) return@run
                        ids[key] = id
                    }

                    val event = android.os.Bundle().apply {
                        putString("arm_key", key)
                        putString("arm_value", info.optString(key))
                        putString("personalization_id", armObj.optString("personalizationId"))
                        // A missing armIndex is sent as -1.
                        putInt("arm_index", armObj.optInt("armIndex", -1))
                        putString("group", armObj.optString("group"))
                    }
                    val loggerImpl = analytics as EventLoggerImpl
                    // The assignment event comes first, then the _fpc event with the choice id.
                    loggerImpl.logEvent("fp", "personalization_assignment", event)

                    val e2 = android.os.Bundle().apply {
                        putString("_fpid", id)
                    }
                    loggerImpl.logEvent("fp", "_fpc", e2)
                }
            }
            2 -> {
                run {
                    val listener = target as PipelineState
                    // Exactly one of the two runnables runs, chosen by enabled at run time.
                    if (listener.enabled) {
                        (firstArg as Runnable).run()
                    } else {
                        (secondArg as Runnable).run()
                    }
                }
            }
            3 -> {
                val impl = target as ViewModelProviderImpl
                val provider = firstArg as PipelineStage
                val entry = secondArg as Map.Entry<*, *>
                impl.handleEntry(provider, entry)
            }
            4 -> {
                run {
                    val listener = target as ControlState
                    // Same shape as branch 2, with the enabled flag of a ControlState.
                    if (listener.enabled) {
                        (firstArg as Runnable).run()
                    } else {
                        (secondArg as Runnable).run()
                    }
                }
            }
            5 -> {
                run {
                    val bridge = target as SurfaceViewImpl
                    val impl = bridge.callback
                    // The earlier request is cleared before either path, so at most one request is
                    // held.
                    impl.clearRequest()
                    // invalidateNext acts once: the else path resets it, so only this request is
                    // refused and the next is taken.
                    if (!impl.invalidateNext) {
                        impl.request = firstArg as PreviewRequest
                        impl.listener = secondArg as SurfaceListener
                        val resolution = impl.request.resolution
                        impl.resolution = resolution
                        impl.surfaceProvided = false
                        // When no surface can be given yet, the holder is fixed to the requested
                        // size; the log says the code then waits for a new surface.
                        if (!impl.tryProvideSurface()) {
                            StateCollector.debug(
                                "SurfaceViewImpl",
                                "Wait for new Surface creation."
                            )
                            impl.owner.surfaceView.getHolder().setFixedSize(resolution.width, resolution.height)
                        }
                    } else {
                        // A refused request is cancelled and its completer completed with null, so
                        // whoever waits on it is released.
                        impl.invalidateNext = false
                        (firstArg as PreviewRequest).cancel()
                        (firstArg as PreviewRequest).completer.complete(null)
                    }
                }
            }
            6 -> {
                val parent = target as android.view.ViewGroup
                val child = firstArg as android.view.View
                val del = secondArg as androidx.fragment.app.d_2
                // endViewTransition runs before the follow-up call on del.
                parent.endViewTransition(child)
                val kadaEnv = del.c
                (kadaEnv.b as androidx.fragment.app.k0_2).c(del)
            }
            8 -> {
                val configFetch = target as AFb1rSDK
                val appContext = firstArg as Context
                val args = secondArg as Intent
                AFb1rSDK.a(configFetch, appContext, args)
            }
            9 -> {
                val caller = target as AFd1bSDK
                val target2 = firstArg as Throwable
                val reqBody = secondArg as String
                AFd1bSDK.d(caller, target2, reqBody)
            }
            10 -> {
                val param = target as AFi1cSDK
                val threadPool = firstArg as AFi1lSDK
                val cmd = secondArg as Runnable
                AFi1cSDK.a(param, threadPool, cmd)
            }
            11 -> {
                run {
                    val common = target as EmojiLoader
                    val runIt = firstArg as LoadListener
                    val threadPoolExec = secondArg as ThreadPoolExecutor
                    try {
                        // A missing font config throws into the catch below, so it reaches
                        // onFailed like any load failure.
                        val internalProvider = FontConfigFactory.create(common.context)
                            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                        val provider = internalProvider.b as FontLoader as FontLoaderImpl
                        // The executor is set under the provider's lock before load starts, so the
                        // load finds it.
                        synchronized(provider.lock) {
                            provider.executor = threadPoolExec
                        }
                        (internalProvider.b as FontLoader).load(LoaderCallback(runIt, threadPoolExec))
                    } catch (t: Throwable) {
                        // On any failure the listener hears of it and the pool is shut down,
                        // because no load will use it.
                        runIt.onFailed(t)
                        threadPoolExec.shutdown()
                    }
                }
            }
            12 -> {
                run {
                    val holder = target as CaptureController
                    val internalHolder = holder.registry
                    val listener = secondArg as DialogButtonListener?
                    @Suppress("UNCHECKED_CAST")
                    (internalHolder.listeners as HashSet<DialogButtonListener?>).add(listener)
                    @Suppress("UNCHECKED_CAST")
                    (internalHolder.executors as ArrayMap<DialogButtonListener?, Executor?>).put(listener, firstArg as Executor?)
                }
            }
            13 -> {
                run {
                    val self = target as ScreenFlashTask
                    StateCollector.debug(
                        "Camera2CapturePipeline",
                        "ScreenFlashTask#preCapture: invoking applyScreenFlashUi"
                    )
                    // The flash lasts until three seconds from now: at 1,000,000 ms it is
                    // 1,003,000.
                    val durTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3)
                    // The listener is read from the reference when the task runs and may be null.
                    val writer = (firstArg as AtomicReference<*>).get() as ScreenFlashListener?
                    self.screenFlash.applyFlash(durTime, writer)
                    (secondArg as ResultCompleter).complete(null)
                }
            }
            14 -> {
                run {
                    val caller = target as SessionStateCallback
                    // Forwards the session and surface to the wrapped callback.
                    caller.callback.onSurfacePrepared(firstArg as CameraCaptureSession, secondArg as Surface)
                }
            }
            else -> {
                run {
                    // Reached by 7 and by any value outside the listed cases.
                    val caller = target as RequestMonitor
                    val listener = firstArg as RequestListener?
                    Log.d("RequestMonitor", "RequestListener $listener done $caller")
                    @Suppress("UNCHECKED_CAST")
                    (caller.activeRequests as MutableList<PendingRequest?>).remove(secondArg as PendingRequest?)
                }
            }
        }
}
