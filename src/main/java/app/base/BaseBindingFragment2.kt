/*
 * Several unrelated helpers share one untyped `target`, and most instance methods cast it to the
 * type they need: a `HashMap` memo cache, a `Class` for ASN.1 type checks, a `k0_2` operation for
 * visibility, a bounded `ArrayDeque` pool, an `AppContext`, a keyframe list or a
 * `ConverterSource`. The secondary constructors pair a target with a `kind`, and `createTarget`
 * builds a default target from the kind alone. `kind` also switches `toString` and `equals`.
 * Calling a method whose cast does not match the stored target throws `ClassCastException`. The
 * `getRetainedState`, `getCallbacks`, `getSavedStateRegistry`, `getFragmentInfo` and
 * `getHostContext` getters throw `NullPointerException` instead of returning.
 */
package app.base

import android.content.Context
import android.view.View
import androidx.fragment.app.k0_2
import androidx.fragment.app.n0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.analytics2.AppContext
import app.analytics2.CallbackHolder
import app.analytics2.CancelListener
import app.analytics2.DiagnosticsLogger
import app.analytics2.FragmentEntryPointD
import app.animation.Keyframe
import app.asn1.AsnObject
import app.asn1.ConstructedValue
import app.asn1.PrimitiveValue
import app.asn1.TaggedValue
import app.check.Preconditions
import app.common.Country2
import app.convert.Converter
import app.convert.ConverterSource
import app.convert.FormState
import app.convert.OnBoardingEvent
import app.convert.ValueConverter
import androidx.databinding.ViewDataBinding
import app.pool.PooledKey
import app.support.DismissListener
import app.text.StringChecks
import app.util2.ReferenceHolder
import java.io.IOException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment2(var target: Any?, val kind: Int) : BaseBindingFragment, ReferenceHolder, FragmentEntryPointD, OnBoardingEvent {

    /**
     * The target comes from `kind` alone; for example, kind 4 gets an empty `AtomicReference`, and
     * kind 2 gets null.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * The null check runs before delegation, and kind 6 marks this as the `AppContext` form that
     * `cancelPending` casts back.
     */
    constructor(b: AppContext) : this(b.also { Preconditions.checkNotNull(it) }, 6)

    /**
     * Kind 3 stores the operation that `isVisibilityUnchanged` reads.
     */
    constructor(operation: k0_2) : this(operation, 3)

    companion object {
        @JvmStatic
        fun containsIgnoreCase(s: String?, set: Set<String>): Boolean {
            for (aSet in set) {
                if (aSet.equals(s, ignoreCase = true)) {
                    return true
                }
            }

            return false
        }

        /**
         * Ensure an algorithm name is given.
         */
        @JvmStatic
        fun requireAlgorithmName(algorithmName: String?) {
            // Any name that `StringChecks.hasText` rejects fails here with
            // `IllegalArgumentException`.
            if (!StringChecks.hasText(algorithmName)) {
                throw IllegalArgumentException("No algorithm name specified")
            }
        }

        /**
         * Ensure the provided cryptographic primitive is specified
         */
        @JvmStatic
        fun requirePrimitiveSpecified(primitive: Set<*>?) {
            // A null set and an empty set are rejected alike.
            if (null == primitive || primitive.isEmpty()) {
                throw IllegalArgumentException("No cryptographic primitive specified")
            }
        }

        // Kind 8 gets a deque sized 20, matching the cap in `enqueueBounded`. Kinds other than 2,
        // 4 and 8 get the map that `getOrCreate` expects.
        private fun createTarget(kind: Int): Any? {
            return when (kind) {
                2 -> null
                4 -> AtomicReference<Any?>(null)
                8 -> {
                    val chars = DismissListener.chars
                    ArrayDeque<PooledKey>(20)
                }
                else -> HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * `getOrCreate` calls this on a cache miss while it holds the cache lock, so an implementation
     * must not block on that same map.
     */
    abstract fun createValue(key: Any?): Any?

    @Throws(IOException::class)
    fun decodeChecked(bs: ByteArray): AsnObject {
        // Parsing comes first, then `checkType` rejects any result that is not an instance of the
        // `Class` held in `target`.
        val r = AsnObject.fromBytes(bs)

        checkType(r)

        return r
    }

    /**
     * This hook throws by default; subclasses that accept implicit constructed encodings override
     * it. Its result still goes through `checkType`.
     */
    open fun handleUnexpectedConstructed(u: ConstructedValue): AsnObject {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    open fun handleUnexpectedPrimitive(w: PrimitiveValue): AsnObject {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    /**
     * The method synchronizes on the map itself. Because a miss is tested with `containsKey`, a
     * null returned by `createValue` is cached too. For example, the first call with "a" computes
     * and stores the value, and later calls return the stored entry.
     */
    fun getOrCreate(key: Any?): Any? {
        val cache = target as HashMap<Any?, Any?>

        synchronized(cache) {
            if (!cache.containsKey(key)) {
                val value = createValue(key)

                cache[key] = value

                return value
            }

            return cache[key]
        }
    }

    fun getContextSpecificObject(tagged: TaggedValue, explicit: Boolean): AsnObject {
        // 128 is the context-specific tag class
        if (128 != tagged.tagClass) {
            throw IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags")
        }

        val d = tagged.baseObject
        var r: AsnObject
        // With `explicit` false, explicitness 1 is rejected, 3 is rewrapped as constructed and
        // sent to the hook, 4 goes to whichever hook matches the parsed object, and any other
        // value is type-checked directly.
        val a = tagged.explicitness

        if (explicit) {
            if (tagged.isExplicit()) {
                r = d.toAsnObject()

                checkType(r)
            } else {
                throw IllegalStateException("object explicit - implicit expected.")
            }
        } else {
            if (1 == a) {
                throw IllegalStateException("object explicit - implicit expected.")
            }

            r = d.toAsnObject()

            if (3 == a) {
                r = handleUnexpectedConstructed(tagged.toConstructed(r))
            } else if (4 == a) {
                if (r is ConstructedValue) {
                    r = handleUnexpectedConstructed(r)
                } else {
                    r = handleUnexpectedPrimitive(r as PrimitiveValue)
                }
            } else {
                checkType(r)
            }
        }

        // This final check also covers objects returned by the hooks, so overrides must return an
        // instance of the target class.
        checkType(r)

        return r
    }

    /**
     * `target` must hold a `Class`, otherwise the cast fails before the instance test.
     */
    fun checkType(r: AsnObject) {
        if (!(target as Class<*>).isInstance(r)) {
            throw IllegalStateException("unexpected object: ${r.javaClass.name}")
        }
    }

    /**
     * The result is false only when the two states differ and one of them is `VISIBLE`. For
     * example, no view (null) against a `VISIBLE` target gives false, while two differing
     * non-`VISIBLE` states give true.
     */
    val isVisibilityUnchanged: Boolean
        get() {
            val operation = target as k0_2

            val view: View? = operation.c.J

            // When there is no view, the current state is null, which compares unequal to any
            // target state.
            val currentState: n0_2? = if (view != null) ViewDataBinding.stateOf(view) else null
            val targetState = operation.a

            if (currentState != targetState) {
                if (currentState == n0_2.VISIBLE || targetState == n0_2.VISIBLE) {
                    return false
                }
            }

            return true
        }

    /**
     * When 20 keys are already queued, the key is dropped silently rather than growing the deque.
     */
    fun enqueueBounded(key: PooledKey) {
        val pool = target as ArrayDeque<PooledKey>

        if (pool.size < 20) {
            pool.offer(key)
        }
    }

    fun cancelPending() {
        val logger = (target as AppContext).logger

        AppContext.checkReady(logger)

        logger.verifyState()
    }

    override fun getKeyframes(): List<Keyframe> {
        return target as List<Keyframe>
    }

    /**
     * An empty list counts as static, and so does a single keyframe that is itself static. Two or
     * more keyframes are never static.
     */
    override fun isStatic(): Boolean {
        val b = target as List<Keyframe>

        return b.isEmpty() || (b.size == 1 && b[0].isStatic)
    }

    /**
     * The form state is ignored; each call builds a new `Converter` over the stored source with
     * mode 2.
     */
    override fun createFactory(v: FormState): ValueConverter {
        return Converter(target as ConverterSource, 2)
    }

    /**
     * Kind 0 prints the stored list as "values=[...]", and an empty list yields an empty string.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val b = target as List<*>
                val buf = StringBuilder()

                if (!b.isEmpty()) {
                    buf.append("values=")

                    buf.append(b.toTypedArray().contentToString())
                }

                return buf.toString()
            }

            else -> return super.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            // Kind 10 compares by reference identity only.
            10 -> return this === other
            else -> return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            10 -> return super.hashCode()
            else -> return super.hashCode()
        }
    }

    abstract fun getLifecycle(): Lifecycle

    abstract fun addObserver(observer: LifecycleObserver)

    abstract fun removeObserver(observer: LifecycleObserver)

    /**
     * These overrides throw unconditionally, so callers must not reach them through this class.
     */
    override fun getRetainedState(): DiagnosticsLogger {
        throw NullPointerException()
    }

    override fun getCallbacks(): CallbackHolder {
        throw NullPointerException()
    }

    override fun getSavedStateRegistry(): Country2 {
        throw NullPointerException()
    }

    override fun getFragmentInfo(): CancelListener {
        throw NullPointerException()
    }

    override fun getHostContext(): Context {
        throw NullPointerException()
    }
}
