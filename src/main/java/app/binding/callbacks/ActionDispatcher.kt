/*
 * Lets one object act as many unrelated callbacks: the integer kind fixed at construction,
 * together with the untyped target, decides which behaviour applies and what the target must hold.
 * The constructors pair each kind with its target, for example a CountDownLatch for kind 17 that
 * the three Task listeners release, a Reed-Solomon decoder for kind 21 that the QR decoding path
 * needs, or a camera device wrapper for kind 24. Nearly every interface method casts target to the
 * one type it expects, so calling a method that does not match the target's type throws at the
 * cast. onChange copies text from data-binding views into view-model observables, map turns key
 * events into command numbers, build creates Glide asset or resource loaders, and decode reads a
 * QR symbol from a BitMatrix, retrying on a transposed, mirrored reading when the first pass
 * fails.
 */
package app.binding.callbacks

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import app.databinding.ElreLiaAddressVerificationBinding
import app.databinding.ElreLiaAddressVerificationBinding2
import app.databinding.BuyBundleBinding
import app.databinding.CashWithdrawalViaAgentBinding
import app.databinding.CashWithdrawalViaAgentBinding2
import app.databinding.InputBindingBase
import app.databinding.InputFieldBindingImpl
import app.databinding.LockScreenBinding2
import app.databinding.LockScreenNewBinding
import app.databinding.TransferScToScBinding2
import dynamicdatepicker.DynamicDatePickerViewModel
import app.databinding.FieldBinding
import app.databinding.FieldBindingImpl
import app.databinding.ForgotPinBinding
import app.databinding.ForgotPinBindingImpl
import app.databinding.InputBinding
import app.databinding.InputBindingImpl
import app.databinding.FragmentNewUsernamePasswordBinding
import app.databinding.ResetPasswordBinding
import app.databinding.ResetPasswordBinding2
import app.databinding.ScanTransferMoneyBinding
import app.databinding.SourceWealthBinding
import app.databinding.SourceWealthBindingImpl
import app.databinding.TransferOtherAccBinding
import app.databinding.TransferOwnAccBinding
import app.databinding.TransferOwnAccBindingImpl
import app.databinding.TransferOwnAccInputBindingImpl
import app.databinding.MobileVerificationBinding2
import app.databinding.FragmentEnterUsernameBinding
import app.databinding.TransferScToScBinding
import com.google.zxing.common.BitSource
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.CharacterSetECI
import blocks.CodewordBlock
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.CameraDeviceCompat.Api28Impl
import androidx.camera.camera2.internal.compat.CameraDeviceCompat.BaseImpl
import androidx.camera.camera2.internal.compat.CameraDeviceCompat.Params
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.ZoomControl
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.google.zxing.common.DecoderResult
import entry.TextEntryViewModel
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import events.Notifier
import imagepainter.ImagePainter
import imagepainter.LoadingState
import imagetarget.ImageTarget
import app.keys.KeyCodes
import java.util.Objects
import java.util.concurrent.CountDownLatch
import app.keyinput.KeyComparisons
import app.keymapping.KeyCommandMapper
import app.keymapping.MappedKeyCodes
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import androidx.databinding.InverseBindingListener
import qrcode.MirrorMetadata
import com.google.zxing.qrcode.decoder.Mode
import qrcode.QrUtils
import qrcode.SegmentDecoder
import qrparse.MatrixParser
import androidx.camera.core.impl.Quirks
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import app.textinput.TextChangeListener
import updates.Updatable

