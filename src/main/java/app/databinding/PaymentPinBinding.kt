/*
 * Binds a PIN confirmation screen to a PinViewModel. Each observable on the view model is
 * registered under a local id from 0 to 19, and a change to it sets bit 1 shl id in mDirtyFlags.
 * Two more bits mark a new view model (0x100000) and a full refresh (0x200000), so every per-view
 * mask, such as 0x300001, also fires on those. executeBindings takes and clears the flags, reads
 * only the observables whose bits are set, derives visibility flags in a fixed order, writes the
 * views through BindingAdapters and then runs the included PIN entry binding, which shares the
 * view model, lifecycle owner and invalidation.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.AMBalanceDto
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.resources4.HomeViewModel
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.payment.deeplink.PinViewModel
import app.notify.StringResolver

/**
 * Receives the 13 views found in the layout and hands slots 4, 1, 5, 8, 6, 10, 3, 2 and 7 to
 * SummaryBaseBinding as its named fields. Slot 0 is the scroll root, slot 9 becomes rootLayout,
 * and slots 11 and 12 are located but not passed on.
 */
class PaymentPinBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : SummaryBaseBinding(
    null,
    root,
    bindings[4] as TypefacedTextView?,
    bindings[1] as ConstraintLayout?,
    bindings[5] as TypefacedTextView?,
    bindings[8] as TypefacedTextView?,
    bindings[6] as TypefacedTextView?,
    bindings[10] as InputFieldBinding?,
    bindings[3] as TypefacedTextView?,
    bindings[2] as TypefacedTextView?,
    bindings[7] as TypefacedTextView?
) {

    /**
     * Pending-change bits, read and written only under synchronized(this). The -1 start value is
     * replaced in init by invalidateAll. Marker bits from 0x400000 up only ever appear in the
     * local copy inside executeBindings.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Slot 9 of the mapped views; its visibility follows the view model's rootLayoutState.
     */
    val rootLayout: RelativeLayout

    /**
     * Finds the views under root (13 slots, using the include and id tables from the companion)
     * and passes them to the primary constructor.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 13, sIncludes, sViewsWithIds))

    /**
     * Clears each mapped view's tag and makes this the containing binding of the included PIN
     * entry binding before the root is tagged.
     */
    init {
        pinErrorText.setTag(null)
        includeRootInfo.setTag(null)
        pinResendText.setTag(null)
        pinTotalAmountText.setTag(null)
        pinTaxText.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        rootLayout = bindings[9] as RelativeLayout
        rootLayout.setTag(null)
        val inputField: ViewDataBinding? = currentInputField
        if (inputField != null) {
            inputField.containingBinding = this
        }
        pinMainText.setTag(null)
        pinAmountText.setTag(null)
        pinFeeText.setTag(null)
        setRootTag(root)
        // This must run last. It sets the refresh bit 0x200000, which is part of every per-view
        // mask in executeBindings, so the first pass writes every view.
        invalidateAll()
    }

    /**
     * Reports pending work if any of this binding's own bits is set, checked under the lock, or
     * else if the included PIN entry binding has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.currentInputField.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with the refresh bit alone rather than ORing it in. Because every
     * per-view mask includes 0x200000, that single bit is enough to rewrite every view on the next
     * pass; the included binding is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x200000L
        }
        this.currentInputField.invalidateAll()
        requestRebind()
    }

    /**
     * Routes a change callback to the handler for the local id under which executeBindings
     * registered the observable. Each id from 0 to 19 owns the bit 1 shl id, for example id 12
     * owns 0x1000. An unknown id returns false.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmTitleState(localFieldObj as ObservableValue<*>?, fieldId)
            1 -> return onChangeVmPinValueState(localFieldObj as ObservableValue<*>?, fieldId)
            2 -> return onChangeVmCompleteStringState(localFieldObj as ObservableValue<*>?, fieldId)
            3 -> return onChangeVmPinEnabledState(localFieldObj as ObservableValue<*>?, fieldId)
            4 -> return onChangeVmRetryCountState(localFieldObj as ObservableValue<*>?, fieldId)
            5 -> return onChangeVmBalanceState(localFieldObj as ObservableValue<*>?, fieldId)
            6 -> return onChangeVmPinLoadingState(localFieldObj as ObservableValue<*>?, fieldId)
            7 -> return onChangeVmRetryState(localFieldObj as ObservableValue<*>?, fieldId)
            8 -> return onChangeVmRootLayoutState(localFieldObj as ObservableValue<*>?, fieldId)
            9 -> return onChangeVmCurrencyState(localFieldObj as ObservableValue<*>?, fieldId)
            10 -> return onChangeVmPaymentDataState(localFieldObj as ObservableValue<*>?, fieldId)
            11 -> return onChangeVmHighlightState(localFieldObj as ObservableValue<*>?, fieldId)
            12 -> return onChangeVmAttemptCountState(localFieldObj as ObservableValue<*>?, fieldId)
            13 -> return onChangeVmTaxState(localFieldObj as ObservableValue<*>?, fieldId)
            14 -> return onChangeVmTotalState(localFieldObj as ObservableValue<*>?, fieldId)
            15 -> return onChangeVmTransactionLoadingState(localFieldObj as ObservableValue<*>?, fieldId)
            16 -> return onChangeVmFooterState(localFieldObj as ObservableValue<*>?, fieldId)
            17 -> return onChangeInputField(localFieldObj as InputFieldBinding?, fieldId)
            18 -> return onChangeVmBusy(localFieldObj as ObservableBoolean?, fieldId)
            19 -> return onChangeVmFeeState(localFieldObj as ObservableValue<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole observable, counts; any other property id returns
     * false and leaves the flags untouched. Every handler below follows this pattern with its own
     * bit.
     */
    private fun onChangeVmTitleState(vmTitleState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeVmPinValueState(vmPinValueState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeVmCompleteStringState(
        vmCompleteStringState: ObservableValue<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeVmPinEnabledState(vmPinEnabledState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeVmRetryCountState(vmRetryCountState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeVmBalanceState(vmBalanceState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeVmPinLoadingState(vmPinLoadingState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeVmRetryState(vmRetryState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeVmRootLayoutState(vmRootLayoutState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeVmCurrencyState(vmCurrencyState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200L
        }
        return true
    }

    private fun onChangeVmPaymentDataState(vmPaymentDataState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeVmHighlightState(vmHighlightState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x800L
        }
        return true
    }

    private fun onChangeVmAttemptCountState(vmAttemptCountState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1000L
        }
        return true
    }

    private fun onChangeVmTaxState(vmTaxState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2000L
        }
        return true
    }

    private fun onChangeVmTotalState(vmTotalState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4000L
        }
        return true
    }

    private fun onChangeVmTransactionLoadingState(
        vmTransactionLoadingState: ObservableValue<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8000L
        }
        return true
    }

    private fun onChangeVmFooterState(vmFooterState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10000L
        }
        return true
    }

    /**
     * The same rule applies to the included PIN entry binding, which sets bit 0x20000.
     */
    private fun onChangeInputField(
        inputField: InputFieldBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20000L
        }
        return true
    }

    /**
     * The ObservableBoolean busy state sets bit 0x40000 under local id 18.
     */
    private fun onChangeVmBusy(vmBusy: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40000L
        }
        return true
    }

    /**
     * The fee state is local id 19, bit 0x80000. executeBindings reads it together with the
     * payment data and highlight states under mask 0x380c00.
     */
    private fun onChangeVmFeeState(vmFeeState: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80000L
        }
        return true
    }

    /**
     * Forwards the lifecycle owner so that the included binding observes with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.currentInputField.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only variable id 23, the view model. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var ret = true
        if (23 == variableId) {
            setViewModel(variable as PinViewModel?)
        } else {
            ret = false
        }
        return ret
    }

    /**
     * Stores the view model and sets bit 0x100000, so every mask in executeBindings re-reads from
     * the new model and re-registers its observables. It then notifies listeners of id 23 and
     * schedules a rebind.
     */
    override fun setViewModel(viewModel: PinViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Snapshots the flags and zeroes them under the lock. A change that arrives during the pass
     * therefore sets fresh bits for the next pass instead of being cleared with this one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel: PinViewModel? = this.mViewModel
        var vmRetryCountStateGetValue: AMBalanceDto? = null
        var pinValue = false
        var vmCompleteStringStateGetValue: Any? = null
        var vmBusyGet = false
        var completeStringArgs: Array<out Any?>? = null
        var vmTitleStateGetValue: Any? = null
        var vmPinValueStateGetValue: Boolean? = null
        var vmAttemptCountStateGetValue: String? = null
        var notPinValue = false
        var pinLoading = false
        var vmHighlightStateGetValue: Any? = null
        var hasRetryCount = false
        var highlightArgs: Array<out Any?>? = null
        var vmFooterStateGetValue: Any? = null
        var vmTransactionLoadingStateGetValue: Boolean? = null
        var vmPinValueState: ObservableValue<*>? = null
        var vmBalanceStateGetValue: Any? = null
        var vmPinEnabledState: ObservableValue<*>? = null
        var vmPinEnabledStateGetValue: Boolean? = null
        var vmRetryCountState: ObservableValue<*>? = null
        var balanceArgs: Array<out Any?>? = null
        var vmRootLayoutStateGetValue: Boolean? = null
        var vmTotalStateGetValue: Any? = null
        var taxArgs: Array<out Any?>? = null
        var vmTaxStateGetValue: Any? = null
        // 0x3dffff covers the per-field bits except 0x20000, plus 0x100000 and 0x200000. When none
        // of these is set, the whole reading phase is skipped.
        if ((dirtyFlags and 0x3dffffL) != 0L) {
            if ((dirtyFlags and 0x300001L) != 0L) {
                // The title state's value is itself an observable, so the inner ObservableValue is
                // what gets registered under id 0 and read.
                val vmTitleState = viewModel?.titleState?.value as ObservableValue<*>?
                this.updateRegistration(0, vmTitleState)
                vmTitleStateGetValue = vmTitleState?.value
            }
            // 0x30001a joins the pin value, pin enabled, retry count and pin loading bits (0x2,
            // 0x8, 0x10, 0x40) with the model and refresh bits, because the pin entry visibilities
            // below depend on all four.
            if ((dirtyFlags and 0x30001aL) != 0L) {
                vmPinValueState = viewModel?.pinValueState
                this.updateRegistration(1, vmPinValueState)
                vmPinValueStateGetValue = vmPinValueState?.value as Boolean?
                pinValue = ViewDataBinding.safeUnbox(vmPinValueStateGetValue)
                // Records which branch pinValue took: 0x80000000 when true, which later causes pin
                // enabled to be read, else 0x40000000.
                if ((dirtyFlags and 0x2030001aL) != 0L) {
                    if (pinValue) {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    }
                }
                if ((dirtyFlags and 0x300002L) != 0L) {
                    notPinValue = !pinValue
                }
            }
            if ((dirtyFlags and 0x301004L) != 0L) {
                val vmCompleteStringState = viewModel?.completeStringState?.value as ObservableValue<*>?
                val vmAttemptCountState: ObservableValue<*>? = viewModel?.attemptCountState
                this.updateRegistration(2, vmCompleteStringState)
                this.updateRegistration(12, vmAttemptCountState)
                vmCompleteStringStateGetValue = vmCompleteStringState?.value
                vmAttemptCountStateGetValue = vmAttemptCountState?.value as String?
                if (viewModel != null) {
                    completeStringArgs = HomeViewModel.toObjectArray("\u20a6", vmAttemptCountStateGetValue)
                }
            }
            // The tax arguments come from the pnp_tax_textholder string, looked up through
            // pinTotalAmountText's resources. With no view model, both the arguments and the
            // registered observable stay null.
            if ((dirtyFlags and 0x302000L) != 0L) {
                var vmTaxState: ObservableValue<*>? = null
                if (viewModel != null) {
                    taxArgs = HomeViewModel.toObjectArray(
                        this.pinTotalAmountText.resources.getString(R.string.pnp_tax_textholder)
                    )
                    vmTaxState = viewModel.taxState.value as ObservableValue<*>?
                }
                this.updateRegistration(13, vmTaxState)
                vmTaxStateGetValue = vmTaxState?.value
            }
            // The value is kept as a nullable Boolean because pinFeeText's visibility adapter
            // takes it directly.
            if ((dirtyFlags and 0x300008L) != 0L) {
                vmPinEnabledState = viewModel?.pinEnabledState
                this.updateRegistration(3, vmPinEnabledState)
                vmPinEnabledStateGetValue = vmPinEnabledState?.value as Boolean?
            }
            // The retry count is read when either its own bit 0x10 or the retry bit 0x80 changes.
            // A non-null AMBalanceDto sets marker 0x800000, which later allows the retry state to
            // be read; otherwise 0x400000 is set.
            val retryCountDirty = dirtyFlags and 0x300090L
            if (retryCountDirty != 0L) {
                vmRetryCountState = viewModel?.retryCountState
                this.updateRegistration(4, vmRetryCountState)
                vmRetryCountStateGetValue = vmRetryCountState?.value as AMBalanceDto?
                hasRetryCount = vmRetryCountStateGetValue != null
                if (retryCountDirty != 0L) {
                    if (hasRetryCount) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
            }
            // Balance and currency change together: the currency string becomes the only format
            // argument for the balance text.
            if ((dirtyFlags and 0x300220L) != 0L) {
                val vmBalanceState: ObservableValue<*>? = viewModel?.balanceState
                val vmCurrencyState: ObservableValue<*>? = viewModel?.currencyState
                this.updateRegistration(5, vmBalanceState)
                this.updateRegistration(9, vmCurrencyState)
                vmBalanceStateGetValue = vmBalanceState?.value
                val vmCurrencyStateGetValue = vmCurrencyState?.value as String?
                if (viewModel != null) {
                    balanceArgs = HomeViewModel.toObjectArray(vmCurrencyStateGetValue)
                }
            }
            // Pin loading is re-read on any of the pin bits. True sets marker 0x20000000, which
            // makes the next block re-read the pin value; false sets 0x10000000.
            val pinLoadingDirty = dirtyFlags and 0x30005aL
            if (pinLoadingDirty != 0L) {
                val vmPinLoadingState: ObservableValue<*>? = viewModel?.pinLoadingState
                this.updateRegistration(6, vmPinLoadingState)
                pinLoading = ViewDataBinding.safeUnbox(vmPinLoadingState?.value as Boolean?)
                if (pinLoadingDirty != 0L) {
                    if (pinLoading) {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    }
                }
            }
            // A null rootLayoutState value passes through unchanged to the visibility adapter.
            if ((dirtyFlags and 0x300100L) != 0L) {
                val vmRootLayoutState: ObservableValue<*>? = viewModel?.rootLayoutState
                this.updateRegistration(8, vmRootLayoutState)
                vmRootLayoutStateGetValue = vmRootLayoutState?.value as Boolean?
            }
            if ((dirtyFlags and 0x380c00L) != 0L) {
                val vmPaymentDataState: ObservableValue<*>? = viewModel?.paymentDataState
                val vmHighlightState = viewModel?.highlightState?.value as ObservableValue<*>?
                val vmFeeState: ObservableValue<*>? = viewModel?.feeState
                this.updateRegistration(10, vmPaymentDataState)
                this.updateRegistration(11, vmHighlightState)
                this.updateRegistration(19, vmFeeState)
                val vmPaymentDataStateGetValue = vmPaymentDataState?.value as PaymentData?
                vmHighlightStateGetValue = vmHighlightState?.value
                val vmFeeStateGetValue = vmFeeState?.value
                val formattedTotalAmount = vmPaymentDataStateGetValue?.getFormattedTotalAmount()
                if (viewModel != null) {
                    highlightArgs = HomeViewModel.toObjectArray("\u20a6", formattedTotalAmount, vmFeeStateGetValue)
                }
            }
            if ((dirtyFlags and 0x304000L) != 0L) {
                // Total and footer states, like title, hold an inner observable, and that inner
                // observable is what gets registered.
                val vmTotalState = viewModel?.totalState?.value as ObservableValue<*>?
                this.updateRegistration(14, vmTotalState)
                vmTotalStateGetValue = vmTotalState?.value
            }
            if ((dirtyFlags and 0x308000L) != 0L) {
                val vmTransactionLoadingState: ObservableValue<*>? = viewModel?.transactionLoadingState
                this.updateRegistration(15, vmTransactionLoadingState)
                vmTransactionLoadingStateGetValue = vmTransactionLoadingState?.value as Boolean?
            }
            if ((dirtyFlags and 0x310000L) != 0L) {
                val vmFooterState = viewModel?.footerState?.value as ObservableValue<*>?
                this.updateRegistration(16, vmFooterState)
                vmFooterStateGetValue = vmFooterState?.value
            }
            if ((dirtyFlags and 0x340000L) != 0L) {
                val vmBusy: ObservableBoolean? = viewModel?.busy
                this.updateRegistration(18, vmBusy)
                // A null busy observable counts as false.
                vmBusyGet = vmBusy?.get() ?: false
            }
        }
        // Runs when pin loading is true. The pin value is registered and read again from the
        // model, falling back to the earlier value if the observable is null, and the pinValue
        // marker is set again.
        if ((dirtyFlags and 0x20000000L) != 0L) {
            if (viewModel != null) {
                vmPinValueState = viewModel.pinValueState
            }
            this.updateRegistration(1, vmPinValueState)
            pinValue = ViewDataBinding.safeUnbox(
                if (vmPinValueState != null) vmPinValueState.value as Boolean? else vmPinValueStateGetValue
            )
            if ((dirtyFlags and 0x2030001aL) != 0L) {
                if (pinValue) {
                    dirtyFlags = dirtyFlags or 0x80000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000000L
                }
            }
        }
        // The blocks below derive, in order, showPinEntry = pinValue and not pinEnabled,
        // loadingPinEntry = pinLoading and showPinEntry, and retryCountPresent = retry count not
        // null. For example, pinValue true, pinEnabled false, pinLoading true and a non-null retry
        // count make both pinMainText and pinTotalAmountText visible, while pinEnabled true hides
        // both.
        var retryCountPresent: Boolean
        var showPinEntry: Boolean
        // When pinValue is true, pinEnabled is read (null counts as false) and showPinEntry
        // becomes its negation. retryCountPresent starts as true on both paths and is narrowed
        // only by the retry check below.
        if ((dirtyFlags and 0x80000000L) != 0L) {
            if (viewModel != null) {
                vmPinEnabledState = viewModel.pinEnabledState
            }
            this.updateRegistration(3, vmPinEnabledState)
            if (vmPinEnabledState != null) {
                vmPinEnabledStateGetValue = vmPinEnabledState.value as Boolean?
            }
            val pinEnabled = ViewDataBinding.safeUnbox(vmPinEnabledStateGetValue)
            retryCountPresent = true
            showPinEntry = !pinEnabled
        } else {
            retryCountPresent = true
            showPinEntry = false
        }
        // Forces showPinEntry off when pinValue is false, and records the outcome as marker
        // 0x8000000 (shown) or 0x4000000 (hidden).
        if ((dirtyFlags and 0x2030001aL) != 0L) {
            if (!pinValue) {
                showPinEntry = false
            }
            if ((dirtyFlags and 0x30001aL) != 0L) {
                dirtyFlags = dirtyFlags or (if (showPinEntry) 0x8000000L else 0x4000000L)
            }
        } else {
            showPinEntry = false
        }
        // loadingPinEntry holds only when pin loading and showPinEntry are both true; marker
        // 0x2000000 or 0x1000000 records the result.
        val loadingDirty = dirtyFlags and 0x30005aL
        val loadingPinEntry: Boolean
        if (loadingDirty != 0L) {
            loadingPinEntry = if (pinLoading) showPinEntry else false
            if (loadingDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (loadingPinEntry) 0x2000000L else 0x1000000L)
            }
        } else {
            loadingPinEntry = false
        }
        // 0xa000000 means showPinEntry or loadingPinEntry is true. Only then is the retry count
        // re-read to decide retryCountPresent and its 0x800000 or 0x400000 marker; otherwise the
        // value from the reading phase is used.
        if ((dirtyFlags and 0xa000000L) != 0L) {
            if (viewModel != null) {
                vmRetryCountState = viewModel.retryCountState
            }
            this.updateRegistration(4, vmRetryCountState)
            if ((if (vmRetryCountState != null) vmRetryCountState.value as AMBalanceDto? else vmRetryCountStateGetValue) == null) {
                retryCountPresent = false
            }
            if ((dirtyFlags and 0x300090L) != 0L) {
                if (retryCountPresent) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
        } else {
            retryCountPresent = hasRetryCount
        }
        val totalAmountDirty = dirtyFlags and 0x30005aL
        // pinTotalAmountText is visible only when the pin bits are dirty, loadingPinEntry holds
        // and a retry count is present.
        val totalAmountVisible = if (totalAmountDirty != 0L && loadingPinEntry) retryCountPresent else false
        val pinStateDirty = (dirtyFlags and 0x30001aL) != 0L
        // pinMainText and the included pin entry are shown only when showPinEntry holds and a
        // retry count is present.
        val mainTextVisible = if (pinStateDirty && showPinEntry) retryCountPresent else false
        var retryVisible: Boolean
        // The retry state is read only when marker 0x800000 says a retry count is present;
        // otherwise the error view stays hidden.
        if ((dirtyFlags and 0x800000L) != 0L) {
            val vmRetryState: ObservableValue<*>? = viewModel?.retryState
            this.updateRegistration(7, vmRetryState)
            retryVisible = ViewDataBinding.safeUnbox(vmRetryState?.value as Boolean?)
        } else {
            retryVisible = false
        }
        val retryDirty = dirtyFlags and 0x300090L
        // The view is also hidden when no retry count is present. Its visibility is written only
        // when the retry mask 0x300090 is dirty.
        if (retryDirty == 0L || !retryCountPresent) {
            retryVisible = false
        }
        if (retryDirty != 0L) {
            BindingAdapters.setVisibleOrGone(this.pinErrorText, retryVisible)
        }
        if ((dirtyFlags and 0x301004L) != 0L) {
            // Colours the currency sign and the amount inside the resolved text
            val textView = this.pinErrorText
            val currencyColor = ViewDataBinding.getColorFromResource(R.color.orange_dark, textView)
            val amountColor = ViewDataBinding.getColorFromResource(R.color.subtitleColor, this.pinErrorText)
            val spannable = SpannableStringBuilder()
            val text = if (completeStringArgs != null) {
                StringResolver.resolve(textView.context, vmCompleteStringStateGetValue, *completeStringArgs)
                    ?: StringResolver.resolve(textView.context, vmCompleteStringStateGetValue)
            } else {
                StringResolver.resolve(textView.context, vmCompleteStringStateGetValue)
            }
            spannable.append(text)
            try {
                val start = text.indexOf("\u20a6")
                spannable.setSpan(
                    ForegroundColorSpan(currencyColor),
                    start,
                    start + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (vmAttemptCountStateGetValue != null) {
                try {
                    val start = text.indexOf(vmAttemptCountStateGetValue)
                    val end = vmAttemptCountStateGetValue.length + start
                    spannable.setSpan(
                        ForegroundColorSpan(amountColor),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            textView.text = spannable
        }
        // pinResendText is shown while busy is true, and it receives the title text with no extra
        // mark argument.
        if ((dirtyFlags and 0x340000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.pinResendText, vmBusyGet)
        }
        if ((dirtyFlags and 0x300001L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.pinResendText, vmTitleStateGetValue, null)
        }
        if (totalAmountDirty != 0L) {
            BindingAdapters.setVisibleOrGone(this.pinTotalAmountText, totalAmountVisible)
        }
        // pinTotalAmountText's text is the tax state, formatted with the tax placeholder string
        // built above.
        if ((dirtyFlags and 0x302000L) != 0L) {
            BindingAdapters.setFormattedTextArgs(this.pinTotalAmountText, vmTaxStateGetValue, taxArgs)
        }
        // pinTaxText is visible exactly when pinValue is false, and it shows the total state text.
        if ((dirtyFlags and 0x300002L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.pinTaxText, notPinValue)
        }
        if ((dirtyFlags and 0x304000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.pinTaxText, vmTotalStateGetValue, null)
        }
        if ((dirtyFlags and 0x300100L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.rootLayout, vmRootLayoutStateGetValue)
        }
        // Only a new view model or a full refresh hands the model to the included PIN entry
        // binding.
        if ((dirtyFlags and 0x300000L) != 0L) {
            this.currentInputField.setViewModel(viewModel)
        }
        // The same mainTextVisible value drives both the included binding's pin entry flag and
        // pinMainText's visibility, so the two stay in step.
        if (pinStateDirty) {
            this.currentInputField.setShowPinEntry(mainTextVisible)
            BindingAdapters.setVisibleOrGone(this.pinMainText, mainTextVisible)
        }
        if ((dirtyFlags and 0x300220L) != 0L) {
            BindingAdapters.setFormattedTextArgs(this.pinMainText, vmBalanceStateGetValue, balanceArgs)
        }
        if ((dirtyFlags and 0x308000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.pinAmountText, vmTransactionLoadingStateGetValue)
        }
        if ((dirtyFlags and 0x380c00L) != 0L) {
            BindingAdapters.setHighlightedText(
                this.pinAmountText,
                vmHighlightStateGetValue,
                "\u20a6",
                null,
                null,
                highlightArgs
            )
        }
        // pinFeeText's visibility follows pinEnabledState, and its text is the footer state.
        if ((dirtyFlags and 0x300008L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.pinFeeText, vmPinEnabledStateGetValue)
        }
        if ((dirtyFlags and 0x310000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.pinFeeText, vmFooterStateGetValue, null)
        }
        // Runs the included binding after this one, so that it sees the view model and pin entry
        // flag set above.
        executeBindingsOn(this.currentInputField)
    }

    /**
     * These are the layout tables passed to mapBindings: slot 1 includes pin_entry_new into slot
     * 10, and two view ids map to slots 11 and 12.
     */
    companion object {
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(13)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1, arrayOf<String>("pin_entry_new"),
                intArrayOf(10),
                intArrayOf(R.layout.pin_entry_new)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362638, 11)
            sViewsWithIds.put(2131362667, 12)
        }
    }
}
