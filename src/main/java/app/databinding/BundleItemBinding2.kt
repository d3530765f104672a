/*
 * Binds one bundle card in a list. A Bundle item supplies the amount, the currency-and-amount text
 * and the display text, and a tap on the card stores that bundle as the RechargeHomeViewModel's
 * selected bundle. setVariable records which input changed as a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and redraws only
 * the views those bits cover. The click listener is attached only on a full rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import app.payment2.RechargeHomeViewModel
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class BundleItemBinding2 private constructor(view: View, os: Array<Any?>) : ListItemBinding(null, view, os[0] as CardView?, os[2] as TypefacedTextView?, os[1] as TypefacedTextView?), ClickHandler2 {

    /**
     * Bit 1 marks a new item, bit 2 a new view model and bit 4 a full rebind. The starting -1 sets
     * every bit until init's invalidateAll narrows it to 4.
     */
    var dirtyFlags: Long = -1L
    val clickListener: ClickListener

    /**
     * mapBindings fills a four-slot array. sViewsWithIds puts the logo view at index 3, which is
     * not handed to the superclass.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds))

    init {
        (this.container as CardView).tag = null
        (this.titleText as TypefacedTextView).tag = null
        (this.iconView as TypefacedTextView).tag = null
        setRootTag(view)
        // Source id 1 is passed back to onClick, which does not look at it. The listener is built
        // before invalidateAll so that the first executeBindings can attach it.
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        // Variable 11 sets bit 1 and variable 23 sets bit 2. Any other id returns false, so the
        // caller knows this binding does not hold that variable.
        if (11 == variableId) {
            this.item = obj as Bundle?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else {
            if (23 != variableId) {
                return false
            }
            this.viewModel = obj as RechargeHomeViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    override fun onClick(sourceId: Int, view: View?) {
        // The item and view model are read at click time, so a tap uses whatever was bound last.
        // With no view model bound, a tap does nothing.
        val bundle = this.item as Bundle?
        val vm = this.viewModel as RechargeHomeViewModel?
        if (vm != null) {
            vm.selectedBundle.setValue(bundle!!)
        }
    }

    override fun executeBindings() {
        val dirty: Long
        var bundle: Bundle?
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setVariable that lands
            // during the rebind sets fresh bits for the next pass rather than being lost.
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        bundle = this.item as Bundle?
        var currencySymbolAndAmountText: String? = null
        var displayText: String? = null
        var amount: String? = null
        // Mask 5 means a new item or a full rebind. With a null item the three strings stay null,
        // and the views below are still given those nulls.
        if (dirty and 5.toLong() != 0L && bundle != null) {
            currencySymbolAndAmountText = bundle.currencySymbolAndAmountText
            displayText = bundle.displayText
            amount = bundle.amount
        }
        // Only bit 4, from invalidateAll, attaches the throttled click listener. A new item alone
        // gives dirty = 1, and 1 and 4 is 0, so this step is skipped.
        if (dirty and 4.toLong() != 0L) {
            BindingAdapters.setClickListenerThrottled(this.container as CardView, clickListener)
        }
        if (dirty and 5.toLong() != 0L) {
            BindingAdapters.setFormattedText(this.titleText as TypefacedTextView, amount)
            val titleView = this.titleText as TypefacedTextView
            // Both this call and the one above write to titleText, in this order: first the
            // formatted amount, then the currency text with ₦ highlighted in a resource color.
            BindingAdapters.setHtmlTextWithHighlight(titleView, currencySymbolAndAmountText, "₦", ViewDataBinding.getColorFromResource(2131100666, titleView))
            BindingAdapters.setHtmlTextFormatted(this.iconView as TypefacedTextView, displayText, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * executeBindings registers no observables, so there is no field change to record and false is
     * always returned.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, mask: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Index 3 fits inside the slot count of 4 that the constructor passes to mapBindings.
         */
        init {
            sViewsWithIds.put(R.id.logo, 3)
        }
    }
}