// One callback object whose behaviour is selected by [kind].
class ActionDispatcher : KeyCommandMapper, InverseBindingListener, ImageTarget, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, TextChangeListener, AccessibilityViewCommand, ZoomControl.ZoomImpl, Notifier,
    ModelLoaderFactory<Any, AssetFileDescriptor>, AssetUriLoader.AssetFetcherFactory<AssetFileDescriptor> {
    /**
     * Fixed after construction; only onChange and build branch on it, while every other method
     * relies on the runtime type of target alone.
     */
    val kind: Int
    /**
     * Mutable, so a caller may set or replace the target after construction; each method needs a
     * different type here, and a null target makes any method that casts it throw.
     */
    var target: Any? = null

    /**
     * General form: the caller must pair kind with a target of the matching type, e.g. kind 28
     * with an AssetManager for build, or kind 3 with an InputBindingImpl for onChange.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always uses kind 18, whatever i is; the Updatable becomes the target that
     * onAdditionalSessionCaptureCallback calls update on.
     */
    constructor(b: Updatable, i: Int) {
        this.kind = 18
        this.target = b
    }

    /**
     * Kind 26; the target becomes the quirk's a value, or null when s0 holds no
     * AeFpsRangeLegacyQuirk.
     */
    constructor(s0: Quirks) {
        this.kind = 26
        val q = s0.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        this.target = q?.a
    }

    /**
     * Kind 24; on API 28 and later the device must be non-null or requireNonNull throws
     * NullPointerException, and the handler is used only on older releases, wrapped in Params for
     * BaseImpl.
     */
    constructor(device: CameraDevice, handler: Handler) {
        this.kind = 24
        this.target = if (Build.VERSION.SDK_INT >= 28) {
            Api28Impl(Objects.requireNonNull(device), null)
        } else {
            BaseImpl(device, Params(handler))
        }
    }

    /**
     * Only kinds 17, 21 and 27 get a target here; any other value leaves target null until a
     * caller assigns it.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            17 -> {
                // With a count of one, the first call to onSuccess, onFailure or onCanceled
                // releases any waiter. Later countDown calls have no effect once the latch is at
                // zero.
                this.target = CountDownLatch(1)
            }
            21 -> {
                // Decoder over the 256-element Galois field QR codes use; decodeWithParser casts
                // target to this type for every block, so decoding needs an object built with kind
                // 21.
                this.target = ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256)
            }
            27 -> {
                // Null when the device list of quirks has no ExtraCroppingQuirk.
                val q = DeviceQuirks.all.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                this.target = q
            }
            else -> {}
        }
    }

    /**
     * The target must be the Updatable supplied to the kind-18 constructor.
     */
    override fun onAdditionalSessionCaptureCallback() {
        (this.target as Updatable).update()
    }

    /**
     * Capture results need no handling here.
     */
    override fun onCaptureResult(result: TotalCaptureResult) {}

    // Largest digital zoom the camera reports, never below 1.
    override fun getMaxZoom(): Float {
        // Target must be a CameraCharacteristicsCompat; the key may be absent on some devices,
        // which yields null here.
        val maxZoom = (target as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            // With no reported value the zoom range collapses to 1.0 to 1.0, matching getMinZoom.
            return 1.0f
        }
        // A reported value such as 0.5 is raised to 1.0, while 4.0 is returned unchanged.
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * Accessibility dismiss action; the target must be a SwipeDismissBehavior, and returning false
     * tells the framework the action was not handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            val rtl = view.layoutDirection == 1
            // The behavior keeps its swipe direction in a field with no getter.
            val direction = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection")
                .apply { isAccessible = true }
                .getInt(behavior)
            // Moves the view a full width off one side: start-to-end (0) in RTL or end-to-start
            // (1) in LTR goes left, anything else goes right. For example, a 300-pixel view in LTR
            // with direction 0 or 2 moves by +300.
            view.offsetLeftAndRight(if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width)
            // The dismissal is immediate, with no animation: the view becomes invisible, then the
            // listener is told.
            view.alpha = 0.0f
            val listener = behavior.listener
            // A behavior with no listener still reports success.
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    // Copies the bound text view's content back into the matching observable.
    override fun onChange() {
        // Each branch casts target to one binding type, reads the text with TextViewBindingAdapter
        // and writes it to an observable on the bound view model; if that view model is null
        // nothing is written. Kinds 1 to 15 and 17 have branches of their own.
        when (kind) {
            1 -> {
                // The binding's view model must be a DynamicDatePickerViewModel or null; any other
                // type fails the cast.
                val t: InputBindingBase = target as InputFieldBindingImpl
                val value = TextViewBindingAdapter.getTextString(t.inputField)
                (t.viewModel as DynamicDatePickerViewModel?)?.editTextValue?.set(value)
            }
            0 -> {
                val t = target as FragmentEnterUsernameBinding
                val value = TextViewBindingAdapter.getTextString(t.usernameInput)
                t.viewModel?.usernameLength?.set(value)
            }
            2 -> {
                val t = target as MobileVerificationBinding2
                val value = TextViewBindingAdapter.getTextString(t.mobileNumberField)
                t.mViewModel?.msisdnInput?.set(value)
            }
            3 -> {
                val t: InputBinding = target as InputBindingImpl
                val value = TextViewBindingAdapter.getTextString(t.body)
                t.viewModel?.inputText?.set(value)
            }
            4 -> {
                val t = target as ForgotPinBindingImpl
                val value = TextViewBindingAdapter.getTextString(t.amount)
                t.viewModel?.inputText?.set(value)
            }
            5 -> {
                val t: FieldBinding = target as FieldBindingImpl
                val value = TextViewBindingAdapter.getTextString(t.otp)
                t.viewModel?.inputText?.set(value)
            }
            6 -> {
                val t = target as FragmentNewUsernamePasswordBinding
                val value = TextViewBindingAdapter.getTextString(t.passwordInput)
                t.viewModel?.passwordField?.set(value)
            }
            7 -> {
                val t: ResetPasswordBinding = target as ResetPasswordBinding2
                val value = TextViewBindingAdapter.getTextString(t.newPasswordField)
                t.viewModel?.newPassword?.set(value)
            }
            8 -> {
                val t: CashWithdrawalViaAgentBinding = target as CashWithdrawalViaAgentBinding2
                val value = TextViewBindingAdapter.getTextString(t.amountInput)
                t.viewModel?.agentNumber?.set(value)
            }
            9 -> {
                val t = target as ScanTransferMoneyBinding
                val value = TextViewBindingAdapter.getTextString(t.resend)
                t.viewModel?.inputText?.set(value)
            }
            10 -> {
                val t: TransferScToScBinding = target as TransferScToScBinding2
                val value = TextViewBindingAdapter.getTextString(t.amountInput)
                t.viewModel?.amount?.set(value)
            }
            11 -> {
                val t = target as TransferOtherAccBinding
                val value = TextViewBindingAdapter.getTextString(t.mobileEditText)
                t.viewModel?.accountNumberInput?.set(value)
            }
            12 -> {
                val t: ElreLiaAddressVerificationBinding = target as ElreLiaAddressVerificationBinding2
                val value = TextViewBindingAdapter.getTextString(t.txtAddress1)
                t.viewModel?.houseNumberField?.set(value)
            }
            13 -> {
                val t: SourceWealthBinding = target as SourceWealthBindingImpl
                val value = TextViewBindingAdapter.getTextString(t.otp)
                t.viewModel?.inputText?.set(value)
            }
            14 -> {
                val t = target as TransferOwnAccInputBindingImpl
                val value = TextViewBindingAdapter.getTextString(t.textField)
                t.viewModel?.inputText?.set(value)
            }
            15 -> {
                val t: LockScreenBinding2 = target as LockScreenNewBinding
                val value = TextViewBindingAdapter.getTextString(t.confirmPinEdit)
                t.viewModel?.getFailedAttempts()?.set(value)
            }
            // Reads nubanEditText and writes it to the view model's countryCode field.
            17 -> {
                // The other-account screen's amount (TransferOtherAccBinding's mAccountNumberWatcher).
                val t = target as TransferOtherAccBinding
                val value = TextViewBindingAdapter.getTextString(t.nubanEditText)
                t.viewModel?.countryCode?.set(value)
            }
            else -> {
                // Every kind not listed above lands here (kind 16), so its target must be a
                // BuyBundleBinding.
                val t = target as BuyBundleBinding
                val value = TextViewBindingAdapter.getTextString(t.phoneInput)
                t.numberInformation?.amountObservable?.set(value)
            }
        }
    }

    /**
     * Lower bound of the zoom range; getMaxZoom never returns less than this.
     */
    override fun getMinZoom(): Float {
        return 1.0f
    }

    /**
     * Adds no capture request options.
     */
    override fun addRequestOption(builder: Camera2ImplConfig.Builder) {}

    /**
     * Used by the AssetUriLoader that build creates for kind 28, which receives this object as its
     * fetcher factory.
     */
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<AssetFileDescriptor> {
        return FileDescriptorAssetPathFetcher(manager, path)
    }

    // Keyboard shortcuts handled here; anything else goes to the wrapped mapping.
    override fun map(event: KeyEvent): Int {
        // Modifiers are checked in a fixed order: Ctrl+Shift, then Ctrl, then Shift, then Alt. So
        // Ctrl+Alt+Backspace gives 22, not 24, and Ctrl+Shift+H matches nothing in its branch and
        // is delegated.
        val shiftPressed = event.isShiftPressed
        // 0 means no shortcut matched and triggers delegation below, so no shortcut can map to 0.
        var command = 0
        if (shiftPressed && event.isCtrlPressed) {
            val shiftCtrlAction = KeyCodes.keyOf(event.keyCode)
            command = when {
                // Example: Ctrl+Shift+Left gives 35, while plain Ctrl+Left gives 4 in the next
                // branch.
                KeyComparisons.same(shiftCtrlAction, MappedKeyCodes.directionLeft) -> 35
                KeyComparisons.same(shiftCtrlAction, MappedKeyCodes.directionRight) -> 36
                KeyComparisons.same(shiftCtrlAction, MappedKeyCodes.directionUp) -> 38
                KeyComparisons.same(shiftCtrlAction, MappedKeyCodes.directionDown) -> 37
                else -> 0
            }
        } else if (event.isCtrlPressed) {
            val ctrlAction = KeyCodes.keyOf(event.keyCode)
            command = when {
                KeyComparisons.same(ctrlAction, MappedKeyCodes.directionLeft) -> 4
                KeyComparisons.same(ctrlAction, MappedKeyCodes.directionRight) -> 3
                KeyComparisons.same(ctrlAction, MappedKeyCodes.directionUp) -> 6
                KeyComparisons.same(ctrlAction, MappedKeyCodes.directionDown) -> 5
                KeyComparisons.same(ctrlAction, MappedKeyCodes.keyH) -> 20
                KeyComparisons.same(ctrlAction, MappedKeyCodes.delete) -> 23
                KeyComparisons.same(ctrlAction, MappedKeyCodes.backspace) -> 22
                KeyComparisons.same(ctrlAction, MappedKeyCodes.backslash) -> 43
                else -> 0
            }
        } else if (event.isShiftPressed) {
            val shiftAction = KeyCodes.keyOf(event.keyCode)
            command = when {
                KeyComparisons.same(shiftAction, MappedKeyCodes.moveHome) -> 41
                KeyComparisons.same(shiftAction, MappedKeyCodes.moveEnd) -> 42
                else -> 0
            }
        } else if (event.isAltPressed) {
            val altAction = KeyCodes.keyOf(event.keyCode)
            command = when {
                KeyComparisons.same(altAction, MappedKeyCodes.backspace) -> 24
                KeyComparisons.same(altAction, MappedKeyCodes.delete) -> 25
                else -> 0
            }
        }
        // Delegation needs the target to be a non-null KeyCommandMapper; its result is returned as
        // is.
        return if (command == 0) (target as KeyCommandMapper).map(event) else command
    }

    /**
     * Nothing to release when Glide drops this factory.
     */
    override fun teardown() {}

    /**
     * Both loaders are cast to the Any model type the interface declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, AssetFileDescriptor> {
        return when (kind) {
            // Kind 28: the target must be an AssetManager, and this object serves as the fetcher
            // factory, so its buildFetcher opens each asset path as a file descriptor.
            28 -> {
                val manager = target as AssetManager
                AssetUriLoader(manager, this) as ModelLoader<Any, AssetFileDescriptor>
            }
            else -> {
                // Any other kind: the target must be Resources, and the ResourceLoader hands its
                // requests to the Uri loader taken from the shared factory.
                val uriLoader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                ResourceLoader(resources, uriLoader) as ModelLoader<Any, AssetFileDescriptor>
            }
        }
    }

    /**
     * Start of loading needs no state change.
     */
    override fun onAnimationStart(drawable: Drawable?) = Unit

    // Reads the codewords from the matrix, corrects each block and parses the segments.
    fun decodeWithParser(parser: MatrixParser): DecoderResult {
        // Version and format info are each read twice; the first results set the block layout,
        // character-count widths and level name, the second ones the mask and the function-pattern
        // layout, and both versions must agree on codeword total (checked below).
        val version = parser.readVersion()
        val ecLevel = parser.readFormatInfo().ecLevel
        val formatInfo = parser.readFormatInfo()
        val parsedVersion = parser.readVersion()
        val mask = formatInfo.dataMask
        // The matrix is unmasked in place, so after this call its bits are no longer masked;
        // decode calls parser.remask before its second attempt.
        val matrix = parser.bits as BitMatrix
        val dimension = matrix.height
        // Undo the data mask
        for (row in 0 until dimension) {
            for (column in 0 until dimension) {
                if (QrUtils.isMasked(mask, row, column)) {
                    // flip takes x (column) before y (row).
                    matrix.flip(column, row)
                }
            }
        }
        // Mark the function patterns so only data modules are read
        val sizeOffset = parsedVersion.versionNumber * 4
        // Side length is 4 times the version plus 17: version 1 gives 21, version 7 gives 45.
        val size = sizeOffset + 17
        val functionPattern = BitMatrix(size, size)
        // setRegion takes left, top, width, height; this 9x9 area covers the top-left finder, its
        // separator and format bits. The next two calls cover the top-right and bottom-left
        // corners, e.g. columns 13 to 20 for version 1.
        functionPattern.setRegion(0, 0, 9, 9)
        val farCorner = sizeOffset + 9
        functionPattern.setRegion(farCorner, 0, 8, 9)
        functionPattern.setRegion(0, farCorner, 9, 8)
        val centers = parsedVersion.alignmentPatternCenters
        val count = centers.size
        for (x in 0 until count) {
            val top = centers[x] - 2
            for (y in 0 until count) {
                // Skips the three alignment positions that overlap finder patterns: first row with
                // first or last column, and last row with first column. With centers 6, 22 and 38
                // (three entries), six of the nine positions are marked.
                if ((x != 0 || y != 0 && y != count - 1) && (x != count - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5)
                }
            }
        }
        // Vertical and horizontal timing patterns between the finders; for version 1 they span
        // rows (or columns) 9 to 12.
        functionPattern.setRegion(6, 9, 1, sizeOffset)
        functionPattern.setRegion(9, 6, sizeOffset, 1)
        // From version 7 on, two 6x3 version-information blocks sit beside the top-right and
        // bottom-left finders.
        if (parsedVersion.versionNumber > 6) {
            val versionArea = sizeOffset + 6
            functionPattern.setRegion(versionArea, 0, 3, 6)
            functionPattern.setRegion(0, versionArea, 6, 3)
        }
        // Read column pairs in a zigzag from the bottom right
        val totalCodewords = parsedVersion.totalCodewords
        // Sized from the second version read; the reading loop must fill exactly this many bytes.
        val codewords = ByteArray(totalCodewords)
        val last = dimension - 1
        var readingUp = true
        var resultOffset = 0
        var bitsRead = 0
        var currentByte = 0
        var column = last
        // Columns are read in pairs moving left, alternating upward and downward; column 6 holds
        // timing and is skipped by shifting one left. For a 21-module symbol the pairs start at
        // 20, 18, and so on to 8, then 5, 3 and 1.
        while (column > 0) {
            if (column == 6) {
                column--
            }
            for (step in 0 until dimension) {
                val row = if (readingUp) last - step else step
                // In each pair the right module is read before the left, and bits enter the byte
                // most significant first; trailing bits that do not fill a byte are dropped.
                for (pair in 0 until 2) {
                    val x = column - pair
                    if (!functionPattern.get(x, row)) {
                        bitsRead++
                        currentByte = currentByte shl 1
                        if (matrix.get(x, row)) {
                            currentByte = currentByte or 1
                        }
                        if (bitsRead == 8) {
                            codewords[resultOffset] = currentByte.toByte()
                            resultOffset++
                            bitsRead = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = !readingUp
            column -= 2
        }
        // A count that differs from the version's codeword total means the layout did not fit,
        // reported as a format error.
        if (resultOffset != totalCodewords) {
            throw FormatException.getFormatInstance()
        }
        if (totalCodewords != version.totalCodewords) {
            throw IllegalArgumentException()
        }
        // Split the interleaved codewords into their blocks
        val ecBlocks = version.getECBlocksForLevel(ecLevel)
        // Blocks come grouped by size, shorter first. Codewords are interleaved: byte i of each
        // block in turn, then the extra data byte of each longer block, then the EC bytes of every
        // block.
        val blocks = ecBlocks.ecBlocks
        var totalBlocks = 0
        for (block in blocks) {
            totalBlocks += block.count
        }
        val dataBlocks = arrayOfNulls<CodewordBlock>(totalBlocks)
        var numResultBlocks = 0
        val ecPerBlock = ecBlocks.ecCodewordsPerBlock
        for (block in blocks) {
            for (n in 0 until block.count) {
                val dataCount = block.dataCodewords
                dataBlocks[numResultBlocks] = CodewordBlock(dataCount, ByteArray(ecPerBlock + dataCount))
                numResultBlocks++
            }
        }
        val shorterBlocksTotal = dataBlocks[0]!!.codewords.size
        var longerBlocksStart = totalBlocks - 1
        // Scans back from the last block to the last one of the shorter size; the increment yields
        // the first longer block, or totalBlocks when all blocks are the same size.
        while (longerBlocksStart >= 0 && dataBlocks[longerBlocksStart]!!.codewords.size != shorterBlocksTotal) {
            longerBlocksStart--
        }
        longerBlocksStart++
        val shorterBlocksData = shorterBlocksTotal - ecPerBlock
        var rawOffset = 0
        // Example: two blocks of 15 data and two of 16 data with 26 EC codewords each. This loop
        // takes 15 rounds of 4 bytes (60), the next loop gives blocks 2 and 3 their 16th data byte
        // (2), and the EC loop takes 26 rounds of 4 (104), 166 in all.
        for (i in 0 until shorterBlocksData) {
            for (j in 0 until numResultBlocks) {
                dataBlocks[j]!!.codewords[i] = codewords[rawOffset]
                rawOffset++
            }
        }
        for (j in longerBlocksStart until numResultBlocks) {
            dataBlocks[j]!!.codewords[shorterBlocksData] = codewords[rawOffset]
            rawOffset++
        }
        val max = dataBlocks[0]!!.codewords.size
        for (i in shorterBlocksData until max) {
            for (j in 0 until numResultBlocks) {
                // Longer blocks hold one extra data byte, so their EC bytes start one position
                // later.
                val offset = if (j < longerBlocksStart) i else i + 1
                dataBlocks[j]!!.codewords[offset] = codewords[rawOffset]
                rawOffset++
            }
        }
        // Error-correct each block and join the data parts
        var totalData = 0
        for (i in 0 until totalBlocks) {
            totalData += dataBlocks[i]!!.dataCount
        }
        val resultBytes = ByteArray(totalData)
        var resultIndex = 0
        for (i in 0 until totalBlocks) {
            val dataBlock = dataBlocks[i]!!
            val blockBytes = dataBlock.codewords
            val dataCount = dataBlock.dataCount
            val blockSize = blockBytes.size
            // Codewords become unsigned values 0 to 255 for the field arithmetic.
            val ints = IntArray(blockSize)
            for (k in 0 until blockSize) {
                ints[k] = blockBytes[k].toInt() and 0xff
            }
            try {
                (this.target as ReedSolomonDecoder).decode(ints, blockBytes.size - dataCount)
            } catch (e: ReedSolomonException) {
                // Turned into a checksum error so decode can still try the mirrored reading.
                throw ChecksumException.getChecksumInstance()
            }
            // Only the corrected data bytes are kept; the EC bytes are not part of the result.
            for (k in 0 until dataCount) {
                blockBytes[k] = ints[k].toByte()
            }
            for (k in 0 until dataCount) {
                resultBytes[resultIndex] = blockBytes[k]
                resultIndex++
            }
        }
        // Parse the segments of the bit stream
        val source = BitSource(resultBytes)
        val text = StringBuilder(50)
        val byteSegments = ArrayList<ByteArray>(1)
        var fc1InEffect = false
        var currentEci: CharacterSetECI? = null
        var symbolSequence = -1
        var parityData = -1
        try {
            while (true) {
                val mode: Mode
                // Each segment starts with a 4-bit mode indicator; fewer than 4 remaining bits end
                // the stream as if a terminator were read.
                if (source.available() >= 4) {
                    mode = when (source.readBits(4)) {
                        0 -> Mode.TERMINATOR
                        1 -> Mode.NUMERIC
                        2 -> Mode.ALPHANUMERIC
                        3 -> Mode.STRUCTURED_APPEND
                        4 -> Mode.BYTE
                        5 -> Mode.FNC1_FIRST_POSITION
                        7 -> Mode.ECI
                        8 -> Mode.KANJI
                        9 -> Mode.FNC1_SECOND_POSITION
                        13 -> Mode.HANZI
                        else -> throw IllegalArgumentException()
                    }
                } else {
                    mode = Mode.TERMINATOR
                }
                if (mode != Mode.TERMINATOR) {
                    if (mode == Mode.FNC1_FIRST_POSITION || mode == Mode.FNC1_SECOND_POSITION) {
                        // Sets a flag that every later alphanumeric segment is decoded with.
                        fc1InEffect = true
                    } else if (mode == Mode.STRUCTURED_APPEND) {
                        if (source.available() < 16) {
                            throw FormatException.getFormatInstance()
                        }
                        // Sequence and parity stay -1 in the result when no structured-append
                        // header appears.
                        symbolSequence = source.readBits(8)
                        parityData = source.readBits(8)
                    } else if (mode == Mode.ECI) {
                        val first = source.readBits(8)
                        val value: Int
                        // The ECI value takes one, two or three bytes, selected by the leading
                        // bits 0, 10 or 110: a first byte of 0x1A gives 26, and a first byte of
                        // 0x81 followed by 0x02 gives 258.
                        if ((first and 0x80) == 0) {
                            value = first and 0x7f
                        } else if ((first and 0xc0) == 128) {
                            value = source.readBits(8) or ((first and 0x3f) shl 8)
                        } else {
                            if ((first and 0xe0) != 192) {
                                throw FormatException.getFormatInstance()
                            }
                            value = ((first and 0x1f) shl 16) or source.readBits(16)
                        }
                        // Values of 900 or more, and values with no known character set, are
                        // format errors.
                        if (value < 0 || value >= 900) {
                            throw FormatException.getFormatInstance()
                        }
                        currentEci = CharacterSetECI.getCharacterSetECIByValue(value)
                        if (currentEci == null) {
                            throw FormatException.getFormatInstance()
                        }
                    } else if (mode == Mode.HANZI) {
                        val subset = source.readBits(4)
                        val hanziCount = source.readBits(mode.getCharacterCountBits(version))
                        // Only subset 1 is decoded; other subsets add no text.
                        if (subset == 1) {
                            SegmentDecoder.decodeHanzi(source, text, hanziCount)
                        }
                    } else {
                        // The count field width depends on mode and on the first-read version.
                        val segmentCount = source.readBits(mode.getCharacterCountBits(version))
                        if (mode == Mode.NUMERIC) {
                            SegmentDecoder.decodeNumeric(source, text, segmentCount)
                        } else if (mode == Mode.ALPHANUMERIC) {
                            SegmentDecoder.decodeAlphanumeric(source, text, segmentCount, fc1InEffect)
                        } else if (mode == Mode.BYTE) {
                            // Byte segments use the current ECI, if any, and their raw bytes are
                            // collected for the result.
                            SegmentDecoder.decodeBytes(source, text, segmentCount, currentEci, byteSegments)
                        } else {
                            if (mode != Mode.KANJI) {
                                throw FormatException.getFormatInstance()
                            }
                            SegmentDecoder.decodeKanji(source, text, segmentCount)
                        }
                    }
                }
                if (mode == Mode.TERMINATOR) {
                    break
                }
            }
        } catch (e: IllegalArgumentException) {
            throw FormatException.getFormatInstance()
        }
        val textResult = text.toString()
        // The result holds null rather than an empty list when no byte segment was seen.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        val levelName = QrUtils.levelName(ecLevel)
        // The raw field holds the corrected data bytes, not the codewords as read from the matrix.
        return DecoderResult(resultBytes, textResult, segments, levelName, symbolSequence, parityData)
    }

    // Tries the matrix as read, then mirrored; reports the first failure if both fail.
    fun decode(bits: BitMatrix): DecoderResult {
        // The same parser is used for both attempts, so its cached state is reset before the
        // retry.
        val parser = MatrixParser(bits, 7)
        var formatError: FormatException? = null
        var checksumError: ChecksumException? = null
        try {
            // Only format and checksum failures lead to the retry; any other exception propagates.
            return decodeWithParser(parser)
        } catch (e: FormatException) {
            formatError = e
        } catch (e: ChecksumException) {
            checksumError = e
        }
        try {
            // Clearing the cached version and format info forces both to be read again with the
            // mirrored flag set.
            parser.remask()
            parser.version = null
            parser.formatInfo = null
            parser.mirrored = true
            parser.readVersion()
            parser.readFormatInfo()
            // Transpose the matrix
            var x = 0
            // Transposes in place by swapping each pair of modules above the diagonal that differ,
            // using two flips; the loop assumes a square matrix, since rows run to the height
            // while columns run to the width.
            while (true) {
                val matrix = parser.bits as BitMatrix
                if (x >= matrix.width) {
                    break
                }
                for (y in x + 1 until matrix.height) {
                    if (matrix.get(x, y) != matrix.get(y, x)) {
                        matrix.flip(y, x)
                        matrix.flip(x, y)
                    }
                }
                x++
            }
            val result = decodeWithParser(parser)
            // Marks the result so callers can tell it came from the mirrored reading.
            result.other = MirrorMetadata()
            return result
        } catch (e: FormatException) {
            // A failure from the first attempt takes precedence over the second attempt's error,
            // which is thrown only when the first pass stored none.
            throw formatError ?: checksumError ?: e
        } catch (e: ChecksumException) {
            throw formatError ?: checksumError ?: e
        }
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        // Target must be an ImagePainter; a null drawable still updates the state, with a null
        // paint.
        val painter = target as ImagePainter
        val paint = if (drawable != null) {
            painter.toPaint(drawable)
        } else {
            null
        }
        painter.updateState(LoadingState(paint))
    }

    /**
     * Target must be the latch from the kind-17 int constructor; the result value itself is not
     * used.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Any edit clears the error flag; the positions and counts are not used.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = target as TextEntryViewModel
        viewModel.showError.setValue(false)
    }

    /**
     * Cancellation releases the latch like success does, so a waiter cannot tell the outcomes
     * apart.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Failure also counts down; the exception is not passed on.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }
}
