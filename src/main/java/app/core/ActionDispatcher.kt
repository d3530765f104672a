/*
 * Bundles many unrelated roles into one class: a `kind` number and two untyped slots, `primary`
 * and `secondary`, whose contents are set by whichever constructor built the instance. Each method
 * casts these slots to the types its role expects, so a method used on an instance whose slots
 * hold other types fails at its casts. The roles shown include use-case attach tracking for a
 * camera (kind 3), a two-level bitmap memory cache (kind 4), an operator table for an expression
 * evaluator (kind 24), a work operation's state (kind 29), barcode binarization (kind 22), loader
 * dumps (kind 6), inset handling (kind 18) and an action-mode callback wrapper. The methods
 * onFailure, onSuccess, onApplyWindowInsets and toString switch on `kind` to pick a branch, while
 * the other methods rely on the slot contents alone. Some slots are filled lazily and then reused:
 * the binarized BitMatrix and the CallbackWrapper in `secondary`, and the padding Rect in
 * `primary`.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import android.view.Menu
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ProcessingException
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.ActionMode.Callback
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import app.barcode.Binarizer
import com.google.zxing.common.BitMatrix
import androidx.core.util.DebugUtils
import androidx.work.Operation.State
import androidx.core.util.Preconditions
import com.google.android.gms.tasks.Tasks
import app.cache.BitmapLruCache
import app.imagecache.WeakCache
import app.cache.CacheEntry
import coil.memory.MemoryCache.Value
import app.cache.StrongMemoryCache
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import app.callbacks.CallbackWrapper
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.imagecapture.CaptureError
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.imagecapture.ProcessingRequest
import androidx.collection.SimpleArrayMap
import app.common.BitmapSizes
import app.common.TargetNames
import androidx.camera.core.impl.utils.Threads
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.content.ListenerHost
import app.crash.CrashController
import app.crash.ReportTrigger
import com.google.firebase.crashlytics.internal.persistence.FileStore
import app.futures.FutureCallback
import app.listeners.ListenerAdapter
import app.loader.BaseFragment2
import app.loader.StateCollector
import app.loader.StateCollectorFactory
import com.airbnb.lottie.utils.Logger as Logs
import com.google.android.gms.internal.measurement.EvalScope
import androidx.camera.view.TextureViewImplementation
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.utils.futures.SettableFuture
import com.google.firebase.crashlytics.internal.settings.Settings
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.CaptureStage
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionConfig.ValidatingBuilder
import androidx.camera.core.impl.UseCaseAttachState.UseCaseAttachInfo
import androidx.camera.core.impl.UseCaseConfig
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.Operation
import androidx.work.Operation.State.FAILURE
import androidx.work.Operation.State.SUCCESS
import androidx.camera.core.Logger
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.EvalChecks
import com.google.android.gms.internal.measurement.EvalValue
import com.google.android.gms.internal.measurement.CallValue
import com.google.android.gms.internal.measurement.CommandGroup
import com.google.android.gms.internal.measurement.ScopeSetter
import com.google.android.gms.internal.measurement.Command
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as PaddingInsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.NotFoundException
import util.LoggerDelegate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipInputStream
import kotlin.reflect.KClass

/**
 * The suppression covers the many casts of primary and secondary to generic maps, futures and
 * LiveData. Only the raw class is checked at runtime, so a wrong element type would surface later,
 * where an element is used, rather than at the cast.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher : FutureCallback, StrongMemoryCache, SuccessContinuation<Any?, Any?>, OnApplyWindowInsetsListener,
    Callback, ScopeSetter, Continuation<Any?, Any?>, Operation {
    /**
     * Fixed at construction. Only onFailure, onSuccess, onApplyWindowInsets and toString read it.
     * Constructors that take no kind argument set it themselves: 28, 11, 22, 6, 3, 4, 18 and 12.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning depends on the role. setCardPadding may replace a null value here with a new
     * Rect on its first call.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Replaced after construction in two places: binarizeBitMatrix stores its BitMatrix here, and
     * getOrCreateHelper stores its CallbackWrapper here. Both methods treat null as "not built
     * yet".
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The general form, used by the kind-switched callbacks. For kind 2 they expect primary to be
     * another ActionDispatcher and secondary a TakePictureManager. For kind 8, primary is a
     * SurfaceEdge and secondary a SurfaceProcessorNode. For kind 9, primary is a Completer and
     * secondary the value it completes with.
     */
    constructor(kind: Int, a1: Any?, a2: Any?) {
        this.kind = kind
        this.primary = a1
        this.secondary = a2
    }

    // Same as the three-argument form, with the two values stored the other way round
    constructor(kind: Int, a1: Any?, a2: Any?, swapped: Boolean) {
        // `swapped` is never read; its only role is to select this overload.
        this.kind = kind
        this.secondary = a1
        this.primary = a2
    }

    /**
     * Both slots stay null. `dummy` only keeps this overload apart from constructor(kind), which
     * fills the slots.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 28: the executor goes in primary, and secondary gets an empty map from String to Task.
     */
    constructor(executorService: ExecutorService) {
        this.kind = 28
        this.secondary = SimpleArrayMap<String, Task<*>>()
        this.primary = executorService
    }

    /**
     * Kind 11: `other` is kept in secondary, and a ListenerAdapter wrapping this instance is
     * registered on the host with 0 as its second argument. Once the constructor returns, primary
     * holds an empty HashSet.
     */
    constructor(host: ListenerHost, other: ActionDispatcher) {
        this.kind = 11
        this.secondary = other
        host.addListener(ListenerAdapter(this, 0))
        this.primary = HashSet<Any>()
    }

    /**
     * Kind 24 builds the operator table and kind 29 builds the operation state pair. Any other
     * kind gets an AtomicReference in primary and an empty SimpleArrayMap, initial capacity 0, in
     * secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // primary maps string keys to the group that handles them. Because each
            // registerOperators call writes into the same HashMap, a key registered by a later
            // group would replace the mapping from an earlier one.
            24 -> {
                primary = HashMap<String, CommandGroup>()
                // No commands are added to this group, so none of the keys in primary lead to it.
                // It is reached only as the fallback in evaluateCall.
                secondary = CommandGroup(6)
                // Each block fills one group's `a` list and then registers the group. The order
                // matters: registerOperators reads the list at call time, so a command added after
                // registration would get no key.
                val bitwise = CommandGroup(0)
                val bitwiseOps = bitwise.a
                bitwiseOps.add(Command.BITWISE_AND)
                bitwiseOps.add(Command.BITWISE_LEFT_SHIFT)
                bitwiseOps.add(Command.BITWISE_NOT)
                bitwiseOps.add(Command.BITWISE_OR)
                bitwiseOps.add(Command.BITWISE_RIGHT_SHIFT)
                bitwiseOps.add(Command.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOps.add(Command.BITWISE_XOR)
                registerOperators(bitwise)
                val comparison = CommandGroup(1)
                val comparisonOps = comparison.a
                comparisonOps.add(Command.EQUALS)
                comparisonOps.add(Command.GREATER_THAN)
                comparisonOps.add(Command.GREATER_THAN_EQUALS)
                comparisonOps.add(Command.IDENTITY_EQUALS)
                comparisonOps.add(Command.IDENTITY_NOT_EQUALS)
                comparisonOps.add(Command.LESS_THAN)
                comparisonOps.add(Command.LESS_THAN_EQUALS)
                comparisonOps.add(Command.NOT_EQUALS)
                registerOperators(comparison)
                val control = CommandGroup(2)
                val controlOps = control.a
                controlOps.add(Command.APPLY)
                controlOps.add(Command.BLOCK)
                controlOps.add(Command.BREAK)
                controlOps.add(Command.CASE)
                controlOps.add(Command.DEFAULT)
                controlOps.add(Command.CONTINUE)
                controlOps.add(Command.DEFINE_FUNCTION)
                controlOps.add(Command.FN)
                controlOps.add(Command.IF)
                controlOps.add(Command.QUOTE)
                controlOps.add(Command.RETURN)
                controlOps.add(Command.SWITCH)
                controlOps.add(Command.TERNARY)
                registerOperators(control)
                val logical = CommandGroup(3)
                val logicalOps = logical.a
                logicalOps.add(Command.AND)
                logicalOps.add(Command.NOT)
                logicalOps.add(Command.OR)
                registerOperators(logical)
                val loops = CommandGroup(4)
                val loopOps = loops.a
                loopOps.add(Command.FOR_IN)
                loopOps.add(Command.FOR_IN_CONST)
                loopOps.add(Command.FOR_IN_LET)
                loopOps.add(Command.FOR_LET)
                loopOps.add(Command.FOR_OF)
                loopOps.add(Command.FOR_OF_CONST)
                loopOps.add(Command.FOR_OF_LET)
                loopOps.add(Command.WHILE)
                registerOperators(loops)
                val math = CommandGroup(5)
                val mathOps = math.a
                mathOps.add(Command.ADD)
                mathOps.add(Command.DIVIDE)
                mathOps.add(Command.MODULUS)
                mathOps.add(Command.MULTIPLY)
                mathOps.add(Command.NEGATE)
                mathOps.add(Command.POST_DECREMENT)
                mathOps.add(Command.POST_INCREMENT)
                mathOps.add(Command.PRE_DECREMENT)
                mathOps.add(Command.PRE_INCREMENT)
                mathOps.add(Command.SUBTRACT)
                registerOperators(math)
                val misc = CommandGroup(7)
                val miscOps = misc.a
                miscOps.add(Command.ASSIGN)
                miscOps.add(Command.CONST)
                miscOps.add(Command.CREATE_ARRAY)
                miscOps.add(Command.CREATE_OBJECT)
                miscOps.add(Command.EXPRESSION_LIST)
                miscOps.add(Command.GET)
                miscOps.add(Command.GET_INDEX)
                miscOps.add(Command.GET_PROPERTY)
                miscOps.add(Command.NULL)
                miscOps.add(Command.SET_PROPERTY)
                miscOps.add(Command.TYPEOF)
                miscOps.add(Command.UNDEFINED)
                miscOps.add(Command.VAR)
                registerOperators(misc)
            }
            29 -> {
                // Kind 29: primary carries every state update, and secondary completes once, on
                // success or failure.
                primary = MutableLiveData<State>()
                secondary = SettableFuture.create<Operation.State.SUCCESS>()
                // Must come after both fields are set, because it casts them. IN_PROGRESS only
                // reaches MutableLiveData and leaves the future pending.
                dispatchStateUpdate(Operation.IN_PROGRESS)
            }
            else -> {
                // Default slots for kinds that need neither table nor state pair.
                primary = AtomicReference<Any>()
                secondary = SimpleArrayMap<Any, Any>(0)
            }
        }
    }

    /**
     * Kind 22: secondary starts null, so the first binarizeBitMatrix call computes or fetches the
     * matrix.
     */
    constructor(binarizer: Binarizer) {
        this.kind = 22
        this.primary = binarizer
    }

    /**
     * Kind 6: the StateCollector is taken from the store through its FACTORY. The key is the
     * ViewModelProvider default-key prefix plus the qualified class name, so constructions over
     * the same store get the same StateCollector instance back.
     */
    constructor(owner: LifecycleOwner, store: ViewModelStore) {
        this.kind = 6
        this.primary = owner
        val factory: StateCollectorFactory = StateCollector.FACTORY
        val extras = CreationExtras.Empty
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass: KClass<StateCollector> = StateCollector::class
        // qualifiedName is null only for local or anonymous classes, which is the one case that
        // throws here.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
        this.secondary = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
    }

    /**
     * Kind 3: the camera name goes in primary, and only the log line in getAttachedBuilder reads
     * it. The LinkedHashMap keeps use cases in insertion order, so every method that walks them
     * reports them in that order.
     */
    constructor(name: String) {
        this.kind = 3
        this.secondary = LinkedHashMap<String, UseCaseAttachInfo>()
        this.primary = name
    }

    /**
     * Kind 4: the LRU cache receives this instance, and its maxSize bound sets which bitmaps set
     * keeps in the LRU rather than passing them to the WeakCache.
     */
    constructor(maxSize: Int, cache: WeakCache) {
        this.kind = 4
        this.primary = cache
        this.secondary = BitmapLruCache(maxSize, this)
    }

    /**
     * Kind 18: the Rect is scratch storage. onApplyWindowInsets overwrites it on every call and
     * keeps nothing between calls.
     */
    constructor(pager: ViewPager) {
        this.kind = 18
        this.secondary = pager
        this.primary = Rect()
    }

    /**
     * Kind 12: primary stays null until setCardPadding creates the padding Rect.
     */
    constructor(view: CardView) {
        this.kind = 12
        this.secondary = view
    }

    /**
     * Replaces only entries that already exist. An unknown name is ignored, so this never adds a
     * use case.
     */
    fun replaceUseCase(
        useCaseName: String,
        sessionConfig: SessionConfig,
        useCaseConfig: UseCaseConfig,
        streamSpec: StreamSpec,
        captureTypes: List<*>?
    ) {
        val attachInfos = secondary as LinkedHashMap<String, UseCaseAttachInfo>
        if (!attachInfos.containsKey(useCaseName)) {
            return
        }
        // The new entry copies the old entry's attached and active flags. Changing the configs
        // therefore leaves the use case's attach state as it was.
        val info = UseCaseAttachInfo(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val existing = attachInfos[useCaseName]!!
        info.attached = existing.attached
        info.active = existing.active
        attachInfos[useCaseName] = info
    }

    /**
     * EvalChecks.f runs on the scope first, for call and non-call values alike. A CallValue's `a`
     * is looked up among the keys that registerOperators wrote: decimal strings of each command's
     * `a`.
     */
    fun evaluateCall(accessibility: EvalScope, value: EvalValue): EvalValue {
        EvalChecks.f(accessibility)
        if (value is CallValue) {
            val args = value.b
            val operators = primary as HashMap<String, CommandGroup>
            val name = value.a
            // Names with no registered group fall back to the CommandGroup(6) in secondary. Values that are
            // not CallValue are returned unchanged.
            val evaluator = if (operators.containsKey(name)) operators[name] as CommandGroup else secondary as CommandGroup
            // The group gets the original name, the scope and the call's `b` unchanged, and its
            // result is returned as is.
            return evaluator.a(name, accessibility, args)
        }
        return value
    }

    /**
     * Maps the decimal string of each command's `a` to this group. For example, an `a` of 7
     * becomes the key "7". Registering a group again, or another group with an overlapping key,
     * overwrites the earlier mapping.
     */
    fun registerOperators(evaluator: CommandGroup) {
        for (op in evaluator.a as ArrayList<Command>) {
            val key = Integer.valueOf(op.a).toString()
            (primary as HashMap<String, CommandGroup>)[key] = evaluator
        }
    }

    /**
     * The wrapped callback is told first. The context bar's popup and its fade-out belong to the
     * AppCompat delegate, which hides them itself once the mode is gone; insets are then requested
     * again on the content view.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (primary as Callback).onDestroyActionMode(mode)
        // findViewById may return null here. When it does, no insets are requested.
        val group: ViewGroup? = (secondary as AppCompatDelegate).findViewById(android.R.id.content)
        group?.let { ViewCompat.requestApplyInsets(it) }
    }

    /**
     * Level 40 and above clears the LRU. Levels 10 through 19 halve it; for example, a size of
     * 8,000,000 is trimmed to 4,000,000. Every other level, such as 5 or 25, leaves it untouched.
     * The WeakCache in primary is never trimmed here.
     */
    override fun trimMemory(level: Int) {
        val cache = secondary as BitmapLruCache
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Reads only the LRU in secondary. A bitmap that set placed in the WeakCache is not found by
     * this method.
     */
    override fun get(key: MemoryCache.Key): Value? {
        val entry = (secondary as BitmapLruCache).get(key) as CacheEntry?
        return if (entry != null) Value(entry.bitmap, entry.extras) else null
    }

    /**
     * A bitmap larger than the whole LRU is not cached there. Any older entry under the same key
     * is removed first, so get cannot return a stale bitmap, and the bitmap goes to the
     * WeakCache in primary.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // Size and maxSize are compared in the same units that trimMemory reads through size().
        // For example, with maxSize 10,000,000, a bitmap sized 12,000,000 bypasses the LRU, while
        // one sized 9,000,000 is stored there with its size recorded in the CacheEntry.
        val size = BitmapSizes.allocationSize(bitmap)
        val cache = secondary as BitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, extras, size))
        } else {
            cache.remove(key)
            (primary as WeakCache).put(key, bitmap, extras, size)
        }
    }

    /**
     * A null Settings gives an already-completed task with a null result. Otherwise, primary is
     * the Executor for sending and secondary is the ReportTrigger.
     */
    override fun then(result: Any?): Task<Any?> {
        val task: Task<Any?>
        if (result as Settings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult<Any?>(null)
        } else {
            val trigger = secondary as ReportTrigger
            // Both tasks are created while the list is built, pending events first and then the
            // report send. whenAll waits for both. continueWith then yields null whether they
            // succeeded or failed, so a failure in either does not reach the caller of this task.
            task = Tasks.whenAll(
                Arrays.asList(
                    CrashController.logPendingEvents(trigger.controller),
                    trigger.controller.reportingCoordinator.sendReports(primary as Executor)
                )
            ).continueWith { null }
        }
        return task
    }

    /**
     * In the pager branch, the pager first applies the insets itself. If it did not consume them,
     * the same full insets go to every child, and each side's result is the smallest value any
     * child left. For example, with a top inset of 48, if one child leaves 48 and another consumes
     * it to 0, the pager reports a top of 0.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            18 -> {
                var insets = ViewCompat.onApplyWindowInsets(view, windowInsets)
                if (!insets.isConsumed) {
                    val left = insets.getSystemWindowInsetLeft()
                    val rect = primary as Rect
                    rect.left = left
                    rect.top = insets.getSystemWindowInsetTop()
                    rect.right = insets.getSystemWindowInsetRight()
                    rect.bottom = insets.getSystemWindowInsetBottom()
                    val pager: ViewGroup = secondary as ViewPager
                    val childCount = pager.childCount
                    for (i in 0 until childCount) {
                        val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets)
                        // The Rect starts at the pager's own values, so taking the minimum can
                        // only lower a side, never raise it above what the pager received.
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left)
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top)
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right)
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom)
                    }
                    // Consumed insets skip the loop and are returned unchanged.
                    insets = insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
                return insets
            }
            else -> {
                // A fresh copy of the stored RelativePadding goes to p on every call, so the stored values
                // stay as they were.
                val padding = RelativePadding(secondary as RelativePadding)
                return (primary as PaddingInsetsListener).onApplyWindowInsets(view, windowInsets, padding)
            }
        }
    }

    /**
     * Stores the value in the scope in primary under the name held in secondary, and returns that
     * same scope so calls can be chained.
     */
    override fun g(value: EvalValue): EvalScope {
        val name = secondary as String
        val scope = primary as EvalScope
        scope.put(name, value)
        return scope
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (primary as Callback).onActionItemClicked(mode, item)
    }

    /**
     * Insets are requested on the content view before the wrapped callback prepares the mode, on
     * every prepare.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val group: ViewGroup? = (secondary as AppCompatDelegate).findViewById(android.R.id.content)
        group?.let { ViewCompat.requestApplyInsets(it) }
        return (primary as Callback).onPrepareActionMode(mode, menu)
    }

    /**
     * Unlike prepare and destroy, create only delegates and requests no insets.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return (primary as Callback).onCreateActionMode(mode, menu)
    }

    /**
     * Kind-independent: primary must be the marker name and secondary the FileStore. createNewFile
     * returns false when the file already exists, and that result is ignored, so an existing
     * marker counts as created. IOException is logged and not rethrown.
     */
    fun createMarkerFile() {
        val marker = primary as String
        try {
            (secondary as FileStore).getCommonFile(marker).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $marker", e)
        }
    }

    /**
     * Prints nothing at all when the StateCollector holds no loaders. Otherwise, each loader gets
     * a "#key: " header line followed by lines indented with the prefix plus four spaces.
     */
    fun dumpLoaders(prefix: String, writer: PrintWriter) {
        val s = secondary as StateCollector
        if (s.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = "$prefix    "
            for (index in 0 until s.loaders.size()) {
                val baseFragment2 = s.loaders.valueAt(index) as BaseFragment2
                writer.print(prefix)
                writer.print("  #")
                writer.print(s.loaders.keyAt(index))
                writer.print(": ")
                writer.println(baseFragment2.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                writer.print(baseFragment2.id)
                writer.print(" mArgs=")
                writer.println(baseFragment2.args)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(baseFragment2.loader)
                val mLoader = baseFragment2.loader
                // The loader prints its own id, listener, started/content-changed, abandoned/reset
                // and, for task loaders, its tasks.
                mLoader.dump("$innerPrefix  ", null, writer, null)
                // The callbacks lines, including delivered data, appear only when callbacks is
                // non-null, which is why the `!!` below does not throw.
                if (baseFragment2.callbacks != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(baseFragment2.callbacks)
                    val callback = baseFragment2.callbacks
                    val callbackPrefix = "$innerPrefix  "
                    writer.print(callbackPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(callback!!.deliveredData)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                val data = baseFragment2.getValue()
                val builder = StringBuilder(64)
                // The tag is built into the buffer and then closed with the appended "}".
                DebugUtils.buildShortClassTag(data, builder)
                writer.println(builder.append("}").toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                // mStarted reports whether the loader has at least one active observer.
                writer.println(baseFragment2.activeObservers > 0)
            }
        }
    }

    /**
     * A missing content type counts as JSON. A URL-style key whose part before the first "?" ends
     * in ".lottie" is treated as a zip even when the content type says otherwise; for example,
     * "anim.lottie?v=2" splits to "anim.lottie". cacheDir is never read except to check it against
     * null.
     */
    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        cacheKey: String,
        stream: InputStream,
        contentType: String?,
        cacheDir: String?
    ): com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> {
        val lottieContentType = contentType ?: "application/json"
        val isZip = lottieContentType.contains("application/zip") ||
                lottieContentType.contains("application/x-zip") ||
                lottieContentType.contains("application/x-zip-compressed") ||
                cacheKey.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".lottie")

        val cache = primary as CompositionFileCache?
        val result: com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>
        val extension: FileFormat

        if (isZip) {
            Logs.debug("Handling zip response.")
            extension = FileFormat.ZIP
            // With both a cache directory and a CompositionFileCache, the stream is first written
            // to a temporary cache file and then parsed from that file. Only this path passes
            // cacheKey on to Lottie's own composition cache.
            if (cacheDir != null && cache != null) {
                val cacheFile = cache.writeTempCacheFile(cacheKey, stream, extension)
                result = com.airbnb.lottie.LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(cacheFile)), cacheKey)
            } else {
                // Without caching, the network stream is parsed directly and the composition cache
                // key is null.
                result = com.airbnb.lottie.LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(stream), null)
            }
        } else {
            Logs.debug("Received json response.")
            extension = FileFormat.JSON
            if (cacheDir != null && cache != null) {
                val writtenFile = cache.writeTempCacheFile(cacheKey, stream, extension)
                result = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(writtenFile.absolutePath), cacheKey)
            } else {
                result = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(stream, null)
            }
        }

        // The temporary file is promoted only after a successful parse. If the result has no
        // value, the temporary file stays under its temporary name.
        if (cacheDir != null && result.value != null && cache != null) {
            val formattedName = CompositionFileCache.filenameForUrl(cacheKey, extension, true)
            val tempFile = File(cache.parentDir(), formattedName)
            // The final path is the temporary path with ".temp" removed, so filenameForUrl with
            // true must produce the name writeTempCacheFile used.
            val newPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(newPath)
            val renamed = tempFile.renameTo(finalFile)
            Logs.debug("Copying temp file to real file (" + finalFile + ")")
            // A failed rename is logged only, and the parsed result is still returned.
            if (!renamed) {
                Logs.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Adds the session config of each attached use case, in insertion order, and logs the keys of
     * those use cases together with the camera name from primary.
     */
    fun getAttachedBuilder(): ValidatingBuilder {
        val builder = ValidatingBuilder()
        val activeUseCaseKeys = ArrayList<String>()
        for ((key, value) in secondary as LinkedHashMap<String, UseCaseAttachInfo>) {
            if (value.attached) {
                builder.add(value.sessionConfig)
                activeUseCaseKeys.add(key)
            }
        }
        Logger.d("UseCaseAttachState", "All use case: $activeUseCaseKeys for camera: ${primary as String?}")
        return builder
    }

    /**
     * Session configs of attached use cases, copied into a new list and wrapped read-only, so
     * later changes to the map do not show in the returned collection.
     */
    fun collectActiveUseCases(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for ((_, value) in secondary as LinkedHashMap<String, UseCaseAttachInfo>) {
            if (value.attached) {
                list.add(value.sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * In the kind 2 branch, nothing is reported for an aborted ProcessingRequest, and the pipeline
     * is not told the request finished. The request id comes from the first CaptureStage in the
     * nested dispatcher's primary list.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            2 -> {
                val request = primary as ActionDispatcher
                if (!(request.secondary as ProcessingRequest).aborted) {
                    val requestId = ((request.primary as List<*>)[0] as CaptureStage).getId()
                    val isCaptureError = throwable is ImageCaptureException
                    val manager = secondary as TakePictureManager
                    // An ImageCaptureException goes to the error listener as is. Any other
                    // throwable is wrapped in one with a fixed message. Either way,
                    // checkMainThread requires this to run on the main thread before the listener
                    // is called.
                    if (isCaptureError) {
                        val callback = manager.requestCallback
                        val error = throwable as ImageCaptureException
                        val failure = CaptureError(requestId, error)
                        Threads.checkMainThread()
                        (callback.owner as TakePictureRequest).errorListener.accept(failure)
                    } else {
                        val callback = manager.requestCallback
                        val error = ImageCaptureException("Failed to submit capture request", throwable)
                        val failure = CaptureError(requestId, error)
                        Threads.checkMainThread()
                        (callback.owner as TakePictureRequest).errorListener.accept(failure)
                    }
                    // The pipeline is told the request finished only after the error has been
                    // delivered.
                    manager.pipeline.onRequestFinished()
                }
            }
            8 -> {
                val node = primary as SurfaceEdge
                // For target 2, a CancellationException is logged at debug level. Every other
                // failure is logged as a warning with the target described and the throwable
                // attached.
                if (node.target == 2 && throwable is CancellationException) {
                    Logger.d(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    Logger.w(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: ${TargetNames.describe(node.target)}",
                        throwable
                    )
                }
            }
            // Kind 9 forwards the failure to the Completer in primary.
            9 -> {
                (primary as Completer<Any?>).setException(throwable)
            }
            else -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.",
                throwable
            )
        }
    }

    /**
     * Each kind pairs with the branch of the same kind in onFailure.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                (secondary as TakePictureManager).pipeline.onRequestFinished()
            }
            8 -> {
                val out = result as SurfaceOutput
                try {
                    (secondary as SurfaceProcessorNode).surfaceProcessor.onOutputSurface(out)
                } catch (ex: ProcessingException) {
                    Logger.e("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", ex)
                }
            }
            // Completes with the value stored in secondary, not with `result`.
            9 -> {
                (primary as Completer<Any?>).set(secondary)
            }
            else -> {
                // Result code 3 fails the precondition, and the check comes before the
                // SurfaceTexture in primary is released.
                Preconditions.checkState(
                    (result as SurfaceRequest.Result).resultCode != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice."
                )
                Logger.d("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val viewState = secondary as TextureViewImplementation
                // Any detached texture reference on the TextureViewImplementation is dropped after
                // the release.
                if (viewState.detachedTexture != null) {
                    viewState.detachedTexture = null
                }
            }
        }
    }

    /**
     * Like collectActiveUseCases, but it gathers each attached entry's UseCaseConfig instead of
     * its SessionConfig.
     */
    fun getActiveUseCaseConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        val iterator = (secondary as LinkedHashMap<String, UseCaseAttachInfo>).entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.value.attached)
                list.add(next.value.useCaseConfig)
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Gets the messaging token. The messaging SDK shares one in-flight token request between
     * concurrent callers itself; its request table and RPC client are internal to it, so the
     * request goes through its public token call. The finished task passed in must have
     * succeeded: getResult rethrows its failure.
     */
    override fun then(task: Task<Any?>): Any? {
        val messaging = primary as FirebaseMessaging
        val key = secondary as String?
        task.getResult()
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Making new request for: " + key.toString())
        }
        // Kotlin's `token` property calls getToken, which returns a Task, so this continuation's
        // result is that Task rather than a token string. key is read only for the debug log.
        return messaging.token
    }

    /**
     * The result is cached twice: on the Binarizer and in secondary. Later calls return the same
     * BitMatrix without recomputing it. NotFoundException comes only from the histogram path.
     */
    @Throws(NotFoundException::class)
    fun binarizeBitMatrix(): BitMatrix {
        if (secondary as BitMatrix? == null) {
            val binarizer = primary as Binarizer
            var cached = binarizer.matrix
            if (cached == null) {
                val source = binarizer.source
                val width = source.width
                val height = source.height
                // Below 40 in either dimension, the block path would have fewer than 5 blocks, and
                // its 5x5 averaging window would not fit. That path also needs height and width of
                // at least 8 so its offsets stay non-negative.
                if (width < 40 || height < 40) {
                    // Small images: a single global threshold taken from a luminance histogram
                    val matrix = BitMatrix(width, height)
                    // The row buffer is only grown, never shrunk, and getRow reuses it for every
                    // sampled row.
                    if (binarizer.luminances.size < width) {
                        binarizer.luminances = ByteArray(width)
                    }
                    val buckets = binarizer.buckets
                    for (i in 0 until 32) {
                        buckets[i] = 0
                    }
                    // Samples four rows, at 1/5, 2/5, 3/5 and 4/5 of the height, using only the
                    // middle three fifths of each row. Each luminance adds to bucket value/8; for
                    // example, 200 goes to bucket 25.
                    for (y in 1 until 5) {
                        val row = source.getRow(height * y / 5, binarizer.luminances)
                        val right = (width shl 2) / 5
                        for (x in width / 5 until right) {
                            buckets[(row[x].toInt() and 0xff) shr 3]++
                        }
                    }
                    val numBuckets = buckets.size
                    var firstPeakSize = 0
                    var maxBucketCount = 0
                    var firstPeak = 0
                    // The tallest bucket becomes firstPeak. On a tie the earlier bucket wins,
                    // because the comparison is strict.
                    for (x in 0 until numBuckets) {
                        val count = buckets[x]
                        if (count > firstPeakSize) {
                            firstPeak = x
                            firstPeakSize = count
                        }
                        if (count > maxBucketCount) {
                            maxBucketCount = count
                        }
                    }
                    var secondPeak = 0
                    var secondPeakScore = 0
                    for (x in 0 until numBuckets) {
                        val distance = x - firstPeak
                        // The second peak favours buckets far from the first: count times distance
                        // squared. For example, 30 pixels six buckets away score 1080, while 100
                        // pixels two buckets away score 400.
                        val score = buckets[x] * distance * distance
                        if (score > secondPeakScore) {
                            secondPeak = x
                            secondPeakScore = score
                        }
                    }
                    // After the swap, firstPeak is the higher, brighter bucket index, and
                    // secondPeak the lower.
                    if (firstPeak <= secondPeak) {
                        val temp = firstPeak
                        firstPeak = secondPeak
                        secondPeak = temp
                    }
                    // With 32 buckets, peaks two or fewer buckets apart are treated as too little
                    // contrast for a barcode.
                    if (firstPeak - secondPeak <= numBuckets / 16) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    // Searches strictly between the peaks for a valley. The score rewards low
                    // counts, distance from the bright peak, and the square of distance from the
                    // dark peak.
                    var x = firstPeak - 1
                    var bestValleyScore = -1
                    var bestValley = x
                    while (x > secondPeak) {
                        val fromSecond = x - secondPeak
                        val score = (maxBucketCount - buckets[x]) * ((firstPeak - x) * (fromSecond * fromSecond))
                        if (score > bestValleyScore) {
                            bestValley = x
                            bestValleyScore = score
                        }
                        x--
                    }
                    // The black point is the valley bucket times 8. For example, valley 16 gives a
                    // black point of 128, and pixels below 128 become set bits.
                    val blackPoint = bestValley shl 3
                    val luminances = source.getMatrix()
                    for (y in 0 until height) {
                        val offset = y * width
                        for (col in 0 until width) {
                            if ((luminances[offset + col].toInt() and 0xff) < blackPoint) {
                                matrix.set(col, y)
                            }
                        }
                    }
                    binarizer.matrix = matrix
                } else {
                    // Larger images: a local threshold per 8x8 block, averaged over a 5x5 grid of blocks
                    val luminances = source.getMatrix()
                    // Block counts round up. For example, a width of 100 gives 12 full blocks plus
                    // a partial one, so 13.
                    var subWidth = width shr 3
                    if ((width and 7) != 0) {
                        subWidth++
                    }
                    var subHeight = height shr 3
                    if ((height and 7) != 0) {
                        subHeight++
                    }
                    val blackPoints = Array(subHeight) { IntArray(subWidth) }
                    for (y in 0 until subHeight) {
                        var yoffset = y shl 3
                        // The last row or column of blocks is clamped to start 8 pixels from the
                        // edge, so it overlaps its neighbour instead of reading past the image.
                        // For example, a width of 100 starts the last block at 92.
                        val maxYOffset = height - 8
                        if (yoffset > maxYOffset) {
                            yoffset = maxYOffset
                        }
                        for (x in 0 until subWidth) {
                            var xoffset = x shl 3
                            val maxXOffset = width - 8
                            if (xoffset > maxXOffset) {
                                xoffset = maxXOffset
                            }
                            var offset = yoffset * width + xoffset
                            var yy = 0
                            var sum = 0
                            var max = 0
                            var min = 255
                            // Each pass sums one 8-pixel row. After the fast path below finishes
                            // the block, yy ends at 9 and the outer loop exits.
                            while (yy < 8) {
                                for (xx in 0 until 8) {
                                    val pixel = luminances[offset + xx].toInt() and 0xff
                                    sum += pixel
                                    if (pixel < min) {
                                        min = pixel
                                    }
                                    if (pixel > max) {
                                        max = pixel
                                    }
                                }
                                // once the block has enough contrast, only the sum is still needed
                                if (max - min > 24) {
                                    // Advances through the rest of the block's rows, summing them
                                    // without tracking min or max.
                                    while (true) {
                                        yy++
                                        offset += width
                                        if (yy >= 8) {
                                            break
                                        }
                                        for (xx in 0 until 8) {
                                            sum += luminances[offset + xx].toInt() and 0xff
                                        }
                                    }
                                }
                                yy++
                                offset += width
                            }
                            // Shifting the sum right by 6 divides by the 64 pixels of the block.
                            var average = sum shr 6
                            // A low-contrast block first takes half its minimum. When it has
                            // blocks to its left and above, it takes the weighted neighbour
                            // average instead if its minimum is darker than that average. For
                            // example, with left 120, top 130 and above-left 110, the neighbour
                            // average is (240+130+110)/4 = 120; a minimum of 200 keeps 100, while
                            // a minimum of 100 becomes 120.
                            if (max - min <= 24) {
                                average = min / 2
                                if (y > 0 && x > 0) {
                                    val above = blackPoints[y - 1]
                                    val top = above[x]
                                    val current = blackPoints[y]
                                    val left = x - 1
                                    val neighborAverage = (current[left] * 2 + top + above[left]) / 4
                                    if (min < neighborAverage) {
                                        average = neighborAverage
                                    }
                                }
                            }
                            // Later blocks in the same row and in the next row read this value as
                            // a neighbour, which is why the blocks are filled left to right and
                            // top to bottom.
                            blackPoints[y][x] = average
                        }
                    }
                    val matrix = BitMatrix(width, height)
                    for (y in 0 until subHeight) {
                        var yoffset = y shl 3
                        val maxYOffset = height - 8
                        if (yoffset > maxYOffset) {
                            yoffset = maxYOffset
                        }
                        for (x in 0 until subWidth) {
                            var xoffset = x shl 3
                            val maxXOffset = width - 8
                            if (xoffset > maxXOffset) {
                                xoffset = maxXOffset
                            }
                            // The window centre is clamped to between 2 and subWidth-3. For
                            // example, x=0 uses block columns 0 to 4, and the last column uses the
                            // final five. At least 5 blocks are required, which the 40-pixel
                            // threshold guarantees.
                            var left = subWidth - 3
                            if (x < 2) {
                                left = 2
                            } else if (x <= left) {
                                left = x
                            }
                            var top = subHeight - 3
                            if (y < 2) {
                                top = 2
                            } else if (y <= top) {
                                top = y
                            }
                            var sum = 0
                            for (z in -2..2) {
                                val blackRow = blackPoints[top + z]
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum
                            }
                            // The threshold is the mean of the 25 black points around the block.
                            val average = sum / 25
                            var offset = yoffset * width + xoffset
                            var yy = 0
                            while (yy < 8) {
                                for (xx in 0 until 8) {
                                    // Here a pixel equal to the threshold is set, whereas the
                                    // histogram path sets only pixels strictly below its black
                                    // point.
                                    if ((luminances[offset + xx].toInt() and 0xff) <= average) {
                                        matrix.set(xoffset + xx, yoffset + yy)
                                    }
                                }
                                yy++
                                offset += width
                            }
                        }
                    }
                    binarizer.matrix = matrix
                }
                cached = binarizer.matrix
            }
            secondary = cached
        }
        return secondary as BitMatrix
    }

    /**
     * The wrapper is created around this instance on the first call and cached in secondary, so
     * every later call returns that same wrapper.
     */
    fun getOrCreateHelper(): CallbackWrapper {
        if (secondary as CallbackWrapper? == null) {
            secondary = CallbackWrapper(this)
        }
        return secondary as CallbackWrapper
    }

    /**
     * A new Geocoder is built on each call, with English results whatever the device locale.
     */
    fun createGeocoder(): Geocoder {
        val ctx = primary as Context
        return Geocoder(ctx, Locale.ENGLISH)
    }

    override fun toString(): String {
        return when (kind) {
            // Produces "LoaderManager{hex in tag}}". The short class tag opens its own brace,
            // which the doubled closing brace ends.
            6 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                DebugUtils.buildShortClassTag(primary as LifecycleOwner?, builder)
                builder.append("}}").toString()
            }
            // Printing the object binarizes the image if that has not happened yet, and caches the
            // result. When no matrix can be found, the text is an empty string.
            22 -> {
                var text = ""
                try {
                    text = this.binarizeBitMatrix().toString()
                } catch (e: NotFoundException) {
                }
                text
            }
            else -> super.toString()
        }
    }

    /**
     * Returns null when there is no LocationManager or when listing enabled providers throws
     * SecurityException. A provider that throws is logged and skipped.
     */
    fun findLastKnownLocation(): Location? {
        val ctx = primary as Context
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            ?: return null

        val providers = try {
            lm.getProviders(true)
        } catch (se: SecurityException) {
            LoggerDelegate.getInstance().warn("Failed to get most recent location", se)
            null
        } ?: return null

        // Providers with no last known location add nothing, so the list may be empty, and then
        // the result is null.
        val locations = ArrayList<Location>()
        for (provider in providers) {
            var location: Location? = null
            try {
                location = lm.getLastKnownLocation(provider)
            } catch (ex: Exception) {
                Log.w("com.amplitude.api.DeviceInfo", "Failed to get most recent location")
                LoggerDelegate.getInstance().warn("Failed to get most recent location", ex)
            }
            location?.let { locations.add(it) }
        }

        var mostRecent: Location? = null
        var mostRecentTime = -1L
        for (loc in locations) {
            // The newest fix wins, and on equal times the earlier provider's fix is kept. For
            // example, fixes at times 1000 and 1500 return the one at 1500.
            if (loc.time > mostRecentTime) {
                mostRecentTime = loc.time
                mostRecent = loc
            }
        }

        return mostRecent
    }

    /**
     * A name that was never added reports false instead of throwing.
     */
    fun isUseCaseActive(name: String): Boolean {
        val attachInfos = secondary as LinkedHashMap<String, UseCaseAttachInfo>
        if (!attachInfos.containsKey(name)) return false
        return attachInfos[name]!!.attached
    }

    /**
     * The whole message is logged only at verbose level. A message without a "name" entry is
     * ignored.
     */
    fun onAnalyticsMessage(eventType: Int, params: Bundle) {
        val extrasDesc = "Analytics listener received message. ID: " + eventType + ", Extras: " + params
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", extrasDesc, null)
        }

        // A missing "params" bundle is replaced with an empty one, which has no "_o", so the event
        // goes to the secondary receiver. A null receiver drops the event.
        params.getString("name")?.let { name ->
            val eventBundle = params.getBundle("params") ?: Bundle()
            // events logged by Crashlytics itself go to the first listener
            val listener = if ("clx" == eventBundle.getString("_o")) {
                primary as AnalyticsEventReceiver?
            } else {
                secondary as AnalyticsEventReceiver?
            }
            listener?.onEvent(name, eventBundle)
        }
    }

    /**
     * Kind 12 only: secondary must be the CardView given to the constructor.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView
        // primary keeps the shadow padding as given. The card applies its padding itself (shadow
        // plus content padding) when its content padding is set, so that is set again unchanged.
        val shadow = primary as Rect? ?: Rect().also { primary = it }
        // The same Rect is reused and updated on every call after the first.
        shadow.set(left, top, right, bottom)
        card.setContentPadding(card.contentPaddingLeft, card.contentPaddingTop, card.contentPaddingRight, card.contentPaddingBottom)
    }

    /**
     * Only success or failure completes the future. Any other state goes to MutableLiveData alone.
     */
    fun dispatchStateUpdate(state: State) {
        (primary as MutableLiveData<State>).postValue(state)
        // postValue hands the value to the main thread later, so rapid updates can coalesce, and
        // observers may see only the last state.
        val future = secondary as SettableFuture<Operation.State.SUCCESS>
        // The first success or failure settles the future. Later ones still reach LiveData but
        // leave the future's outcome unchanged.
        if (state is SUCCESS) {
            future.set(state)
        } else if (state is FAILURE) {
            future.setException(state.throwable)
        }
    }

    // Kind 29: the operation's state as live data and as a future that completes on success or failure.
    override fun getState(): androidx.lifecycle.LiveData<State> = primary as MutableLiveData<State>

    override fun getResult(): com.google.common.util.concurrent.ListenableFuture<Operation.State.SUCCESS> =
        secondary as SettableFuture<Operation.State.SUCCESS>

    companion object {
        // Builds a kind 6 instance from a LifecycleOwner and that owner's own view model store.
        @JvmStatic
        fun forOwner(owner: LifecycleOwner): ActionDispatcher {
            // The owner must also be a ViewModelStoreOwner, otherwise this cast throws.
            return ActionDispatcher(owner, (owner as ViewModelStoreOwner).viewModelStore)
        }
    }
}
