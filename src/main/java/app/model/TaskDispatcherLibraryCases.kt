/*
 * Runs one of several unrelated behaviours, chosen by an integer kind and applied to a single
 * untyped target object. Each constructor stores the kind and builds the target that the matching
 * methods expect. Each method casts target, or record, to its own type, so calling a method whose
 * kind does not match throws ClassCastException. pushValue and popMin share the list that kind 26
 * creates and take no lock, so they must run on the same instance and from one thread at a time.
 * mapIndex and unmapIndex both read the same SeparatorPositions target.
 */
package app.model

// Library-internal members moved unchanged out of TaskDispatcher.kt. R8 had merged into that class
// a cached thread pool factory (kind 0), a camera2 capture-session wrapper (kind 22), a camera quirk
// lookup (kind 25), a priority heap (kind 26, pushValue/popMin), a loader cache (kind 28), a UPC-A
// barcode encoder (kind 19), a resource model loader, a pair factory, a pooled-entry lookup and a
// task success listener; only library code creates those. The offset mapping (mapIndex/unmapIndex)
// and the publishFieldText branches of kinds 1-5, 7, 8 and 10-14 are also here: no code in the tree
// creates a TaskDispatcher with those kinds or with a separator record.
// This file is kept out of the build (not listed in build/sources.txt).

import app.core.HttpResponseHolder
import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Handler
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PgsOptions
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.databinding.TextInputBinding
import app.databinding.AddMoneyEnterDetailsBindingImpl
import app.databinding.EnterUsernameBindingImpl
import app.databinding.NewUsernamePasswordBindingImpl
import app.databinding.NumberAmountBinding
import app.databinding.CashWithdrawalListBinding
import app.databinding.NumberSelectionBinding
import app.databinding.TransferOtherAccBinding
import app.databinding.DetailsFormBinding
import app.databinding.ElreLiaValidationBinding
import app.databinding.PaymentOptionsBinding
import app.databinding.FormFieldBinding
import app.databinding.NumberInformationBinding
import app.databinding.ScanAndPayBinding
import app.tasks.PendingResult
import app.tasks.SuccessListener
import app.callbacks.TaskCallback
import app.observable.FieldChangeListener
import app.indexing.IndexMapper
import app.encoding.BarcodeEncoder
import app.providers.InstanceProvider
import app.query.QueryTextListener
import app.loading.DefaultLoader
import app.loading.Loader
import app.loading.LoaderCache
import app.loading.LoaderProvider
import app.loading.LoaderRegistry
import app.loading.ResourceIdLoader
import app.formatting.SeparatorPositions
import app.cache.CacheRequest
import app.store.EntryKey
import app.store.EntryStore
import app.holder.ComponentHolder
import app.primary.PrimaryComponent
import app.secondary.SecondaryComponent
import app.combined.CombinedComponent
import app.formats.FormatNames
import app.text.HashUtils
import app.strings.StringBuilderFactory
import app.encoders.DigitEncoder
import app.matrix.BarcodeMatrix
import app.errors.ErrorThrower
import app.search.WalletSearch
import app.quirks.QuirkLookup
import app.capture.HandlerExecutor
import app.capture.ModernSessionWrapper
import app.legacy.LegacySessionWrapper
import app.threads.WorkerThreadFactory

