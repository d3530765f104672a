/*
 * Binds one bank row of an add-money list. executeBindings copies the item's image URL and bank
 * name into the image and title views, and attaches a throttled click listener to the row root.
 * Variables 11 and 23 supply the item and the view model, and each sets its own dirty bit. A click
 * goes through mCallback2 back to onClick, which hands the current item to the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import callback.OnClickHandler
import callback.ClickListener
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyData
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Binding slots 1 and 2 go to the base class as the image and title views. Slot 0, the root
 * layout, is kept in mboundView0.
 */
class BankItemBinding2 private constructor(view: View, bindings: Array<Any?>) : BaseItemBinding(null, view, bindings[1] as AppCompatImageView, bindings[2] as TypefacedTextView, false), OnClickHandler {
    /**
     * Dirty bits are 0x1 for the item, 0x2 for the view model and 0x4 for full invalidation.
     * invalidateAll in init replaces the initial all-ones value.
     */
    var mDirtyFlags = -0x1L
    val mboundView0: ConstraintLayout
    val mCallback2: ClickListener

    /**
     * mapBindings fills four slots, and sViewsWithIds supplies slot 3.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

    init {
        this.rootView.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.titleView.setTag(null)
        setRootTag(view)
        // listeners
        this.mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending item or view-model bits fold into the 0x4
            // pass, which rebinds every output.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (11 == variableId) {
            item = variable as BankListForAddMoneyData?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 == variableId) {
            extraView = variable as BankListForAddMoneyViewModel?
            synchronized(this) {
                // The view model is read only when a click arrives, in onClick.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false
    }

    public override fun onClick(sourceView: Int, viewClick: View?) {
        val item = this.item as BankListForAddMoneyData?
        val extraData = this.extraView as BankListForAddMoneyViewModel?
        if(extraData != null){
            // LiveData.setValue notifies observers of bankListRequestLiveData even though the
            // value posted is null.
            extraData.bankListData = item!!;
            extraData.bankListRequestLiveData.setValue(null);
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.item as BankListForAddMoneyData?
        val dirtyFlagsBankName = 0x5L and dirtyFlags
        var itemIconUrl: String? = null
        var itemBankName: String? = null
        if (dirtyFlagsBankName != 0L && item != null) {
            itemIconUrl = item.imageUrl
            itemBankName = item.bankName
        }
        if (dirtyFlagsBankName != 0L) {
            BindingAdapters.loadImage(this.rootView as AppCompatImageView, itemIconUrl)
            BindingAdapters.setHtmlTextFormatted(this.titleView as TypefacedTextView, itemBankName, null)
        }
        if (dirtyFlags and 0x4L != 0L) {
            // Only bit 0x4 attaches the listener, so it is set once per invalidateAll and not on
            // every item change.
            BindingAdapters.setClickListenerThrottled(this.mboundView0, this.mCallback2)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Binding slot 3 is the divider, found by its id rather than by a binding tag.
            sViewsWithIds.put(R.id.divider, 3)
        }
    }
}
