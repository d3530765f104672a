/*
 * Binds one bank entry to a list row. The bank's image URL goes to an image view, its name goes to
 * a title view, and a tap on the row posts the bank to the wallet list view model's selectedBank.
 * setVariable stores either the bank (id 11) or the view model (id 23), sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the lock and updates
 * only the views whose bits are set. Construction maps the views, clears their tags, creates the
 * click callback and marks everything dirty.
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
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * mapBindings fills an array of four: index 0 is the row container, indices 1 and 2 go to the base
 * class as the image and title views, and index 3 comes from sViewsWithIds.
 */
class BankItemBinding private constructor(
    view: View, os: Array<Any?>
) : BaseItemBinding(null, view, os[1] as AppCompatImageView, os[2] as TypefacedTextView, false),
    ClickHandler2 {
    val root: ConstraintLayout
    val clickCallback: ClickListener

    /**
     * Bit 1 marks a new bank, bit 2 a new view model and bit 4 a full invalidate. The starting
     * value of -1 sets every bit, but init's invalidateAll replaces it with 4.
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
            // Sets only bit 4. The refresh mask 5 includes bit 4, so the next pass both redraws
            // the image and title and installs the click listener.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // No observables are registered here, so no field notification can make this binding
        // dirty.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 11 holds the row data and id 23 the object that receives taps. Any other id is
        // ignored and reported as not set.
        if (11 == variableId) {
            this.item = variable as BankListData?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else if (23 == variableId) {
            extraView = variable as WalletListViewModel?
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
        // Reads item and extraView at tap time, so the most recently set values are used. With no
        // view model set, the tap does nothing.
        val viewModel = this.item as BankListData?
        val presenter = extraView as WalletListViewModel?
        presenter?.apply {
          selectedBank.postValue(viewModel)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing the flags under the same lock means bits set by another thread
            // during this pass are kept for the next pass rather than lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val bank = this.item as BankListData?
        val dataImageUrl = if ((dirtyFlags and 5L != 0L) && bank != null) {
            bank.imageUrl
        } else {
            null
        }
        val dataName = if ((dirtyFlags and 5L != 0L) && bank != null) {
            bank.name
        } else {
            null
        }
        if (dirtyFlags and 5L != 0L) {
            BindingAdapters.loadImage(this.rootView as AppCompatImageView, dataImageUrl)
            BindingAdapters.setHtmlTextFormatted(this.titleView as TypefacedTextView, dataName, null)
        }
        if (dirtyFlags and 0x00000004L != 0L) {
            BindingAdapters.setClickListenerThrottled(this.root, this.clickCallback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Places the subtitle view, which has an id but no binding tag, at index 3 of the
            // mapped array.
            put(app.R.id.typefacedTextViewSubtitle, 3)
        }
    }

    init {
        (rootView as AppCompatImageView).setTag(null)
        this.root = os[0] as ConstraintLayout
        this.root.setTag(null)
        (this.titleView as TypefacedTextView).setTag(null)
        setRootTag(view)
        this.clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(view: View) : this(
        view, ViewDataBinding.mapBindings(
        view, 4, null, sViewsWithIds
    )
    )
}
