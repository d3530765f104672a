/*
 * Binds the add-money card, which shows a prefilled mobile number, an amount and a list of
 * bundles. Values from the view model and the NumberInformation are each read through an
 * observable registered in its own slot, and a change in one marks only its bit, so
 * executeBindings redraws just the views that read that value. Clicks come back through onClick by
 * source id, either clearing the number or notifying the view model that a number should be
 * selected. Click listeners and text watchers are attached only on a full rebind, so invalidateAll
 * must run once, as init does, before they take effect.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.addmoney.flow.AddMoneyViewModel
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableList
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import de.LiveDataHolder
import app.binding.recycler.RecyclerBindingAdapters
import app.model.TaskDispatcher
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Binds the prefilled-number card to a NumberInformation (variable 11) and an AddMoneyViewModel
 * (variable 23). Each observable slot n from 0 to 13 owns bit 1 shl n of dirtyFlags.
 * numberInformation owns 0x4000, viewModel owns 0x8000 and a full rebind owns 0x10000. The 14
 * passed to ViewDataBinding is the count of those observable slots.
 */
class PrefilledNumberBinding private constructor(view: View, os: Array<Any?>) : ViewDataBinding(14, view, null), ClickHandler2 {
    /**
     * Set through variable 23. Every view-model block in executeBindings also runs when this is
     * replaced, because bit 0x8000 appears in each of their masks.
     */
    var viewModel: AddMoneyViewModel? = null
    /**
     * Set through variable 11. It supplies the amount observable (slot 10) and the mobile number
     * observable (slot 12).
     */
    var numberInformation: NumberInformation? = null

    val clearIcon: AppCompatImageView
    val selectIcon: AppCompatImageView
    val recyclerView: RecyclerView
    /**
     * Attached to mobileNumberInput, but only on a full rebind. amountWatcher is attached to
     * amountInput in the same step.
     */
    val mobileWatcher: MultiCallback
    /**
     * -1 starts with every bit set; init then narrows this to 0x10000 through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val titleText: TypefacedTextView
    val errorText: TypefacedTextView
    val balanceText: TypefacedTextView
    val validityText: TypefacedTextView
    val priceText: TypefacedTextView
    val labelText: TypefacedTextView
    val amountInput: TypefacedEditText
    val mobileNumberInput: TypefacedEditText
    val amountWatcher: TaskDispatcher
    /**
     * Source ids 1 and 2 tell onClick whether the clear icon or the select icon was tapped.
     */
    val clearClickListener: ClickListener
    val selectClickListener: ClickListener

