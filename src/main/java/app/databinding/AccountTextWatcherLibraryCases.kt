// Library-internal members of AccountTextWatcher (zxing QR decoding, CameraX quirks and capture
// sessions, Glide loaders, Play services connection callbacks, Material bottom-sheet insets,
// Firebase JSON encoding), plus callbacks that no app code creates an AccountTextWatcher for,
// moved here unchanged. This file stays out of the build.
package app.databinding

/**
 * Each member below reads the watcher's kind and target, and casts target to the type that its
 * kind stored. Calling a member on a watcher built for another kind fails with a
 * ClassCastException, except that casts to a nullable type let a null target through.
 */
private fun accountTextWatcherLibraryCases() {
    // Imports of the moved members:
/*
import adapters.EditEventCallback
import adapters.InputEventCallback
import adapters.TextEventCallback
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import apiclient.ClientConnectionListener
import apiclient.MixedTaskHandlerState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e_2
import com.google.android.gms.common.ConnectionResult
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import decodemeta.QrCodeEncoder
import defaults.DefaultTarget
import app.media.processing.MixedTaskHandler
import dispatch.ActionDispatcher
import dynamicform.CountryCodeHolder
import helpandsupport.viewmodel.FaqViewModel2
import finder.QrFinder
import finderdetect.FinderPoint
import finderdetect.ModuleSizeComparator
import finderdetect.QrPointsHolder
import futures.FutureListener
import imaging.BinaryImage
import insets.InsetsListener
import insets.WindowInsetsState
import java.io.IOException
import java.io.StringWriter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import jsonencode.JsonConfig
import jsonencode.JsonObjectEncoder
import kotlin.text.Regex
import loading.DataLoader
import loading.FormState
import loading.LoaderFactory
import loading.LoaderSource
import loading.ModelLoaderAdapter
import loading.ResourceFetcher
import loading.UriFetcher
import loading.UriFetcherFactory
import observable.BindingChangeListener
import quirks.QuirkRegistry
import scanresult.QrPoint
import scanresult.QrResult
import scanresult.QrResultMetadataType
import session.LoaderHolder
import sheet.SheetCallback
import sheet.SheetDialog
import surface.HeldResource
import textinput.TextInputHandler
import app.binding.TextFormat
*/
    // Interfaces: TextEventCallback, InputEventCallback, EditEventCallback, FutureListener, InsetsListener, LoaderFactory, UriFetcherFactory, ClientConnectionListener {
    // Body of constructor(kind: Int) after `this.kind = kind` (kinds 20, 24, 25, 26 and else):
        // Kinds 20, 24, 25 and 26 build their own target. decode needs the ActionDispatcher from
        // kind 20, and create needs the LoaderSource from kind 26.
        when (kind) {
            20 -> this.target = ActionDispatcher(21)
            // Because the cast admits null, target stays null when the registry returns nothing
            // for this quirk class; kind 25 below does the same for its quirk.
            24 -> this.target = QuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            25 -> {
                val quirk = QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                this.target = quirk
            }
            26 -> this.target = LoaderSource(7)
            else -> this.target = DefaultTarget()
        }
    // Constructor for kind 18 (no creator in the app):

    public constructor(handler: TextInputHandler?, i: Int) {
        // The int argument is ignored and the kind is fixed at 18. onTextChanged later casts
        // target to TextInputHandler, which is what this constructor stores.
        this.kind = 18
        this.target = handler
    }
    // onConnected, afterTextChanged, onConnectionSuspended, onConnectionFailed, decode:

    override fun onConnected(k: Bundle?) {
        // Runs under the state's lock, so it cannot interleave with onConnectionFailed or
        // onConnectionSuspended on the same state.
        var b1 = this.target as MixedTaskHandlerState?
        b1!!.lock.lock()
        try {
            // The first bundle is kept as given; later non-null bundles are merged into it with
            // putAll, so on a repeated key the newer value wins.
            if (b1.bundle == null) {
                b1.bundle = k
            } else if (k != null) {
                b1.bundle!!.putAll(k)
            }
            b1.result = ConnectionResult.e
            // update is called with the lock still held, after both bundle and result are set.
            MixedTaskHandlerState.update(b1)
        } finally {
            b1.lock.unlock()
        }
    }

    // Validates the field's current input, posts the result to enabledLiveData, and, when the
    // field has a key, stores the formatted value in queryParams. Every early return posts false.
    override fun afterTextChanged(editable: Editable) {
        var b1 = this.target as CountryCodeHolder
        val e = b1.enabledLiveData
        // A pending holder is re-enabled and its dismiss event cleared before validation starts,
        // so a failing check below still posts false afterwards.
        if (b1.pending) {
            e.postValue(true)
            b1.dismissEvent.setValue(null)
        }
        var k = b1.input
        val b2 = k.value as String?
        val m = b1.requiredFlag
        var s2 = ""
        // requiredFlag tracks only whether there is input. Empty or null input also resets the
        // stored input to "".
        if (b2 != null && b2.isNotEmpty()) {
            m.set(true)
        } else {
            b1.updateInput("")
            m.set(false)
        }
        var b3 = b1.field as DynamicView?
        if (b3 != null && b3.mandatory) {
            var b4 = k.value as CharSequence?
            if (b4 == null || b4.isEmpty()) {
                e.postValue(false)
                return
            }
        }
        var regexPattern = (b1.field as DynamicView?)?.regex
        // The pattern must match the whole input, because Regex.matches is a full match. A null
        // input is tested as "", so an empty value passes a pattern such as "\\d*".
        if (regexPattern != null && !regexPattern.isEmpty()) {
            var fieldView = b1.field as DynamicView?
            if (fieldView == null) {
                e.postValue(false)
                return
            }
            var c1 = fieldView.regex
            if (c1 == null) {
                e.postValue(false)
                return
            }
            val b6 = k.value as String?
            if (!Regex(c1).matches(b6 ?: "")) {
                e.postValue(false)
                return
            }
        }
        var key = (b1.field as DynamicView?)?.key
        // An empty key counts as no key, and then nothing is written to queryParams.
        if (!TextFormat.isNotEmpty(key)) {
            key = null
        }
        if (key != null) {
            val q = b1.queryParams
            val b6 = b1.field as DynamicView?
            if (TextFormat.isNotEmpty(b6?.outputRegex)) {
                // When outputRegex is set, it is used as a date pattern. The input is read in
                // day-month-year form and rewritten in that pattern. Input that cannot be parsed
                // is stored as typed instead.
                val inputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val outputFormat: DateFormat =
                    SimpleDateFormat((b1.field as DynamicView?)?.outputRegex, Locale.getDefault())
                try {
                    val date = inputFormat.parse(k.value as String? ?: "")
                    val calendar = Calendar.getInstance()
                    if (date != null) {
                        calendar.time = date
                        s2 = outputFormat.format(calendar.time)
                    } else {
                        val value = k.value as String?
                        if (value != null) {
                            s2 = value
                        }
                    }
                } catch (e1: ParseException) {
                    val value = k.value as String?
                    if (value != null) {
                        s2 = value
                    }
                }
            } else {
                val value = k.value as String?
                if (value != null) {
                    s2 = value
                }
            }
            // s2 starts as "", so a null input stores an empty string under the key rather than
            // skipping it.
            q[key] = s2
        }
        e.postValue(true)
    }

    override fun onConnectionSuspended(i: Int, z: Boolean) {
        var b1 = this.target as MixedTaskHandlerState
        b1.lock.lock()
        try {
            // Under the lock, the connecting flag decides the path: the first qualifying
            // suspension sets it and goes straight to the callbacks. Any other case clears it and
            // hands off to dispatchSuspended.
            if (!b1.connecting && b1.connectionResult != null && b1.connectionResult!!.B0()) {
                b1.connecting = true
                b1.callbacks.onConnectionSuspended(i)
            } else {
                b1.connecting = false
                MixedTaskHandlerState.dispatchSuspended(b1, i, z)
            }
        } finally {
            b1.lock.unlock()
        }
    }

    override fun onConnectionFailed(l: ConnectionResult?) {
        var b1 = this.target as MixedTaskHandlerState
        b1.lock.lock()
        try {
            // Stores the failure and calls update, the same steps onConnected takes with its own
            // result.
            b1.result = l
            MixedTaskHandlerState.update(b1)
        } finally {
            b1.lock.unlock()
        }
    }

    // Scans the binarized image for three finder patterns, asks the detector to sample the code
    // grid, and decodes that grid with the ActionDispatcher held as target. Throws
    // NotFoundException when fewer than three candidates are found.
    @Throws(FormatException::class, NotFoundException::class)
    public fun decode(image: BinaryImage): QrResult {
        val bitMatrix = image.binarize()
        val detector = MixedTaskHandler(bitMatrix, 24)
        val finder = QrFinder(bitMatrix, 9)
        val height = bitMatrix.height
        // The row step scales with image height. For example, height 600 gives 1800/228 = 7, and
        // height 100 gives 1, which is raised to the minimum of 3.
        var skip = height * 3 / 228
        if (skip < 3) {
            skip = 3
        }
        // Counts the pixel runs of the current pattern. Even states 0, 2 and 4 count dark pixels,
        // and odd states 1 and 3 count light ones.
        val stateCount = IntArray(5)
        var row = skip - 1
        var done = false
        var possibleCenters = finder.candidates as ArrayList<FinderPoint>
        // Scan rows for runs matching the finder pattern ratio
        while (true) {
            // The candidate list is re-read on every row so that the final size check sees
            // everything finder.handle added.
            possibleCenters = finder.candidates as ArrayList<FinderPoint>
            if (row >= height || done) {
                break
            }
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            stateCount[3] = 0
            stateCount[4] = 0
            var col = 0
            var state = 0
            var width = bitMatrix.width
            while (true) {
                width = bitMatrix.width
                if (col >= width) {
                    break
                }
                if (bitMatrix.get(col, row)) {
                    // A dark pixel arriving during a light run starts the next dark run.
                    if ((state and 1) == 1) {
                        state++
                    }
                    stateCount[state]++
                } else if ((state and 1) == 0) {
                    // A light pixel after the fifth run closes a full dark-light-dark-light-dark
                    // sequence, which is then tested against the finder ratio.
                    if (state == 4) {
                        if (QrFinder.checkRatio(stateCount)) {
                            if (finder.handle(stateCount, row, col, false)) {
                                if (finder.hasSkipped) {
                                    done = finder.confirmed()
                                } else {
                                    var rowSkip = 0
                                    if (possibleCenters.size > 1) {
                                        var first: QrPoint? = null
                                        for (center in possibleCenters) {
                                            // Only centers confirmed on at least two rows count.
                                            // Once two such centers exist, hasSkipped is set, so
                                            // this jump is taken at most once.
                                            if (center.count >= 2) {
                                                if (first == null) {
                                                    first = center
                                                } else {
                                                    finder.hasSkipped = true
                                                    // For example, centers at (100, 100) and (300, 120)
                                                    // give (200 - 20) / 2 = 90 rows to skip.
                                                    rowSkip = (Math.abs(first.x - center.x) - Math.abs(first.y - center.y)).toInt() / 2
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    val centerCount = stateCount[2]
                                    if (rowSkip > centerCount) {
                                        // With rowSkip 90 and a center run of 10, row advances by
                                        // 78. Setting col to width - 1 ends the scan of the
                                        // current row.
                                        row += rowSkip - centerCount - 2
                                        col = width - 1
                                    }
                                }
                                stateCount[0] = 0
                                stateCount[1] = 0
                                stateCount[2] = 0
                                stateCount[3] = 0
                                stateCount[4] = 0
                                state = 0
                                // After a hit, later rows are stepped by 2 instead of the initial
                                // step.
                                skip = 2
                            } else {
                                // On a rejected sequence, the last dark-light-dark runs become the
                                // first three, so a pattern that starts inside them is still
                                // found.
                                stateCount[0] = stateCount[2]
                                stateCount[1] = stateCount[3]
                                stateCount[2] = stateCount[4]
                                stateCount[3] = 1
                                stateCount[4] = 0
                                state = 3
                            }
                        } else {
                            stateCount[0] = stateCount[2]
                            stateCount[1] = stateCount[3]
                            stateCount[2] = stateCount[4]
                            stateCount[3] = 1
                            stateCount[4] = 0
                            state = 3
                        }
                    } else {
                        state++
                        stateCount[state]++
                    }
                } else {
                    stateCount[state]++
                }
                col++
            }
            // A pattern that runs up to the right edge is tested here, with width as its end
            // column.
            if (QrFinder.checkRatio(stateCount) && finder.handle(stateCount, row, width, false)) {
                // After a hit at the row's end, the next row advance equals the width of the first
                // dark run.
                skip = stateCount[0]
                if (finder.hasSkipped) {
                    done = finder.confirmed()
                }
            }
            row += skip
        }
        val size = possibleCenters.size
        if (size < 3) {
            throw NotFoundException.c
        }
        var total = 0f
        if (size > 3) {
            var totalModuleSize = 0f
            var squareTotalModuleSize = 0f
            for (center in possibleCenters) {
                val moduleSize = center.estimatedModuleSize
                totalModuleSize += moduleSize
                squareTotalModuleSize += moduleSize * moduleSize
            }
            val count = size.toFloat()
            val average = totalModuleSize / count
            val stdDev = Math.sqrt((squareTotalModuleSize / count - average * average).toDouble()).toFloat()
            Collections.sort(possibleCenters, ModuleSizeComparator(average, 1))
            // For example, module sizes 4, 4, 4 and 8 give an average of 5 and a variance of 28 -
            // 25 = 3, so the deviation is about 1.73 and the limit is max(1.0, 1.73). The size 8
            // is off by 3 and is removed, leaving three.
            val limit = Math.max(0.2f * average, stdDev)
            var index = 0
            while (index < possibleCenters.size && possibleCenters.size > 3) {
                if (Math.abs(possibleCenters[index].estimatedModuleSize - average) > limit) {
                    possibleCenters.removeAt(index)
                    // Stepping the index back after removeAt keeps it on the element that moved
                    // into the freed slot. The loop stops as soon as three candidates remain.
                    index--
                }
                index++
            }
        }
        if (possibleCenters.size > 3) {
            for (center in possibleCenters) {
                total += center.estimatedModuleSize
            }
            val average = total / possibleCenters.size
            // If more than three remain, they are sorted with comparator mode 0 around the new
            // average, and only the first three are kept.
            Collections.sort(possibleCenters, ModuleSizeComparator(average, 0))
            possibleCenters.subList(3, possibleCenters.size).clear()
        }
        val patterns = arrayOf(possibleCenters[0], possibleCenters[1], possibleCenters[2])
        QrPoint.orderBestPatterns(patterns)
        // The three chosen patterns are put in order before detection, and the detector returns
        // both the sampled grid and the result points.
        val detection = detector.detect(QrPointsHolder(patterns))
        val grid = detection.grid
        val decoded = (this.target as ActionDispatcher).decode(grid)
        val extra = decoded.extra
        val points = detection.points
        if (extra is QrCodeEncoder) {
            // Mirrored code: swap the first and third point
            if (points != null && points.size >= 3) {
                val point = points[0]
                points[0] = points[2]
                points[2] = point
            }
        }
        val qrResult = QrResult(decoded.text as String?, decoded.rawBytes as ByteArray?, points)
        // Metadata is attached only when the decoder produced it. Structured-append data is
        // attached only when both parity and sequence are non-negative.
        val byteSegments = decoded.byteSegments as List<*>?
        if (byteSegments != null) {
            qrResult.put(QrResultMetadataType.BYTE_SEGMENTS, byteSegments)
        }
        val errorCorrectionLevel = decoded.errorCorrectionLevel as String?
        if (errorCorrectionLevel != null) {
            qrResult.put(QrResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel)
        }
        val parity = decoded.appendParity
        if (parity >= 0) {
            val sequence = decoded.appendSequence
            if (sequence >= 0) {
                qrResult.put(QrResultMetadataType.STRUCTURED_APPEND_SEQUENCE, sequence)
                qrResult.put(QrResultMetadataType.STRUCTURED_APPEND_PARITY, parity)
            }
        }
        return qrResult
    }
    // onChange branches that no app binding creates (kinds 1, 2, 4, 5, 6, 8, 10, 11, 12, 14, else):
            1 -> {
                // Each branch below copies the edit text's current text into one observable field.
                // The safe calls skip the write when the holder has no view model.
                var b1: AddMoneyEntryHolder? = this.target as AddMoneyEntryHolderImpl?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.submitEnabled?.set(s1)
            }
            2 -> {
                var b1 = this.target as PinEntryHolder?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.nickNameInput?.set(s1)
            }
            4 -> {
                var b1: PinSetupHolder? = this.target as PinSetupHolderImpl?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.newPinError?.set(s1)
            }
            5 -> {
                var b1 = this.target as DataHolder?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.numberInformation?.mobileNumberObservable?.set(s1)
            }
            6 -> {
                var b1: ResetHolder? = this.target as ResetHolderImpl?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.passwordLength?.set(s1)
            }
            8 -> {
                var b1 = this.target as TransferHolder?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.accountInput?.set(s1)
            }
            10 -> {
                var b1 = this.target as CardHolder?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.msisdn?.set(s1)
            }
            11 -> {
                var b1: AddressHolder? = this.target as AddressHolderImpl?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.enteredText?.set(s1)
            }
            12 -> {
                var b1 = this.target as AmountHolder?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                // Unlike the other branches, kind 12 writes into the holder's amount field data
                // rather than into a view model.
                var z = b1.fieldData as PayBillAmountFieldData?
                z?.value?.set(s1)
            }
            14 -> {
                var b1: MobileHolder? = this.target as MobileHolderImpl?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.viewModel
                z?.msisdnInput?.set(s1)
            }
            else -> {
                var b1 = this.target as BundleHolder?
                val s1 = TextBindingAdapters.getText(b1!!.editText)
                var z = b1.numberInformation
                z?.mobileNumberObservable?.set(s1)
            }
    // onApplyInsets, toJson, create, onFailure, onQueryTextChange, onSuccess, onTextChanged, fetcherFor:

    public override fun onApplyInsets(view: View?, insets: WindowInsetsState?): WindowInsetsState? {
        // Replaces the sheet's insets callback. The old one is removed first, so a new insets pass
        // never leaves two registered.
        var b1 = this.target as SheetDialog
        var m = b1.insetsCallback
        if (m != null) {
            b1.behavior.W.remove(m)
        }
        var callback = SheetCallback(b1.bottomSheet, insets)
        b1.insetsCallback = callback
        callback.applyTo(b1.getWindow())
        var behavior = b1.behavior
        val current = b1.insetsCallback
        val list = behavior.W
        // The contains check keeps the callback from being added twice. The insets are returned
        // unchanged.
        if (!list.contains(current)) {
            list.add(current)
        }
        return insets
    }

    // Encodes the object with the encoders and null handling from the JsonConfig target. An
    // IOException leaves whatever had been written so far as the result.
    public fun toJson(o1: Any?): String {
        val obj = StringWriter()
        try {
            var b1 = this.target as JsonConfig
            var jsonWriter = JsonObjectEncoder(obj, b1.encoders, b1.valueEncoders, b1.defaultEncoder, b1.ignoreNulls)
            jsonWriter.write(o1)
            jsonWriter.flush()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
        }
        return obj.toString()
    }

    // The loader depends on kind: 26 wraps the LoaderSource target, 27 builds a
    // Uri-to-ParcelFileDescriptor loader from v and wraps it with the Resources target, and any
    // other kind hands this object to UriFetcher.
    override fun create(v: FormState?): DataLoader {
        when (this.kind) {
            26 -> {
                val b1 = this.target as LoaderSource
                return ModelLoaderAdapter(b1, 1)
            }
            27 -> {
                // For kind 27, v must be non-null, or the !! throws.
                val p = v!!.build(Uri::class.java, ParcelFileDescriptor::class.java)
                val b1 = this.target as Resources
                return ResourceFetcher(b1, p)
            }
            else -> return UriFetcher(this)
        }
    }

    // Releases this session's held resources and closes it, then does the same for every session
    // registered before it. Finally it drops this session from the registry's closing set under
    // the registry lock.
    override fun onFailure(e: Throwable?) {
        var b1 = this.target as LoaderHolder
        synchronized(b1.lock) {
            val held = b1.heldResources
            if (held != null) {
                for (item in held) {
                    (item as HeldResource).release()
                }
                // Setting heldResources to null under the lock means a later pass over the same
                // holder releases nothing twice.
                b1.heldResources = null
            }
        }
        b1.closeListener.onClosed()
        var b2 = b1.registry
        // Release the sessions registered before this one
        for (session in b2.sessions() as ArrayList<*>) {
            val other = session as LoaderHolder
            // The comparison is by identity. If this holder is not in the list, every registered
            // session is released.
            if (other === b1) break
            synchronized(other.lock) {
                val held = other.heldResources
                if (held != null) {
                    for (item in held) {
                        (item as HeldResource).release()
                    }
                    other.heldResources = null
                }
            }
            other.closeListener.onClosed()
        }
        synchronized(b2.lock) {
            (b2.closing as LinkedHashSet<Any?>).remove(b1)
        }
    }

    override fun onQueryTextChange(s1: String) {
        var b1 = this.target as FaqViewModel2
        // postValue allows the query to be delivered from any thread.
        b1.faqLiveData.postValue(s1)
    }

    public override fun onSuccess(o1: Any?) {
        val v1 = o1 as Void?
    }

    // Only the text is forwarded; the start, before and count arguments are ignored.
    public override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) {
        (this.target as TextInputHandler).handleText(charSequence)
    }

    public override fun fetcherFor(uri: Uri?): e_2 {
        // The target must be a ContentResolver or null. The uri is passed on unchanged.
        var b1 = this.target as ContentResolver?
        return a_2(b1, uri, 1)
    }
}
