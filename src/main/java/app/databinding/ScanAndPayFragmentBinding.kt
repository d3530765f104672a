/*
 * Binds the scan-and-pay fragment: a QR reader, an open-QR card, a validate button, a
 * refresh/error progress bar and three included child bindings, all driven by one
 * ScanAndPayViewModel. Setting the view model marks bit 0x200. Each observable the model exposes
 * is registered in executeBindings under a local field number, and onFieldChange turns field n
 * into dirty bit 1 shl n. executeBindings snapshots the bits and reads only the observables whose
 * bits are set. It derives extra bits from the card state to choose which secondary values to
 * read, writes the views, then runs the child bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all fan out to the three children.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.RefreshCallback
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.model.TaskDispatcher
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import callback.RefreshHandler
import com.zalmevex.africa.selfcare.feature.merchantpayment.views.QRCodeScannerFrameView
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import qrcode.QrCodeReadCallback

/**
 * Slots from mapBindings: 0 is the root layout, 1 the QR reader, 2 the open-QR card, 3 the
 * validate button and 4 the progress bar. Slots 5 to 7 hold the included bindings, and 8 the frame
 * view found by id.
 */
class ScanAndPayFragmentBinding private constructor(arg2Instance: View, arg3Instance: Array<Any?>) : ScanAndPayBinding3(
    null,
    arg2Instance,
    arg3Instance[2] as CardView,
    arg3Instance[4] as RefreshErrorProgressBar,
    arg3Instance[8] as QRCodeScannerFrameView,
    arg3Instance[6] as ScanAndPayBinding2,
    arg3Instance[5] as QrScanAndPayBinding,
    arg3Instance[1] as QRCodeReaderView
), RefreshHandler, ClickHandler2 {

    /**
     * Bit 0x2 and bits 0x8 to 0x100 mirror local fields 1 and 3 to 8: merchant number, loading,
     * error code, refresh visibility, code validity, error message and card visibility. 0x200 is
     * the view model and 0x400 a full invalidate. Bits from 0x800 up are only set inside
     * executeBindings as branch choices.
     */
    var mDirtyFlags: Long = -1L
    val progressLayout: BaseViewModelBinding
    val validateButton: TypefacedButton
    val refreshListener: RefreshCallback
    val validateClickListener: ClickListener
    val onClickListener: ClickListener
    val qrCodeListener: TaskDispatcher

    companion object {
        @JvmField
        val sIncludes = IncludedLayouts(9)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The included layouts hang off the root (index 0) and land in slots 5, 6 and 7 of the
            // mapped array. The int arrays give their layout resources.
            sIncludes.setIncludes(
                0,
                arrayOf("layout_my_qr_code", "fragment_merchant_number_bottom_sheet", "progress_layout"),
                intArrayOf(5, 6, 7),
                intArrayOf(2131558756, 2131558563, 2131558869)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362414, 8)
        }
    }

    constructor(arg2Instance: View) : this(arg2Instance, ViewDataBinding.mapBindings(arg2Instance, 9, sIncludes, sViewsWithIds))

    init {
        this.cardOpenQR.setTag(null)
        this.progressBar.setTag(null)
        if (this.bottomSheetLayout != null) {
            // Each included child gets this binding as its containing binding.
            this.bottomSheetLayout.containingBinding = this
        }
        if (this.bottomLayout != null) {
            this.bottomLayout.containingBinding = this
        }
        (arg3Instance[0] as ConstraintLayout).setTag(null)
        this.progressLayout = arg3Instance[7] as BaseViewModelBinding
        if (this.progressLayout != null) {
            this.progressLayout.containingBinding = this
        }
        this.validateButton = arg3Instance[3] as TypefacedButton
        this.validateButton.setTag(null)
        this.qrCodeReaderView.setTag(null)
        setRootTag(arg2Instance)
        // listeners
        this.refreshListener = RefreshCallback(this, 4)
        this.validateClickListener = ClickListener(this, 3)
        this.onClickListener = ClickListener(this, 2)
        this.qrCodeListener = TaskDispatcher(this, 18)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (23 == variableId) {
            setViewModel(variable as ScanAndPayViewModel?)
            return true
        }
        return false
    }

    /**
     * Only bit 0x200 is set. The 0x600-based masks in executeBindings then re-read every
     * observable and hand the model to the children.
     */
    override fun setViewModel(viewModel2: ScanAndPayViewModel?) {
        mViewModel = viewModel2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Pull-to-refresh on the progress bar asks the model to fetch accounts again; without a model
     * it does nothing.
     */
    override fun onRefresh() {
        val viewModel2: ScanAndPayViewModel? = this.mViewModel
        if (viewModel2 != null) {
            viewModel2.fetchAccounts()
        }
    }

    /**
     * Index 2, the click on cardOpenQR, passes null to fetchMerchantLiveData.j. Index 3, the
     * validate button, stops the scanner and shows the card.
     */
    override fun onClick(index: Int, v: View?) {
        when (index) {
            2 -> {
                val viewModel2: ScanAndPayViewModel? = this.mViewModel
                if (viewModel2 != null) {
                    viewModel2.fetchMerchantLiveData.setValue(null)
                }
            }
            3 -> {
                val viewModel3: ScanAndPayViewModel? = this.mViewModel
                if (viewModel3 != null) {
                    // LiveData.setValue must run on the main thread, which holds for a view click.
                    viewModel3.isScannerActive.setValue(false)
                    viewModel3.isCardVisible.set(true)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model: ScanAndPayViewModel? = mViewModel
        var validateVisible = false
        val merchantNumber: Any?
        val loading: Boolean?
        var errorMessage: Any?
        val errorCode: Int
        val errorMessageEmpty: Boolean
        val cardVisible: Boolean?
        val cardHidden: Boolean
        // 0x7fa is the union of every bit below that reads the model. When none is set, all
        // derived values keep their defaults.
        if ((dirtyFlags and 0x7faL) != 0L) {
            // 0x602 means the merchant number field, the view model or an invalidate.
            if ((dirtyFlags and 0x602L) != 0L) {
                val confirmMerchantNumber = if (model != null) model.confirmMerchantNumber() else null
                updateRegistration(1, confirmMerchantNumber)
                merchantNumber = if (confirmMerchantNumber != null) confirmMerchantNumber.value else null
            } else {
                merchantNumber = null
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val isLoadingValue = if (model != null) model.isLoading else null
                updateRegistration(3, isLoadingValue)
                loading = if (isLoadingValue != null) isLoadingValue.value as Boolean? else null
            } else {
                loading = null
            }
            // 0x690 means the error code or message field, the view model or an invalidate. Both
            // values are re-read together, so showError always gets a matching pair.
            val errorFlags = dirtyFlags and 0x690L
            if (errorFlags != 0L) {
                val errorCodeValue = if (model != null) model.errorCode else null
                val errorMessageValue = if (model != null) model.errorMessage else null
                updateRegistration(4, errorCodeValue)
                updateRegistration(7, errorMessageValue)
                val code = if (errorCodeValue != null) errorCodeValue.value as Int? else null
                errorMessage = if (errorMessageValue != null) errorMessageValue.value else null
                errorCode = ViewDataBinding.safeUnbox(code)
                // Only the exact empty string counts as empty; a null message stays null and is
                // passed on as null.
                errorMessageEmpty = errorMessage == ""
                if (errorFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (errorMessageEmpty) 65536L else 32768L)
                }
            } else {
                errorCode = 0
                errorMessageEmpty = false
                errorMessage = null
            }
            if ((dirtyFlags and 0x760L) != 0L) {
                val cardVisibleValue = if (model != null) model.isCardVisible else null
                updateRegistration(8, cardVisibleValue)
                cardVisible = if (cardVisibleValue != null) cardVisibleValue.value as Boolean? else null
                // A null card value unboxes to false, so cardHidden becomes true. For example,
                // with the model set but the card value never set, cardHidden is true.
                cardHidden = !ViewDataBinding.safeUnbox(cardVisible)
                if ((dirtyFlags and 0x740L) != 0L) {
                    // When the card is hidden and 0x740 applies (card, code validity, view model
                    // or invalidate), bit 0x1000 asks for the merchant-code validity below. 0x800
                    // means the card shows and the validity read is skipped.
                    dirtyFlags = dirtyFlags or (if (cardHidden) 4096L else 2048L)
                }
                if ((dirtyFlags and 0x720L) != 0L) {
                    // In the same way, bit 0x4000 asks for refresh visibility only while the card
                    // is hidden.
                    dirtyFlags = dirtyFlags or (if (cardHidden) 0x4000L else 0x2000L)
                }
            } else {
                cardHidden = false
                cardVisible = null
            }
        } else {
            cardHidden = false
            errorCode = 0
            errorMessageEmpty = false
            merchantNumber = null
            loading = null
            cardVisible = null
            errorMessage = null
        }
        val refreshVisible: Boolean
        // Refresh visibility is read only when bit 0x4000 was chosen above; otherwise
        // refreshVisible defaults to false.
        if ((dirtyFlags and 0x4000L) != 0L) {
            val refreshValue = if (model != null) model.refreshLayoutVisibility else null
            updateRegistration(5, refreshValue)
            refreshVisible = ViewDataBinding.safeUnbox(if (refreshValue != null) refreshValue.value as Boolean? else null)
        } else {
            refreshVisible = false
        }
        val errorTextFlags = dirtyFlags and 0x690L
        if (errorTextFlags != 0L) {
            // An empty message is replaced by a string resource before reaching showError; a
            // non-empty one passes unchanged.
            if (errorMessageEmpty) {
                errorMessage = this.progressBar.getResources().getString(2132019229)
            }
        } else {
            errorMessage = null
        }
        var merchantCodeValid: Boolean
        if ((dirtyFlags and 0x1000L) != 0L) {
            val codeValidValue = if (model != null) model.isScanMerchantCodeValid else null
            updateRegistration(6, codeValidValue)
            merchantCodeValid = ViewDataBinding.safeUnbox(if (codeValidValue != null) codeValidValue.value as Boolean? else null)
        } else {
            merchantCodeValid = false
        }
        val merchantFlags = dirtyFlags and 0x740L
        // The bottom sheet shows the code validity only while the card is hidden. With the card
        // showing, or with no matching change, the value is forced to false.
        if (merchantFlags == 0L || !cardHidden) {
            merchantCodeValid = false
        }
        val validateFlags = dirtyFlags and 0x720L
        // Validate button visibility copies refresh visibility only while the card is hidden.
        // Example: card false and refresh true give cardHidden true, bit 0x4000 set and
        // validateVisible true. Card true gives false whatever the refresh value is.
        if (validateFlags != 0L && cardHidden) {
            validateVisible = refreshVisible
        }
        // Listeners are attached once per full invalidate, since the listener objects never
        // change.
        if ((dirtyFlags and 0x400L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.cardOpenQR, this.onClickListener)
            this.progressBar.setRefreshListener(this.refreshListener)
            BindingAdapters.setClickListenerThrottled(this.validateButton, this.validateClickListener)
            this.qrCodeReaderView.setOnQRCodeReadListener(QrCodeReadCallback(this.qrCodeListener, 15))
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            // The open-QR card's visibility follows the loading value, which is null when no model
            // is set.
            BindingAdapters.setVisibleOrGone(this.cardOpenQR, loading)
        }
        if (errorTextFlags != 0L) {
            BindingAdapters.showError(this.progressBar, errorMessage, errorCode)
        }
        if ((dirtyFlags and 0x600L) != 0L) {
            // The children get the model on a view model change or an invalidate, before their own
            // executeBindings runs below.
            this.bottomSheetLayout.setViewModel(model)
            this.bottomLayout.setViewModel(model)
            this.progressLayout.setViewModel(model)
        }
        if (merchantFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.bottomSheetLayout.root, merchantCodeValid)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            // The bottom layout's visibility follows the card value directly; the bits derived
            // from cardHidden do not affect it.
            BindingAdapters.setVisibleOrGone(this.bottomLayout.root, cardVisible)
        }
        if (validateFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.validateButton, validateVisible)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            // The merchant number is written as the validate button's text.
            BindingAdapters.setTextWithRequiredMark(this.validateButton, merchantNumber, null)
        }
        // The children run after this binding's own views, so they work with the model just handed
        // to them.
        executeBindingsOn(this.bottomLayout)
        executeBindingsOn(this.bottomSheetLayout)
        executeBindingsOn(this.progressLayout)
    }

    /**
     * A binding is pending if it or any child has dirty bits. The lock covers only this binding's
     * own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.bottomLayout.hasPendingBindings()) {
            return true
        }
        if (this.bottomSheetLayout.hasPendingBindings()) {
            return true
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, which is part of every mask that writes views, so a full pass
            // rewrites everything before the children are invalidated too.
            mDirtyFlags = 1024L
        }
        this.bottomLayout.invalidateAll()
        this.bottomSheetLayout.invalidateAll()
        this.progressLayout.invalidateAll()
        super.requestRebind()
    }

    /**
     * Field i with property id 0 sets bit 1 shl i and returns true. Other property ids, or fields
     * above 8, return false.
     */
    override fun onFieldChange(i: Int, obj: Any?, localFieldId: Int): Boolean {
        var z = true
        return when (i) {
            0 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                } else {
                    z = false
                }
                z
            }
            1 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                } else {
                    z = false
                }
                z
            }
            2 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    z = false
                }
                z
            }
            3 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                } else {
                    z = false
                }
                z
            }
            4 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                } else {
                    z = false
                }
                z
            }
            5 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                } else {
                    z = false
                }
                z
            }
            6 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                } else {
                    z = false
                }
                z
            }
            7 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                } else {
                    z = false
                }
                z
            }
            8 -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                } else {
                    z = false
                }
                z
            }
            else -> false
        }
    }

    /**
     * The children receive the same owner, so their LiveData observations follow the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        this.bottomLayout.setLifecycleOwner(owner)
        this.bottomSheetLayout.setLifecycleOwner(owner)
        this.progressLayout.setLifecycleOwner(owner)
    }
}