private fun taskDispatcherLibraryCases() {
    // Builds the target from the kind alone. Kind 28 gets a LoaderCache(500L), 19 a
    // DigitEncoder(0), and 26 an empty ArrayList that serves as heap storage. Kind 25 gets the
    // result of a quirk lookup, and every other kind, including ones with no methods here, gets an
    // empty LinkedHashSet.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> target = LoaderCache(500L)
            19 -> target = DigitEncoder(0)
            26 -> target = ArrayList<Any>()
            // The nullable cast leaves target null when the device has no such quirk, so later
            // users of kind 25 must handle null.
            25 -> target = QuirkLookup.instance.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            else -> target = LinkedHashSet<Any>()
        }
    }
    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 22
        // From API level 28 the session is wrapped directly. Older levels need the callback
        // Handler turned into an executor for the legacy wrapper.
        if (Build.VERSION.SDK_INT >= 28) {
            target = ModernSessionWrapper(session, null)
        } else {
            target = LegacySessionWrapper(session, HandlerExecutor(handler))
        }
    }
    constructor(threadFactory: WorkerThreadFactory) {
        kind = 0
        // Core size 0, no upper bound, a 60 second keep-alive and a SynchronousQueue. Each task is
        // handed straight to an idle thread or runs on a new one, and threads idle for 60 seconds
        // exit. This is the usual cached-pool setup.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    // Maps a position in the separated text back to a position in the raw text. With
    // firstSeparator 3, secondSeparator 7 and maxLength 10, index 2 stays 2 and 5 becomes 4. Index
    // 9 becomes 7, and anything above 11 is clamped to 10.
    override fun unmapIndex(index: Int): Int {
        val record = target as SeparatorPositions
        var i = index
        if (i > record.firstSeparator - 1) {
            i = if (i <= record.secondSeparator - 1) {
                i - 1
            } else if (i <= record.maxLength + 1) {
                i - 2
            } else {
                record.maxLength
            }
        }
        return i
    }

    // With firstSeparator 3, secondSeparator 7 and maxLength 10, index 2 stays 2, 5 becomes 6 and
    // 9 becomes 11. Anything above 10 becomes 12, which is maxLength plus both separators.
    override fun mapIndex(index: Int): Int {
        var i = index
        val record = target as SeparatorPositions
        if (i >= record.firstSeparator) {
            // Shift past the separators inserted before this position
            i = if (i < record.secondSeparator) {
                i + 1
            } else if (i <= record.maxLength) {
                i + 2
            } else {
                record.maxLength + 2
            }
        }
        return i
    }

    // Keeps the list as a binary heap with the largest value at index 0. The children of index i
    // sit at 2i+1 and 2i+2.
    fun pushValue(clazz: Int) {
        val set = target as MutableList<Number>
        if (!set.isEmpty() && (set[0].toInt() == clazz || set[set.size - 1].toInt() == clazz)) {
            // `clazz` is a duplicate of a first or last element
            return
        }
        var index = set.size
        // Appending grows the list by one slot. The slot is overwritten while parents move down,
        // and the new value lands at 167.
        set.add(clazz)
        // Sift the new value up the heap
        while (index > 0) {
            // This is (index-1)/2 for any index above 0; for example, index 4 gives (5>>>1)-1 = 1.
            val parentIndex = (index + 1).ushr(1) - 1
            val parentValue = set[parentIndex].toInt()
            // Larger values rise, so the root ends up holding the maximum. Pushing 8 onto [9,5,7]
            // moves 5 to slot 3, stops under 9, and gives [9,8,7,5].
            if (clazz > parentValue) {
                set[index] = parentValue
                index = parentIndex
            } else {
                break
            }
        }
        set[index] = clazz
    }

    fun acquireSession(): HttpResponseHolder? {
        val record = target as CacheRequest
        val store = record.store as EntryStore
        // Marking the request active and reading the entry happen under the store's lock. Other
        // code synchronized on the same store therefore sees both steps together or neither.
        val poolable = synchronized(store) {
            record.setActive(true)
            store.get((record.key as EntryKey).id)
        }
        // Null means the store held no entry for the key id.
        return if (poolable != null) HttpResponseHolder(poolable, 2) else null
    }

    // publishFieldText branches no code creates
    fun publishFieldTextLibraryCases() {
        // Each branch reads the current text of the binding's input view and writes it into the
        // view model's observable. Nothing is written when the view model or observable is null,
        // and kinds without a branch do nothing. Kind 8 writes into
        // numberInformation.amountObservable, kind 13 writes the email field into
        // PgsOptions.emailIdObservable, and kind 14 obtains its observable through
        // inputObservable().
        when (kind) {
            1 -> {
                val binding = record as TextInputBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            2 -> {
                val binding = record as AddMoneyEnterDetailsBindingImpl
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            3 -> {
                val binding = record as EnterUsernameBindingImpl
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            5 -> {
                val binding = record as NewUsernamePasswordBindingImpl
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            7 -> {
                val binding = record as CashWithdrawalListBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            8 -> {
                val binding = record as NumberSelectionBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val information = model.numberInformation
                    val observable = information?.amountObservable
                    observable?.set(textString)
                }
            }
            10 -> {
                val binding = record as TransferOtherAccBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            11 -> {
                val binding = record as DetailsFormBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            12 -> {
                val binding = record as ElreLiaValidationBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputText
                    observable?.set(textString)
                }
            }
            13 -> {
                val binding = record as PaymentOptionsBinding
                val textString = TextBindingAdapters.getTextString(binding.emailInput as TypefacedEditText)
                val model = binding.options as PgsOptions?
                if (model != null) {
                    val observable = model.emailIdObservable
                    observable?.set(textString)
                }
            }
            14 -> {
                val binding = record as FormFieldBinding
                val textString = TextBindingAdapters.getTextString(binding.inputView)
                val model = binding.viewModel
                if (model != null) {
                    val observable = model.inputObservable()
                    observable?.set(textString)
                }
            }
        }
    }

    // Removes and returns the root, which is the largest value. It keeps removing while the new
    // root equals that value, so every copy that reaches the root goes in one call. On an empty
    // list it calls ErrorThrower.raise and, if that returns, throws NullPointerException.
    fun popMin(): Int {
        val set = target as MutableList<Number>
        if (set.size <= 0) {
            ErrorThrower.raise("Set is empty")
            throw NullPointerException()
        }
        val min = set[0].toInt()
        while (set.isNotEmpty() && set[0].toInt() == min) {
            // The last element replaces the root and is then sifted down. With one element left,
            // this copies it onto itself and the removal empties the list, which the isNotEmpty
            // check catches.
            set[0] = set.last()
            set.removeAt(set.size - 1)
            val size = set.size
            var index = 0
            // Only indices below size/2 have a left child, so sifting stops there.
            val imax = size ushr 1
            // Sift the moved value down the heap
            while (index < imax) {
                val value = set[index].toInt()
                val rightIndex = (index + 1) * 2
                val leftIndex = rightIndex - 1
                val left = set[leftIndex].toInt()
                if (rightIndex < size) {
                    val right = set[rightIndex].toInt()
                    // The larger child is swapped up; on a tie the left child is taken. Popping
                    // [9,8,7,5] moves 5 to the root, swaps it with 8, and gives [8,5,7], returning
                    // 9.
                    if (right > left) {
                        if (right > value) {
                            set[index] = right
                            set[rightIndex] = value
                            index = rightIndex
                            continue
                        }
                        break
                    }
                }
                if (left <= value) {
                    break
                }
                set[index] = left
                set[leftIndex] = value
                index = leftIndex
            }
        }
        return min
    }

    override fun createPair(): Any {
        val record = target as ComponentHolder
        val fst = record.first as PrimaryComponent
        val snd = record.second as SecondaryComponent
        return CombinedComponent(fst, snd)
    }

    override fun encodeUpcA(i: Int, s: String): BarcodeMatrix {
        // Any format code other than 15 is rejected, and the message names the format through
        // FormatNames.
        if (i != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + FormatNames.nameOf(i))
        }
        val length = s.length
        val input: String = if (length == 11) {
            // These are UPC-A-without-the-check.
            var sum = 0
            for (index in 0..10) {
                // Even indices are weighted 3 and odd indices 1. For "03600029145" the even digits
                // sum to 14, giving 42, and the odd digits sum to 16, so the total is 58 and the
                // check digit is (1000-58)%10 = 2. The largest possible sum is 207, so the
                // subtraction from 1000 never goes negative.
                sum += (s[index] - '0') * (if (index % 2 == 0) 3 else 1)
            }
            HashUtils.newBuilder(s).append((1000 - sum) % 10).toString()
        } else if (length != 12) {
            throw IllegalArgumentException("Requested contents should be 11 or 12 digits long, but got " + s.length)
        } else {
            // Twelve digits are used as given; their check digit is not recomputed here.
            s
        }
        // Encoded with a leading 0
        return (target as DigitEncoder).encode(8, StringBuilderFactory.concat("0", input))
    }

    // The loader combines the Resources held as target with the shared DefaultLoader.instance.
    override fun createResourceLoader(registry: LoaderRegistry): Loader {
        val keepaliveInterval = DefaultLoader.instance
        val resources = target as Resources
        return ResourceIdLoader(resources, keepaliveInterval)
    }

    // The result value is ignored. Success only completes the pending signal of the PendingResult
    // that is the callback's source.
    override fun onSuccess(result: Any?) {
        val task = ((target as TaskCallback).source as PendingResult)
        task.pending.complete()
    }
}
