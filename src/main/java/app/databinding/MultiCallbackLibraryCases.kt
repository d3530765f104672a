// Library-internal members of MultiCallback (CameraX, Glide, Compose text selection, Firebase
// components, Tasks), moved here unchanged. This file stays out of the build.
package app.databinding

/**
 * Each member below casts the shared target field to the type its case needs, so it works only on
 * an instance whose constructor stored a matching target; each constructor shown also sets kind to
 * its own number.
 */
private fun multiCallbackLibraryCases() {
    // Imports of the library members:
/*
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import cameracompat.CharacteristicsCompat
import capture.CaptureSessionController
import capture.StateUtils
import common.Preconditions
import common.TaskResults
import component.Component
import component.ComponentConfig
import component.ComponentState
import connection.ConnectionMonitor
import dynamicrange.DynamicRangeDefaults
import dynamicrange.DynamicRangeProfilesWrapper
import encoding.EncodeOptions
import encoding.Encoder
import factory.ComponentFactory
import focus.FocusRequester
import forgotpassword.ForgotPasswordViewModel
import futures.ResultCallback
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import log.CameraLogger
import network.ConnectivityChecker
import pool.ArrayPool
import providers.InstanceProvider
import quirks.QuirkList
import selectionadjust.SelectionAdjustment
import store.DataStore
import tasks.Task
import tasks.TaskContinuation
import textfield.HandleState
import textfield.TextFieldState
import textinput.TextValue
import textrange.TextRanges
import textselection.TextSelectionManager
import time.TimeSource
*/
    // Interfaces: TaskContinuation, ResultCallback, InstanceProvider, LoaderFactory, AssetFetcherFactory, Encoder, ConnectivityChecker
    constructor(quirks: QuirkList) {
        kind = 24
        // The cast to a nullable type lets target hold null if the quirk list returns nothing for
        // that quirk class.
        target = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    constructor() {
        kind = 27
        target = HashMap<Any?, Any?>()
    }
    // Extends a mouse selection only while the manager is enabled, its text is non-empty and its
    // field state has a layout result; otherwise it returns false and leaves the selection
    // untouched. Unlike onStart, it passes false as isStartOfSelection.
    fun onExtend(position: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = target as TextSelectionManager
        if (manager.isEnabled() && manager.getValue().annotatedString.text.length != 0) {
            val state: TextFieldState? = manager.state
            if (state != null && state.getLayoutResult() != null) {
                updateMouseSelection(manager.getValue(), position, false, adjustment)
                return true
            }
        }
        return false
    }

    fun onDragDone() {}
    // Uses the same guard as onExtend, but first requests focus if a focus requester exists, then
    // records where the drag began and marks the selection active before updating from that begin
    // position.
    fun onStart(position: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = target as TextSelectionManager
        if (manager.isEnabled() && manager.getValue().annotatedString.text.length != 0) {
            val state: TextFieldState? = manager.state
            if (state != null && state.getLayoutResult() != null) {
                val focusRequester: FocusRequester? = manager.focusRequester
                if (focusRequester != null) {
                    focusRequester.requestFocus()
                }
                manager.dragBeginPosition = position
                // Resetting to -1 keeps a raw drag offset from an earlier drag from carrying into
                // this one.
                manager.previousRawDragOffset = -1
                manager.setSelectionActive(true)
                updateMouseSelection(manager.getValue(), manager.dragBeginPosition, true, adjustment)
                return true
            }
        }
        return false
    }

    // Builds a new Component from the factory's four stores, config, state and time source; the
    // constructor takes all four stores first, so its argument order differs from the order of the
    // reads.
    override fun get(): Any {
        // Reading the static field makes sure the component class is initialised first.
        val defaultComponent = Component.DEFAULT
        val factory = target as ComponentFactory
        val firstStore = factory.firstStore as DataStore
        val config = factory.config as ComponentConfig
        val state = factory.state as ComponentState
        val secondStore = factory.secondStore as DataStore
        val thirdStore = factory.thirdStore as DataStore
        val fourthStore = factory.fourthStore as DataStore
        val timeSource = factory.timeSource as TimeSource
        return Component(firstStore, secondStore, thirdStore, fourthStore, config, state, timeSource)
    }

    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    // Reports whatever the ConnectionMonitor held in target says about being online.
    override fun isConnected(): Boolean {
        return (target as ConnectionMonitor).isOnline()
    }

    // Copies the input stream into the file through a 65536-byte buffer borrowed from the array
    // pool. It returns true only when every chunk was written and the stream closed without an
    // IOException.
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 only at the end of the stream; any other count, including 0, is
                // written as is.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed close count as a failed encode, since success
            // is set only after it.
            output.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so a failure is logged only when that level is enabled for the
            // tag; otherwise it is swallowed and shows only as the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                    // Closing failures are ignored.
                }
            }
            // Returning the buffer in finally hands it back to the pool on both success and
            // failure.
            arrayPool.put(buffer)
        }
        return success
    }

    override fun build(registry: LoaderRegistry): Loader {
        return AssetLoader(0, target as AssetManager, this)
    }

    // Asks the manager for the selection that results from position, then shows a cursor handle
    // when that range is collapsed (start equals end) and selection handles otherwise; for
    // example, a click that leaves start and end at offset 5 gives Cursor.
    fun updateMouseSelection(value: TextValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val newSelection = TextSelectionManager.updateSelection(
            target as TextSelectionManager, value, position, isStartOfSelection, false, adjustment, false
        )
        val handleState = if (TextRanges.isCollapsed(newSelection)) HandleState.Cursor else HandleState.Selection
        (target as TextSelectionManager).setHandleState(handleState)
    }

    // Under the controller's lock the session is always stopped. It is closed only when the
    // state's ordinal is 3, 5 or 6 and the failure is not a cancellation; otherwise it is left
    // stopped but not closed.
    override fun onFailure(t: Throwable) {
        synchronized((target as CaptureSessionController).lock) {
            (target as CaptureSessionController).synchronizedSession.stop()
            val state = StateUtils.ordinal((target as CaptureSessionController).state)
            if ((state == 3 || state == 5 || state == 6) && t !is CancellationException) {
                CameraLogger.error(
                    "CaptureSession",
                    "Opening session with fail " + StateUtils.name((target as CaptureSessionController).state),
                    t
                )
                (target as CaptureSessionController).finishClose()
            }
        }
    }
    // The cast only checks that the result is a Void or null; nothing else happens on success.
    override fun onSuccess(result: Any?) {
        result as Void?
    }

    // Ignores the task and returns a completed result holding a new list copied from target, so
    // later changes to target do not reach the returned list.
    override fun then(task: Task): Any? {
        val list = ArrayList<Any?>()
        list.addAll(target as Collection<Any?>)
        return TaskResults.forResult(list)
    }

    companion object {
        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CharacteristicsCompat): MultiCallback {
            // Below API 33, or when the characteristics report no dynamic range profiles, this
            // returns DynamicRangeDefaults.DEFAULT. Otherwise it wraps the profiles in a new
            // instance of kind 22; on API 32, for example, it returns the default without reading
            // the characteristics.
            val sdkInt = Build.VERSION.SDK_INT
            var result: MultiCallback? = null
            if (sdkInt >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    // This check passes here, since the branch runs only when sdkInt is at least
                    // 33.
                    Preconditions.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on " +
                            "API 33 or higher.",
                        sdkInt >= 33,
                    )
                    result = MultiCallback(DynamicRangeProfilesWrapper(profiles), 22)
                }
            }
            return result ?: DynamicRangeDefaults.DEFAULT
        }
    }
}