    /**
     * Twelve views, with no includes and no id-only views. The array indexes are the ones init
     * reads one by one.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 12, null, null))

    init {
        // Each tag is set to null after mapBindings has located its view. The listeners and
        // watchers are created before invalidateAll, whose rebind attaches them.
        clearIcon = os[4] as AppCompatImageView
        clearIcon.tag = null
        selectIcon = os[5] as AppCompatImageView
        selectIcon.tag = null
        (os[0] as androidx.cardview.widget.CardView).tag = null
        titleText = os[1] as TypefacedTextView
        titleText.tag = null
        errorText = os[10] as TypefacedTextView
        errorText.tag = null
        balanceText = os[3] as TypefacedTextView
        balanceText.tag = null
        validityText = os[6] as TypefacedTextView
        validityText.tag = null
        priceText = os[7] as TypefacedTextView
        priceText.tag = null
        labelText = os[8] as TypefacedTextView
        labelText.tag = null
        amountInput = os[9] as TypefacedEditText
        amountInput.tag = null
        recyclerView = os[11] as RecyclerView
        recyclerView.tag = null
        mobileNumberInput = os[2] as TypefacedEditText
        mobileNumberInput.tag = null
        amountWatcher = TaskDispatcher(this, 15)
        mobileWatcher = MultiCallback(this, 13)
        setRootTag(view)
        clearClickListener = ClickListener(this, 1)
        selectClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        // Variable 11 marks 0x4000 and variable 23 marks 0x8000; any other id returns false. In
        // both cases the rebind is only requested here and runs later in executeBindings.
        if (11 != variableId) {
            if (23 != variableId) {
                return false
            } else {
                this.viewModel = obj as AddMoneyViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
        } else {
            this.numberInformation = obj as NumberInformation?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            notifyPropertyChanged(11)
            requestRebind()
            return true
        }
    }

    override fun onClick(sourceId: Int, view: View?) {
        // Source id 1 is the clear icon and 2 is the select icon. With no view model bound, either
        // tap does nothing.
        if (sourceId == 1) {
            val vm = this.viewModel
            if (vm != null) {
                AnalyticsUtils.logEvent("prefilled_msisdn_cleared")
                // Setting this to false fires slot 7, so the next pass hides clearIcon through
                // setVisibleOrGone.
                vm.prefilledNumberVisible.set(false)
                // This reads the view model's own numberInformation, a separate reference from the
                // one bound as variable 11. If it or its observable is null, nothing is cleared.
                vm.numberInformation?.mobileNumberObservable?.set("")
            }
        } else if (sourceId == 2) {
            val vm = this.viewModel
            if (vm != null) {
                vm.selectNumberEvent.setValue(null)
            }
        }
    }

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a field change that
            // arrives mid-pass sets new bits for the next pass rather than being cleared unseen.
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val numberInfo = this.numberInformation
        val vm = this.viewModel
        var amountVisible = false
        var mobileNumberString: String? = null
        var amountText: String? = null
        // 0x15400 covers the full rebind, a new numberInformation and slots 10 and 12. It leaves
        // out 0x8000, so a new view model alone never rereads these values.
        if (dirty and 0x15400L != 0L) {
            if (dirty and 0x14400L != 0L) {
                val amtObs = numberInfo?.amountObservable
                // updateRegistration moves slot 10's listener to the current observable, or drops
                // it when numberInfo is null. A replaced numberInformation therefore stops driving
                // amountInput.
                updateRegistration(10, amtObs)
                amountText = amtObs?.value as String?
                amountVisible = (amountText?.length ?: 0) > 0
            }
            if (dirty and 0x15000L != 0L) {
                val msisdnObs = numberInfo?.mobileNumberObservable
                // Example: typing changes this observable, onFieldChange(12) sets 0x1000, and the
                // next pass matches only 0x15400 and 0x15000, so mobileNumberInput alone gets new
                // text.
                updateRegistration(12, msisdnObs)
                mobileNumberString = msisdnObs?.value as String?
            }
        }

        var labelValue: Any? = null
        var maxLength = 0
        var errorArgs: Array<Any?>? = null
        var errorValue: Any? = null
        var errorVisible = false
        var validityValue: Any? = null
        var validityVisible = false
        var showBalance: Boolean? = null
        var balanceValue: Any? = null
        var bundles: ObservableList<*>? = null
        var itemBinder: LiveDataHolder? = null
        var clearVisible: Boolean? = null
        var titleValue: Any? = null
        var priceValue: Any? = null
        var fieldsEnabled = false
        // 0x1abff covers the full rebind, the view model and slots 0 to 9, 11 and 13. It leaves
        // out the numberInformation bits 0x4000, 0x1000 and 0x400.
        if (dirty and 0x1abffL != 0L) {
            if (dirty and 0x18001L != 0L) {
                val labelObs = vm?.amountLabel
                updateRegistration(0, labelObs)
                labelValue = labelObs?.value
            }
            if (dirty and 0x18002L != 0L) {
                val maxLengthObs = vm?.mobileNumberMaxLength
                updateRegistration(1, maxLengthObs)
                // safeUnbox turns a missing view model or a null value into 0, and that 0 is what
                // setMaxLength receives.
                maxLength = ViewDataBinding.safeUnbox(maxLengthObs?.value as Int?)
            }
            // The error text depends on both slot 2 (the amount argument) and slot 11 (the
            // message), so a change in either one redraws it.
            if (dirty and 0x18804L != 0L) {
                val errorAmountObs = vm?.amountErrorArg
                val errorObs = vm?.amountError
                updateRegistration(2, errorAmountObs)
                updateRegistration(11, errorObs)
                val errorAmount = errorAmountObs?.value
                errorValue = errorObs?.value
                // The first format argument is always the ₦ string and the second is the current
                // amount argument. With no view model the arguments are null.
                errorArgs = if (vm != null) {
                    arrayOf<Any?>("₦", errorAmount)
                } else {
                    null
                }
                // Visibility depends only on the message (0x800). A change to the argument alone
                // (0x4) rewrites the text but does not call setVisibleOrGone.
                if (dirty and 0x18800L != 0L) {
                    errorVisible = (errorValue?.toString()?.length ?: 0) > 0
                }
            }
            if (dirty and 0x18008L != 0L) {
                val validityObs = vm?.validity
                updateRegistration(3, validityObs)
                validityValue = validityObs?.value
                validityVisible = (validityValue?.toString()?.length ?: 0) > 0
            }
            if (dirty and 0x18010L != 0L) {
                val showBalanceObs = vm?.showBalance
                updateRegistration(4, showBalanceObs)
                showBalance = showBalanceObs?.value as Boolean?
            }
            if (dirty and 0x18020L != 0L) {
                // The balance observable is created lazily by the view model.
                val balanceObs = vm?.balance?.value
                // Only the inner observable is registered. A new value put into vm.balance is
                // picked up on the next pass that matches 0x18020.
                updateRegistration(5, balanceObs)
                balanceValue = balanceObs?.value
            }
            if (dirty and 0x18040L != 0L) {
                // bundles and itemBinder are read together, and only when slot 6, the view model
                // or a full rebind is dirty. Slot 6 is registered even when bundles is null, so an
                // earlier list is dropped.
                if (vm != null) {
                    bundles = vm.bundles
                    itemBinder = vm.bundleItemBinder
                }
                updateRegistration(6, bundles)
            }
            if (dirty and 0x18080L != 0L) {
                val clearVisibleObs = vm?.prefilledNumberVisible
                updateRegistration(7, clearVisibleObs)
                clearVisible = clearVisibleObs?.value as Boolean?
            }
            if (dirty and 0x18100L != 0L) {
                val titleObs = vm?.title()
                updateRegistration(8, titleObs)
                titleValue = titleObs?.value
            }
            if (dirty and 0x18200L != 0L) {
                val priceObs = vm?.priceLabel()
                updateRegistration(9, priceObs)
                priceValue = priceObs?.value
            }
            if (dirty and 0x1a000L != 0L) {
                val enabledObs = vm?.fieldsEnabled
                updateRegistration(13, enabledObs)
                // A missing view model or observable yields false, which disables the clear icon,
                // the select icon and the mobile number input. amountInput is never changed here.
                fieldsEnabled = enabledObs?.get() ?: false
            }
        }

        if (dirty and 0x1a000L != 0L) {
            this.clearIcon.isEnabled = fieldsEnabled
            this.selectIcon.isEnabled = fieldsEnabled
            this.mobileNumberInput.isEnabled = fieldsEnabled
        }
        // The throttled click listeners and both text watchers are attached only on a full rebind.
        // Variable and field changes never reach this step.
        if (dirty and 0x10000L != 0L) {
            BindingAdapters.setClickListenerThrottled(this.clearIcon, clearClickListener)
            BindingAdapters.setClickListenerThrottled(this.selectIcon, selectClickListener)
            TextBindingAdapters.setTextWatcher(this.amountInput, null, null, amountWatcher)
            TextBindingAdapters.setTextWatcher(this.mobileNumberInput, null, null, mobileWatcher)
        }
        if (dirty and 0x18080L != 0L) {
            BindingAdapters.setVisibleOrGone(this.clearIcon, clearVisible)
        }
        if (dirty and 0x18100L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, titleValue, null)
        }
        if (dirty and 0x18800L != 0L) {
            BindingAdapters.setVisibleOrGone(this.errorText, errorVisible)
        }
        if (dirty and 0x18804L != 0L) {
            BindingAdapters.setFormattedTextArgs(this.errorText, errorValue, errorArgs)
        }
        if (dirty and 0x18010L != 0L) {
            BindingAdapters.setVisibleOrGone(this.balanceText, showBalance)
        }
        if (dirty and 0x18020L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.balanceText, balanceValue, null)
        }
        if (dirty and 0x18008L != 0L) {
            BindingAdapters.setVisibleOrGone(this.validityText, validityVisible)
            BindingAdapters.setTextWithRequiredMark(this.validityText, validityValue, null)
        }
        if (dirty and 0x18200L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.priceText, priceValue, null)
        }
        // labelText visibility follows the amount from numberInformation, while its text (mask
        // 0x18001) follows the view model's amountLabel.
        if (dirty and 0x14400L != 0L) {
            BindingAdapters.setVisibleOrGone(this.labelText, amountVisible)
            TextBindingAdapters.setText(this.amountInput, amountText)
        }
        if (dirty and 0x18001L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.labelText, labelValue, null)
        }
        if (dirty and 0x18040L != 0L) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, itemBinder, bundles)
        }
        if (dirty and 0x18002L != 0L) {
            TextBindingAdapters.setMaxLength(this.mobileNumberInput, maxLength)
        }
        if (dirty and 0x15000L != 0L) {
            TextBindingAdapters.setText(this.mobileNumberInput, mobileNumberString)
        }
    }

    /**
     * Any set bit counts as pending, including one left by a field change that has not yet been
     * rebound.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        // 0x10000 marks a full rebind, including the one-time listener setup.
        synchronized(this) {
            dirtyFlags = 65536
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, mask: Int): Boolean {
        // Each case sets bit 1 shl n for slot n, and only when mask is 0. Returning true lets the
        // base class schedule the rebind; returning false does not.
        when (localFieldId) {
            0 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            1 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            2 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            11 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    // 2048 is 0x800, the amount error message. It matches the 0x18800 and 0x18804
                    // masks, so both the error visibility and the error text are redrawn.
                    dirtyFlags = dirtyFlags or 2048
                }
                return true
            }
            12 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    // 4096 is 0x1000, the mobile number observable. Only the 0x15400 and 0x15000
                    // masks include it.
                    dirtyFlags = dirtyFlags or 4096
                }
                return true
            }
            3 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            13 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    // 8192 is 0x2000, fieldsEnabled. It drives only the enabled state of the two
                    // icons and of the mobile number input.
                    dirtyFlags = dirtyFlags or 8192
                }
                return true
            }
            4 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
            5 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                return true
            }
            10 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    // 1024 is 0x400, the amount observable from numberInformation. It redraws
                    // amountInput and labelText visibility through mask 0x14400.
                    dirtyFlags = dirtyFlags or 1024
                }
                return true
            }
            9 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 512
                }
                return true
            }
            6 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    // 64 is 0x40, the bundles list. Mask 0x18040 rebinds the recycler items with
                    // the item binder read in the same pass.
                    dirtyFlags = dirtyFlags or 64
                }
                return true
            }
            7 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                return true
            }
            8 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 256
                }
                return true
            }
            else -> {
                // Any other id is not a slot of this binding, so no rebind is scheduled.
                return false
            }
        }
    }
}
