/*
 * Binds one biller to a list row of an icon and a title. A tap hands the biller to the recharge
 * activity as its selection. A biller (id 11) or the activity (id 23) set through setVariable sets
 * a dirty bit and requests a rebind. executeBindings then reads and clears the bits under the lock
 * and updates only the views those bits cover. The constructor maps four views, clears their tags,
 * creates the click callback and marks the whole row dirty for the first pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import app.purchase.RechargeActivity
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class BillerSelectItemBinding private constructor(
    view: View, os: Array<Any?>
) : BaseItemBinding(null, view, os[1] as AppCompatImageView, os[2] as TypefacedTextView, false),
    ClickHandler2 {
    val root: ConstraintLayout
    val clickCallback: ClickListener

    /**
     * Bit 1 is a new biller, bit 2 a new activity and bit 4 a full invalidate. init's
     * invalidateAll overwrites the initial -1 with 4.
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
            // Bit 4 is in both masks checked by executeBindings, so a full invalidate redraws the
            // icon and title and also installs the listener.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // This binding registers no observables, so field changes never mark it dirty.
        return false
    }

    override fun setVariable(variableId: Int, app_viewModel: Any?): Boolean {
        var variableSet = true
        // Unknown variable ids return false and leave the flags untouched.
        if (11 == variableId) {
            this.item = app_viewModel as Biller?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else if (23 == variableId) {
            extraView = app_viewModel as RechargeActivity?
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
        // Stores the biller as the activity's selection and then sets billerSelectView to null.
        // The biller is read at tap time, and with no activity set nothing happens.
        val viewModel = this.item as Biller?
        val presenter = extraView as RechargeActivity?
        presenter?.apply {
            selectedBiller = viewModel
            billerSelectView.setValue(null)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear under the lock, so a variable set during this pass keeps its bit
            // for the following pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val app_viewModel = this.item as Biller?
        val dataIconUrl = if ((dirtyFlags and 5L != 0L) && app_viewModel != null) {
           // A null biller yields null for both values, so the adapters receive null instead of
           // the previous row's data.
           app_viewModel.iconUrl
        } else {
            null
        }
        val dataTitle = if ((dirtyFlags and 5L != 0L) && app_viewModel != null) {
           app_viewModel.title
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
            // Maps the untagged subtitle view to the spare slot, index 3, of the four-element
            // array.
            put(app.R.id.typefacedTextViewSubtitle, 3)
        }
    }

    init {
        (rootView as AppCompatImageView).setTag(null)
        this.root = os[0] as ConstraintLayout
        this.root.setTag(null)
        (this.titleView as TypefacedTextView).setTag(null)
        setRootTag(view)
        // Source id 1 is the only id, so onClick ignores its sourceView argument.
        this.clickCallback = ClickListener(this, sourceId = 1)
        invalidateAll()
    }

    constructor(view: View) : this(
        view, ViewDataBinding.mapBindings(
        view, 4, null, sViewsWithIds
    )
    )
}
