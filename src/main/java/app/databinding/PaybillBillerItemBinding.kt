/*
 * Binds one biller of the pay-bill list to a row of an icon and a title. A tap passes the biller
 * to the list view model's billersEvents. The biller arrives as variable 11 and the view model as
 * variable 23; each sets its own dirty bit and requests a rebind. executeBindings reads and clears
 * the bits under the lock, then redraws the icon and title for a new biller or a full invalidate,
 * and installs the throttled click listener only on a full invalidate.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class PaybillBillerItemBinding private constructor(
    view: View, os: Array<Any?>
) : BaseItemBinding(null, view, os[1] as AppCompatImageView, os[2] as TypefacedTextView, false),
    ClickHandler2 {
    val root: ConstraintLayout
    val clickCallback: ClickListener

    /**
     * Bit 1 is the biller, bit 2 the view model and bit 4 the full invalidate set by init.
     */
    var mDirtyFlags: Long = -1L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Mask 5 used for redrawing includes bit 4, so this one bit refreshes the icon, the
            // title and the listener together.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // There are no registered observables, so this always reports no change.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only ids 11 and 23 are accepted; other ids return false.
        if (11 == variableId) {
            this.item = variable as Biller?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else if (23 == variableId) {
            extraView = variable as PaybillBillersListViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(23)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onClick(sourceView: Int, view1: View) {
        // Item and view model are read at tap time; without a view model the tap is dropped.
        val viewModel = this.item as Biller?
        val presenter = extraView as PaybillBillersListViewModel?
        presenter?.apply {
            billersEvents.setValue(viewModel)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Clearing inside the lock keeps bits that other threads set while the views are being
            // updated.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val biller = this.item as Biller?
        val dataIconUrl = if ((dirtyFlags and 5L != 0L) && biller != null) {
           // Both values stay null when the biller is null, so the views are given null rather
           // than keeping old content.
           biller.iconUrl
        } else {
            null
        }
        val dataTitle = if ((dirtyFlags and 5L != 0L) && biller != null) {
           biller.title
        } else {
            null
        }
        if (dirtyFlags and 5L != 0L) {
            BindingAdapters.loadImage(this.rootView as AppCompatImageView, dataIconUrl)
            BindingAdapters.setHtmlTextFormatted(this.titleView as TypefacedTextView, dataTitle, null)
        }
        if (dirtyFlags and 0x00000004L != 0L) {
            BindingAdapters.setClickListenerThrottled(this.root, this.clickCallback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Puts the title-name view, which has an id but no binding tag, at index 3 of the
            // mapped array.
            put(app.R.id.textViewTitleName, 3)
        }
    }

    init {
        (rootView as AppCompatImageView).setTag(null)
        this.root = os[0] as ConstraintLayout
        this.root.setTag(null)
        (this.titleView as TypefacedTextView).setTag(null)
        setRootTag(view)
        this.clickCallback = ClickListener(this, 1)
        // Marks everything dirty so the first pass draws the row and attaches the listener.
        invalidateAll()
    }

    constructor(view: View) : this(
        view, ViewDataBinding.mapBindings(
        view, 4, null, sViewsWithIds
    )
    )
}
