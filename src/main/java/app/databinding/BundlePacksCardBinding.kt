/*
 * Binds a bundle pack card. The item's bundleType is rendered into the title through
 * setHtmlTextFormatted. Tapping the card passes the item's packs to the bound
 * RechargeHomeViewModel. The dirty-flag scheme matches the other item bindings: 0x1 item, 0x2 view
 * model and 0x4 full invalidation, consumed under the lock in executeBindings.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BundlePacks
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.payment2.RechargeHomeViewModel

class BundlePacksCardBinding private constructor(
    view: View, os: Array<Any?>
) : BaseItemBinding(null, view, os[0] as CardView, os[1] as TypefacedTextView, false), OnClickHandler {
    /**
     * Holds -1 only until the init block's invalidateAll sets it to 0x4.
     */
    var dirtyFlags: Long = -1
    /**
     * Assigned once in init with source id 1; the card's throttled click listener invokes onClick
     * through it.
     */
    val mCallback: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds))

    init {
        (this.rootView as CardView).tag = null
        (this.titleView as TypefacedTextView).tag = null
        setRootTag(view)
        mCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 11 binds the BundlePacks item (bit 0x1) and id 23 the RechargeHomeViewModel held in
     * extraView (bit 0x2). Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            item = variable as BundlePacks?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 == variableId) {
            extraView = variable as RechargeHomeViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * Without a view model a click does nothing. With one, the item must also be bound, because
     * item!! throws NullPointerException when it is null.
     */
    override fun onClick(sourceId: Int, callbackId: View) {
        val item = this.item as BundlePacks?
        val viewModel: RechargeHomeViewModel? = extraView as RechargeHomeViewModel?
        if (viewModel != null) {
            viewModel.updateBundleList(item!!.packs)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        // The title value is read only when the item or full bit is set. Otherwise mString stays
        // null, and the text block below is skipped anyway.
        val item: BundlePacks? = this.item as BundlePacks?
        val mString: String? =
            if ((dirtyFlags and 0x5L) != 0L && item != null) item.bundleType else null

        // The click listener is attached once, on full invalidation, because mCallback is fixed.
        if ((dirtyFlags and 0x4L) != 0L) {
            BindingAdapters.setClickListenerThrottled(
                this.rootView as CardView,
                mCallback
            )
        }
        // The third argument is passed as null on every call.
        if ((dirtyFlags and 0x5L) != 0L) {
            BindingAdapters.setHtmlTextFormatted(
                this.titleView as TypefacedTextView,
                mString,
                null
            )
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                // Maps priceView to slot 2 of the three mapBindings slots. The constructor reads
                // only slots 0 and 1.
                put(R.id.priceView, 2)
            }
    }
}
