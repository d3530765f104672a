/*
 * Binds one transaction card row and handles taps on it. The item DTO supplies an amount line and
 * a name-and-number line. A tap copies the receiver number and amount into the view model's
 * number-information observables. dirtyFlags bit 1 means a new item, bit 2 a new view model and
 * bit 4 a full invalidate. The view model is read only in onClick, so setting it alone rebinds no
 * text.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import callback.ClickListener
import callback.OnClickHandler
class TransactionCardItemBinding private constructor(
    view: View,
    bindings: Array<out Any?>)
    : ListItemBinding(null, view, bindings[3] as AppCompatImageView?, bindings[2] as TypefacedTextView?, bindings[1] as TypefacedTextView?), OnClickHandler {
    /**
     * Starts with all bits set. The init block replaces this with 4.
     */
    var dirtyFlags: Long = -1L

    val mCallback1: ClickListener

    /**
     * mapBindings fills 5 slots with no includes. Slot 4 is found by id through viewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 5, null, viewsWithIds))

    init {
        this.containerLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.titleTextView.tag = null
        this.iconImageView.tag = null
        setRootTag(view)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 4 hits both masks in executeBindings, so the texts and the click listener are all
            // bound.
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observables are registered, so field changes never mark this binding dirty.
        return false
    }

    /**
     * Id 11 stores the item and sets bit 1. Id 23 stores the view model in secondaryIcon and sets
     * bit 2. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            this.itemModel = variable as TransactionCardDto?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 != variableId) {
            return false
        } else {
            this.secondaryIcon = variable as SelectNumberFragmentViewModel?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    /**
     * Does nothing unless a view model has been set. Otherwise the current item's receiverMsisdn
     * and amount are written into whichever number-information observables exist.
     */
    override fun onClick(viewId: Int, v: View?) {
        val holder = this.itemModel as TransactionCardDto?
        val viewModel = this.secondaryIcon as SelectNumberFragmentViewModel?
        if (viewModel != null) {
            val item = holder!!
            val numberInfo = viewModel.numberInformation
            if (numberInfo != null) {
                val mobileNumberObservable = numberInfo.mobileNumberObservable
                if (mobileNumberObservable != null) {
                    mobileNumberObservable.set(item.receiverMsisdn)
                }
            }
            if (numberInfo != null) {
                val amountObservable = numberInfo.amountObservable
                if (amountObservable != null) {
                    amountObservable.set(item.amount)
                }
            }
        }
    }


    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val dto = this.itemModel as TransactionCardDto?
        val itemFlags = flags and 5L
        var amountCurrencyStr: String? = null
        val nameAndMsisdnStr: String?
        if (itemFlags != 0L) {
            val amount: String?
            val receiverMsisdn: String?
            val receiverName: String?
            if (dto != null) {
                amountCurrencyStr = dto.currency
                amount = dto.amount
                receiverMsisdn = dto.receiverMsisdn
                receiverName = dto.receiverName
            } else {
                receiverName = null
                amount = null
                receiverMsisdn = null
            }
            // The currency goes first and the amount second.
            amountCurrencyStr = StringUtils.concat(amountCurrencyStr, amount)
            // Built from receiverName, the separator " | " and receiverMsisdn in that order,
            // through two nested concat calls.
            nameAndMsisdnStr = StringUtils.concat(StringUtils.concat(receiverName, " | "), receiverMsisdn)
        } else {
            nameAndMsisdnStr = null
        }
        if ((flags and 4L) != 0L) {
            // Bit 4 alone means the throttled listener is attached once per full invalidate.
            BindingAdapters.setClickListenerThrottled(this.containerLayout as AppCompatImageView, this.mCallback1)
        }
        if (itemFlags != 0L) {
            TextBindingAdapters.setText(this.titleTextView as TypefacedTextView, amountCurrencyStr)
            TextBindingAdapters.setText(this.iconImageView as TypefacedTextView, nameAndMsisdnStr)
        }
    }

    companion object {
        // Maps view ids to their index in the bindings array
        val viewsWithIds = SparseIntArray()


        init {
            // container_layout maps to slot 4, the only slot filled by id.
            viewsWithIds.put(R.id.container_layout, 4)
        }
    }
}
