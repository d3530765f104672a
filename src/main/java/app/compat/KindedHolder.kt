/*
 * Bundles many unrelated callback and provider roles into one class that picks its behaviour from
 * the method called and from the object held in target. The constructors fix kind and fill target:
 * one builds a table of arc segments, one wraps a ContentInfo, one creates a library object chosen
 * by kind, and the rest store what they are given. Each interface method casts target to the one
 * type it needs, so a holder works only for the methods that match what it was built with; any
 * other method fails with a ClassCastException. The analytics methods share state through the
 * prefs of an AppContext. resumeSession and checkForeground mark a session pending once it has
 * expired. startSession then writes the session id, logs the session events and clears that
 * pending flag. kind is read only by the kind-taking constructor, by toString and by get.
 */
package app.compat

import android.app.ActivityManager
import android.app.Application
import app.di2.AppModule
import app.di2.ServiceComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import android.content.ClipData
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import coil.memory.MemoryCache
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.analytics.AnalyticsFlags
import app.analytics2.AppContext
import app.analytics.BaseRefreshBinding
import app.base.ComponentBase
import app.binding.ChangeRegistry
import app.callbacks.KindedCallback
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import app.curves.ArcSegment
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.engine.Resource
import androidx.core.content.ContextCompat
import app.detection.FaceDetectionRequest
import com.google.android.gms.tasks.OnFailureListener
import app.forms.DynamicFieldState
import coil.memory.MemoryCache.Value
import app.cache.StrongMemoryCache
import app.imagecache.WeakCache
import app.insets.InsetsHolder
import app.keyinput.KeyComparisons
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper
import app.keymapping.KeyCommandMapper
import app.keymapping.MappedKeyCodes
import app.keys.KeyCodes
import app.lists.DiffList
import androidx.camera.core.Logger
import com.bumptech.glide.load.Options
import androidx.camera.view.PreviewViewImplementation
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewStreamStateObserver
import androidx.camera.view.SurfaceViewImplementation
import androidx.camera.view.TextureViewImplementation
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import com.google.gson.internal.ObjectConstructor
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.serialization.descriptors.SerialDescriptor
import app.shared.CacheKey
import app.shared.LogChannel
import app.common.BitmapSizes
import androidx.camera.core.impl.utils.Threads
import app.textinput.TextChangeListener
import app.textunit.TextUnitBits
import app.textunit.TextUnitTypes
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.viewcompat.ContentInfoSource
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class KindedHolder : StrongMemoryCache, TextChangeListener, ResourceTranscoder<Bitmap, BitmapDrawable>,
    OnApplyWindowInsetsListener, ObjectConstructor<Any?>, SurfaceProvider, ListUpdateCallback, ContentInfoSource,
    KeyCommandMapper, OnFailureListener, ComponentSupplier {
    /**
     * Fixed at construction: 10 for the arc table, 21 for a ContentInfo, 25 from ofCollectionInfo,
     * otherwise the caller's value.
     */
    @JvmField
    val kind: Int

    /**
     * The single wrapped object that every method casts. It stays null after the (kind, flag)
     * constructor until something assigns it.
     */
    @JvmField
    var target: Any? = null

    /**
     * times holds n+1 knots, which gives n segments; points[i] holds the coordinates at knot i,
     * read as x,y pairs. For example, three times give two segments, and four floats per point
     * give two pairs per segment.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        this.kind = 10
        val segmentCount = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        // lastMode keeps the last 1 or 2 chosen so that input mode 3 can flip it. Input modes [3,
        // 3, 1, 3] give segment modes 2, 1, 1, 2. Input 0 gives 3 without touching lastMode. An
        // unlisted value keeps the previous segment's mode.
        var lastMode = 1
        var mode = 1
        for (index in 0 until segmentCount) {
            // Translate the requested arc mode into the segment mode; mode 3 alternates between 1 and 2
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            // Only the starting point's length sets the pair count, so the next point must hold at
            // least as many floats.
            val start = points[index]
            val half = start.size / 2
            val pairCount = start.size % 2 + half
            val segments = arrayOfNulls<ArcSegment>(pairCount)
            for (pair in 0 until pairCount) {
                // Pair p reads from[2p], from[2p+1] and to[2p], to[2p+1]; pair 1 uses indices 2
                // and 3 of both points.
                val offset = pair * 2
                val from = points[index]
                val to = points[index + 1]
                segments[pair] = ArcSegment(
                    mode, times[index], times[index + 1], from[offset], from[offset + 1], to[offset], to[offset + 1]
                )
            }
            arcs[index] = segments
        }
        // target becomes an array indexed first by segment, then by coordinate pair.
        this.target = arcs
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores both values as given, with no check that target fits the methods later called.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 21 is what toString and the ContentInfo getters pair with.
     */
    constructor(info: ContentInfo) {
        this.kind = 21
        this.target = info
    }

    /**
     * Kind 16's map is the one getCached reads, and kind 4's quirk is what jpegLength tests for
     * null. Every kind not listed gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // DeviceQuirks.get yields null when the device does not have the quirk, which
                // jpegLength treats as "use the full length".
                this.target = DeviceQuirks.get(LargeJpegImageQuirk::class.java)
            }
            12 -> {
                // The on-device Latin text recognizer from ML Kit.
                this.target = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            }
            16 -> {
                this.target = ConcurrentHashMap<Any, Any>(16)
            }
            26 -> {
                // OkHttp's default pool: up to 5 idle connections, each kept for 5 minutes.
                val pool = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
                this.target = pool
            }
            else -> {
                this.target = HashSet<Any>()
            }
        }
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var cachedInstance: KindedHolder? = null

        /**
         * Wraps a non-hierarchical CollectionInfo under kind 25.
         */
        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): KindedHolder {
            return KindedHolder(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                25
            )
        }
    }

    /**
     * Records a new session for the AppContext owned by the BaseRefreshBinding in target. It
     * returns early while the app is not enabled, which leaves sessionPending untouched so a later
     * resumeSession can try again.
     */
    fun startSession(fromBackground: Boolean, timestamp: Long) {
        val component = target as BaseRefreshBinding
        component.checkOnWorkerThread()
        val app = component.owner as AppContext
        if (!app.isEnabled()) {
            return
        }
        val prefs = app.prefs
        AppContext.checkStore(prefs)
        prefs.lastActivityTime.set(timestamp)
        // elapsedRealtime is the monotonic clock, logged next to the wall-clock timestamp used for
        // everything else.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = app.log
        AppContext.checkService(log)
        log.verbose.logOne(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds; 5000 ms gives 5, and 5999 ms also
        // gives 5.
        val sessionId = timestamp / 1000L
        val events = app.events
        AppContext.checkComponent(events)
        events.setUserProperty(timestamp, sessionId, "auto", "_sid")
        val prefs2 = app.prefs
        AppContext.checkStore(prefs2)
        // Cleared only after the _sid property is set, so an early cast or check failure above
        // leaves the session still pending.
        prefs2.sessionPending.set(false)
        val params = Bundle()
        params.putLong("_sid", sessionId)
        // _aib is added only when the flag is on and the session began from the background.
        if (app.config.isFlagEnabled(null, AnalyticsFlags.backgroundSessionFlag) && fromBackground) {
            params.putLong("_aib", 1L)
        }
        val events2 = app.events
        AppContext.checkComponent(events2)
        events2.logEvent(timestamp, params, "auto", "_s")
        // A session source is reported as a separate _ssr event carrying _ffr, and only when the
        // stored source is non-empty.
        if (app.config.isFlagEnabled(null, AnalyticsFlags.sessionSourceFlag)) {
            val prefs3 = app.prefs
            AppContext.checkStore(prefs3)
            val source = prefs3.sessionSource.get()
            if (!TextUtils.isEmpty(source)) {
                val sourceParams = Bundle()
                sourceParams.putString("_ffr", source)
                val events3 = app.events
                AppContext.checkComponent(events3)
                events3.logEvent(timestamp, sourceParams, "auto", "_ssr")
            }
        }
    }

    /**
     * True once storeEventUri has saved a positive timestamp.
     */
    fun hasCachedUri(): Boolean {
        val prefs = (target as AppContext).prefs
        AppContext.checkStore(prefs)
        return prefs.cachedUriTime.get() > 0L
    }

    /**
     * With a stored time of 1000, a current time of 5000 and a TTL flag of 3000, the age is 4000 >
     * 3000, so the result is true. With no cached URI the result is false, whatever the TTL.
     */
    fun isCachedUriExpired(): Boolean {
        if (!hasCachedUri()) {
            return false
        }
        val app = target as AppContext
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = app.prefs
        AppContext.checkStore(prefs)
        val age = currentTimeMillis - prefs.cachedUriTime.get()
        val ttlFlag = AnalyticsFlags.cachedUriTtl
        return age > app.config.getFlagLong(null, ttlFlag)
    }

    /**
     * Valid only for holders built around a ContentInfo.
     */
    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Reads the field's current text from state.input rather than from editable, then updates
     * hasInput, validity, the stored value and the empty flag.
     */
    override fun afterTextChanged(editable: Editable) {
        val state = target as DynamicFieldState
        val input = state.input
        val text = input.value as String?
        val hasInput = state.hasInput
        if (text != null && text.length != 0) {
            hasInput.set(true)
        } else {
            state.setError("")
            hasInput.set(false)
        }
        state.setError("")
        val definition = state.definition as DynamicView?
        val valid: Boolean
        // The field is invalid if there is no definition, or if it is mandatory and empty. An
        // optional empty field, or a filled one, goes on to the regex check.
        if (definition != null && (!definition.mandatory || text != null && text.length != 0)) {
            val regex = (state.definition as DynamicView?)?.regex
            if (regex != null && regex.length != 0) {
                val pattern = (state.definition as DynamicView?)?.regex
                // Regex.matches needs the whole text to match. With a null text the result is
                // null, which counts as valid.
                val matches: Boolean? = if (pattern != null && text != null) Regex(pattern).matches(text) else null
                valid = matches ?: true
            } else {
                valid = true
            }
        } else {
            valid = false
        }
        val validOrEmpty: androidx.lifecycle.MutableLiveData<Boolean> = state.isValidOrEmpty
        val isValid: androidx.lifecycle.MutableLiveData<Boolean> = state.isValid
        if (valid) {
            // Text that is not a number or overflows Int becomes 0. For example, text "12" with
            // amount 5 and regex \d+ stores "60".
            val number = text?.toIntOrNull() ?: 0
            val amount = (state.definition as DynamicView?)?.amount ?: 0
            val values = state.values
            // Numeric fields with an amount store the multiplied value instead of the raw input
            if (amount != 0 && (state.definition as DynamicView?)?.regex == "\\d+") {
                val key = (state.definition as DynamicView?)?.key
                if (key != null && key.length != 0) {
                    val fieldKey = (state.definition as DynamicView?)?.key
                    values.put(fieldKey!!, (number * amount).toString())
                }
            } else {
                val key = (state.definition as DynamicView?)?.key
                if (key != null && key.length != 0) {
                    val fieldKey = (state.definition as DynamicView?)?.key
                    val current = input.value as String?
                    values.put(fieldKey!!, current ?: "")
                }
            }
            val result = java.lang.Boolean.TRUE
            isValid.setValue(result)
            validOrEmpty.setValue(result)
        } else {
            isValid.setValue(java.lang.Boolean.FALSE)
            validOrEmpty.setValue(text == null || text.length == 0)
        }
        // isEmpty is set to null when the input value itself is null.
        state.isEmpty.setValue(text?.isEmpty())
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Lookups always miss here; only set passes data on to the WeakCache.
     */
    override fun get(key: MemoryCache.Key): Value? {
        return null
    }

    /**
     * Passes the bitmap to the WeakCache in target together with the bitmap's allocation size.
     */
    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        val bitmapSize = BitmapSizes.allocationSize(bitmap)
        (target as WeakCache).put(key, bitmap, extras, bitmapSize)
    }

    /**
     * The four ListUpdateCallback methods notify the DiffList's listeners with codes 1 changed, 2
     * inserted, 3 moved and 4 removed. Each call carries a changes record built from the positions
     * and a count.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val list = this.target as DiffList<*>
        val registry = list.listeners
        registry.notifyCallbacks(list, 1, ChangeRegistry.changes(position, 0, count))
    }

    /**
     * Stores the bottom, left and right system-window insets, then applies them once all three are
     * set. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.systemWindowInsetBottom
        val holder = this.target as InsetsHolder
        holder.bottomInset = bottom
        holder.leftInset = insets.systemWindowInsetLeft
        holder.rightInset = insets.systemWindowInsetRight
        holder.applyInsets()
        return insets
    }

    /**
     * For a move, the record carries from and to positions with a count of 1.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val list = this.target as DiffList<*>
        val registry = list.listeners
        registry.notifyCallbacks(list, 3, ChangeRegistry.changes(fromPosition, toPosition, 1))
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun onInserted(position: Int, count: Int) {
        val list = this.target as DiffList<*>
        val registry = list.listeners
        registry.notifyCallbacks(list, 2, ChangeRegistry.changes(position, 0, count))
    }

    // Maps a key event to a key command code; 0 means no command
    override fun map(event: KeyEvent): Int {
        @Suppress("UNCHECKED_CAST")
        val shortcutModifier = this.target as (KeyEventWrapper) -> Boolean
        // The predicate in target decides whether the shortcut modifier is held for this event.
        val isShortcut = shortcutModifier(KeyEventWrapper(event))
        var command = 0
        // Only shortcut together with Shift skips this block; that case reaches the Z check at the
        // end.
        if (!isShortcut || !event.isShiftPressed) {
            if (shortcutModifier(KeyEventWrapper(event))) {
                val key = KeyCodes.keyOf(event.keyCode)
                if (KeyComparisons.same(key, MappedKeyCodes.keyC) || KeyComparisons.same(key, MappedKeyCodes.insert)) {
                    // Shortcut with C or Insert gives the same code as the copy key.
                    return 17
                }
                // Shortcut with V falls through to the shared return of 18. Y gives 47, and Z
                // gives 46.
                if (!KeyComparisons.same(key, MappedKeyCodes.keyV)) {
                    if (KeyComparisons.same(key, MappedKeyCodes.keyX)) {
                        return 19
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.keyA)) {
                        return 26
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.keyY)) {
                        return 47
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.keyZ)) {
                        command = 46
                    }
                    return command
                }
            } else {
                // Ctrl without the shortcut modifier maps to nothing.
                if (event.isCtrlPressed) {
                    return command
                }
                // With Shift, each navigation key maps to its own shifted code, and Shift with
                // Insert falls through to 18.
                if (event.isShiftPressed) {
                    val key = KeyCodes.keyOf(event.keyCode)
                    if (KeyComparisons.same(key, MappedKeyCodes.directionLeft)) {
                        return 27
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.directionRight)) {
                        return 28
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.directionUp)) {
                        return 29
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.directionDown)) {
                        return 30
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.pageUp)) {
                        return 31
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.pageDown)) {
                        return 32
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.moveHome)) {
                        return 39
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.moveEnd)) {
                        return 40
                    }
                    if (!KeyComparisons.same(key, MappedKeyCodes.insert)) {
                        return command
                    }
                } else {
                    // With no modifier, keys map directly. Enter gives 44, Tab 45, Backspace 20
                    // and Delete 21; copy and cut share codes with shortcut C and X.
                    val key = KeyCodes.keyOf(event.keyCode)
                    if (KeyComparisons.same(key, MappedKeyCodes.directionLeft)) {
                        return 1
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.directionRight)) {
                        return 2
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.directionUp)) {
                        return 11
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.directionDown)) {
                        return 12
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.pageUp)) {
                        return 13
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.pageDown)) {
                        return 14
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.moveHome)) {
                        return 7
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.moveEnd)) {
                        return 8
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.enter)) {
                        return 44
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.backspace)) {
                        return 20
                    }
                    if (KeyComparisons.same(key, MappedKeyCodes.delete)) {
                        return 21
                    }
                    // The paste key falls through to 18.
                    if (!KeyComparisons.same(key, MappedKeyCodes.paste)) {
                        if (KeyComparisons.same(key, MappedKeyCodes.cut)) {
                            return 19
                        }
                        if (KeyComparisons.same(key, MappedKeyCodes.copy)) {
                            return 17
                        }
                        if (KeyComparisons.same(key, MappedKeyCodes.tab)) {
                            command = 45
                        }
                        return command
                    }
                }
            }
            // Reached for shortcut with V, Shift with Insert, and the paste key.
            return 18
        }
        // With both shortcut and Shift, only Z maps, and it gets 47, the same code as shortcut
        // with Y.
        if (!KeyComparisons.same(KeyCodes.keyOf(event.keyCode), MappedKeyCodes.keyZ)) {
            return command
        }
        return 47
    }

    override fun onRemoved(position: Int, count: Int) {
        val list = this.target as DiffList<*>
        val registry = list.listeners
        registry.notifyCallbacks(list, 4, ChangeRegistry.changes(position, 0, count))
    }

    /**
     * Re-posts itself on the main executor when called from another thread and returns, so
     * everything below runs on the main thread.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        if (!Threads.isMainThread()) {
            ContextCompat.getMainExecutor((target as PreviewView).context).execute { onSurfaceRequested(request) }
            return
        }
        Logger.d("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (target as PreviewView).cameraInfo = camera.cameraInfo()
        val meteringFactory = (target as PreviewView).meteringFactory
        val sensorRect = camera.control().sensorRect()
        Rational(sensorRect.width(), sensorRect.height())
        // The sensor rectangle is written while holding the metering factory's monitor.
        synchronized(meteringFactory) {
            meteringFactory.sensorRect = sensorRect
        }
        // The transform listener runs on the main executor and gets a callback of kind 4 holding
        // the camera and the request.
        request.setTransformListener(
            ContextCompat.getMainExecutor((target as PreviewView).context),
            KindedCallback(4, this, camera, request)
        )
        val layout = target as PreviewView
        val current = layout.implementation
        val mode = layout.mode
        // The current implementation is kept only when it is a SurfaceViewImplementation and the request
        // does not need a TextureView. Otherwise a new one is built.
        if (current !is SurfaceViewImplementation || PreviewView.needsTextureView(request, mode)) {
            val owner = target as PreviewView
            val implementation: PreviewViewImplementation
            // A fresh TextureViewImplementation is set to not detached and given an empty frame
            // reference before it is installed.
            if (PreviewView.needsTextureView(request, owner.mode)) {
                val textureView = TextureViewImplementation(owner, owner.transform)
                implementation = textureView
                textureView.detached = false
                textureView.nextFrame = AtomicReference()
            } else {
                implementation = SurfaceViewImplementation(owner, owner.transform)
            }
            owner.implementation = implementation
        }
        // Built after the implementation is chosen, so the observer watches the one actually in
        // use.
        val observer = PreviewStreamStateObserver(
            camera.cameraInfo(),
            (target as PreviewView).streamStates,
            (target as PreviewView).implementation
        )
        (target as PreviewView).activeObserver.set(observer)
        camera.state().observe(ContextCompat.getMainExecutor((target as PreviewView).context), observer)
        (target as PreviewView).implementation.attach(request, KindedCallback(5, this, observer, camera))
        // Adding a view that already has a parent throws, so the overlay is added only when it is
        // not already a child.
        if ((target as PreviewView).indexOfChild((target as PreviewView).overlayView) == -1) {
            (target as PreviewView).addView((target as PreviewView).overlayView)
        }
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Wraps the bitmap resource lazily, using the Resources held in target.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
        return LazyBitmapDrawableResource.obtain(target as Resources, resource)
    }

    /**
     * Both writers append to the Parcel held in target.
     */
    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as a byte (0 unspecified, 1 and 2 for the two known types) followed by the value
    fun writeTextUnit(unit: Long) {
        val type = TextUnitBits.rawType(unit)
        val unspecified = TextUnitTypes.isSame(type, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        // An unspecified unit writes only the byte 0 with no float, so a reader must read a float
        // only after a non-zero code.
        writeByte(code.toByte())
        if (!TextUnitTypes.isSame(TextUnitBits.rawType(unit), 0L)) {
            writeFloat(TextUnitBits.value(unit))
        }
    }

    /**
     * Two-level lookup in the map made by kind 16. It returns null when either the descriptor or
     * the key is absent.
     */
    fun getCached(descriptor: SerialDescriptor, key: CacheKey): Any? {
        @Suppress("UNCHECKED_CAST")
        val cache = target as ConcurrentHashMap<SerialDescriptor, Map<CacheKey, Any>>
        val entries = cache[descriptor]
        return entries?.get(key)
    }

    /**
     * Applies only when the quirk object exists and one of three things holds: the device is a
     * listed Samsung model, LargeJpegImageQuirk.b() is true, or the data exceeds 10,000,000 bytes.
     * It then returns the length up to and including the end-of-image marker; otherwise it returns
     * the full array length.
     */
    fun jpegLength(bytes: ByteArray): Int {
        if ((target as LargeJpegImageQuirk?) != null && (
                "Samsung".equals(Build.BRAND, ignoreCase = true) &&
                    LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) ||
                    LargeJpegImageQuirk.b() ||
                    bytes.size > 10000000
                )
        ) {
            var end = -1
            // Starts past the 2-byte start-of-image marker.
            var offset = 2
            search@ while (offset + 4 <= bytes.size) {
                val marker = bytes[offset]
                // A byte that is not 0xFF ends the walk with end still -1, so the full length is
                // returned.
                if (marker != 0xFF.toByte()) {
                    break
                }
                var index = offset + 2
                // The 16-bit big-endian segment length counts its own two bytes. A length of 16 at
                // offset 2 moves the next marker to 2 + 16 + 2 = 20.
                val segmentLength = ((bytes[index].toInt() and 0xFF) shl 8) or (bytes[offset + 3].toInt() and 0xFF)
                if (marker == 0xFF.toByte() && bytes[offset + 1] == 0xDA.toByte()) {
                    // Start of scan: look for the end-of-image marker
                    while (true) {
                        // The end is set two past the 0xFF of 0xFFD9, so the marker is kept. If no
                        // marker is found before the data runs out, the full length is returned.
                        val next = index + 2
                        if (next > bytes.size) {
                            break@search
                        }
                        if (bytes[index] == 0xFF.toByte() && bytes[index + 1] == 0xD9.toByte()) {
                            end = next
                            break@search
                        }
                        index++
                    }
                }
                offset += segmentLength + 2
            }
            return if (end == -1) bytes.size else end
        }
        return bytes.size
    }

    /**
     * Sends the detach notice and clears any animation before removal. When no child exists at
     * index, removeViewAt is still called.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val childView = recyclerView.getChildAt(index)
        if (childView != null) {
            recyclerView.onChildDetachedFromWindow(childView)
            childView.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 21 prints its wrapped ContentInfo; other kinds use the default form.
            21 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Kind 19 (target = the Application) builds the singleton component for
     * ApplicationComponentManager, which calls this once and keeps the result.
     */
    override fun get(): Any {
        if (kind == 19) {
            val application = target as Application
            return ServiceComponent(ApplicationContextModule(application), AppModule())
        }
        // Any other kind throws.
        throw UnsupportedOperationException("kind $kind")
    }

    /**
     * target must be a no-argument Constructor. An InvocationTargetException is unwrapped so the
     * constructor's own exception becomes the cause.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Once the session has expired, marks it pending. It starts a new session at once only when
     * the process reports foreground importance (100). Otherwise the pending flag waits for
     * resumeSession.
     */
    fun checkForeground() {
        val component = target as BaseRefreshBinding
        component.checkOnWorkerThread()
        val app = component.owner as AppContext
        val prefs = app.prefs
        AppContext.checkStore(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val prefs2 = app.prefs
            AppContext.checkStore(prefs2)
            prefs2.sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val log = app.log
                AppContext.checkService(log)
                log.verbose.log("Detected application was in foreground")
                startSession(false, System.currentTimeMillis())
            }
        }
    }

    /**
     * Level 1 is debug, 2 the error family, 4 verbose and 5 the warn family; any other level is
     * info. Within the error and warn families, fromService picks the service channel, not
     * fromClient picks the internal one, and otherwise the plain one is used.
     */
    fun logMessage(level: Int, message: String, args: List<*>, fromService: Boolean, fromClient: Boolean) {
        val component = target as ComponentBase
        val log = (component.owner as AppContext).log
        AppContext.checkService(log)
        val channel: LogChannel = when (level - 1) {
            0 -> log.debug
            1 -> {
                if (fromService) log.serviceError
                else if (!fromClient) log.internalError
                else log.error
            }
            3 -> log.verbose
            4 -> {
                if (fromService) log.serviceWarn
                else if (!fromClient) log.internalWarn
                else log.warn
            }
            else -> log.info
        }

        // The argument order differs per overload. With zero or more than three args, only the
        // message is logged.
        when (args.size) {
            1 -> channel.logOne(args[0], message)
            2 -> channel.logTwo(args[0], message, args[1])
            3 -> channel.logThree(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    // Only stores the event as a URI while the app context is not enabled
    fun storeEventUri(name: String, params: Bundle) {
        val app = target as AppContext
        val scheduler = app.scheduler
        AppContext.checkService(scheduler)
        scheduler.checkOnWorkerThread()
        if (!app.isEnabled()) {
            // Empty params store nothing. Otherwise an empty name becomes path "auto", and name
            // "open" with params {a: "1"} gives "open?a=1".
            val uri = if (params.isEmpty) {
                null
            } else {
                val path = if (name.isEmpty()) "auto" else name
                val builder = Uri.Builder()
                builder.path(path)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                // Saves the URI with the current time, which hasCachedUri and isCachedUriExpired
                // read back.
                val prefs = app.prefs
                AppContext.checkStore(prefs)
                prefs.cachedUri.set(uri)
                AppContext.checkStore(prefs)
                val currentTimeMillis = System.currentTimeMillis()
                prefs.cachedUriTime.set(currentTimeMillis)
            }
        }
    }

    /**
     * Expiry is checked against timestamp before lastActivityTime is overwritten with it. A
     * session then starts whenever the pending flag is set, including one left pending by an
     * earlier call.
     */
    fun resumeSession(fromBackground: Boolean, timestamp: Long) {
        val component = target as BaseRefreshBinding
        component.checkOnWorkerThread()
        component.checkInitialized()
        val app = component.owner as AppContext
        val prefs = app.prefs
        AppContext.checkStore(prefs)
        if (prefs.isSessionExpired(timestamp)) {
            val prefs2 = app.prefs
            AppContext.checkStore(prefs2)
            prefs2.sessionPending.set(true)
            if (app.config.isFlagEnabled(null, AnalyticsFlags.resetOnNewSession)) {
                app.sessionTracker().restart()
            }
        }
        val prefs3 = app.prefs
        AppContext.checkStore(prefs3)
        prefs3.lastActivityTime.set(timestamp)
        val prefs4 = app.prefs
        AppContext.checkStore(prefs4)
        if (prefs4.sessionPending.get()) {
            startSession(fromBackground, timestamp)
        }
    }

    /**
     * Logs the failure, wakes any threads waiting on the request's lock when it is blocking, then
     * clears processing.
     */
    override fun onFailure(e: Exception) {
        Log.e("FaceDetectionProcessor", "Face detection failed $e")
        val request = target as FaceDetectionRequest
        if (request.blocking) {
            // notifyAll must be called while holding the monitor, or it throws
            // IllegalMonitorStateException.
            synchronized(request.lock) {
                ((target as FaceDetectionRequest).lock as java.lang.Object).notifyAll()
            }
        }
        (target as FaceDetectionRequest).processing = false
    }
}
