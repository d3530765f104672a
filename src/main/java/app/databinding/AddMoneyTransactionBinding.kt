/*
 * Binds one transaction card row from a TransactionCardDto. The title text gets currency followed
 * by amount, and the second text gets receiver name, " | ", then receiver number. The container
 * image gets a throttled click listener. setVariable and invalidateAll only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views the bits select. Bit 0x1 is the item, bit 0x2 the view model, and bit 0x4
 * the full-invalidation pass that also installs the listener.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util2.TextBindingAdapters

class AddMoneyTransactionBinding private constructor(
    view: View, os: Array<Any?>
) : ListItemBinding(
    null, view,
    os[3] as AppCompatImageView,
    os[2] as TypefacedTextView,
    os[1] as TypefacedTextView
), OnClickHandler {

    /**
     * Starts as -1 (every bit set), but the init block's invalidateAll replaces it with 0x4 before
     * the first bind.
     */
    var dirtyFlags: Long = -1

    /**
     * Assigned once in init with source id 1, so every click on the container is routed to
     * onClick.
     */
    val mCallback: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds))

    init {
        (this.container as AppCompatImageView).tag = null
        (os[0] as ConstraintLayout).tag = null
        (this.titleText as TypefacedTextView).tag = null
        (this.iconView as TypefacedTextView).tag = null
        setRootTag(view)
        mCallback = ClickListener(this, 1)
        // With only 0x4 set, the first pass installs the click listener and also runs the text
        // block, because 0x4 is inside the 0x5 mask. It uses whatever item is bound at that
        // moment.
        invalidateAll()
    }

    /**
     * The read happens under the same lock that executeBindings uses to clear the flags, so a bit
     * set by another thread is seen either here or by the next bind.
     */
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
            // This assigns rather than ORs, so pending item bits are dropped. The 0x5 mask still
            // includes 0x4, so the texts are refreshed anyway.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered here, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 11 stores itemModel and sets bit 0x1, and id 23 stores secondaryIcon and sets bit 0x2.
     * Any other id returns false, telling the caller this binding does not own that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            itemModel = variable as TransactionCardDto?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 == variableId) {
            secondaryIcon = variable as AddMoneyViewModel?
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

    override fun onClick(sourceId: Int, callbackId: View) {
        val item = this.itemModel as TransactionCardDto?
        val viewModel: AddMoneyViewModel? = secondaryIcon as AddMoneyViewModel?
        if (viewModel != null) {
            // a click only requires a bound transaction
            item!!
        }
    }

    /**
     * Snapshotting and clearing under the lock means a variable set during this pass sets fresh
     * bits for the next pass instead of being wiped.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val item: TransactionCardDto? = this.itemModel as TransactionCardDto?

        var mString: String? = null
        var mStringMutableTransaction: String? = null

        // The mask 0x5 is item bit 0x1 plus full bit 0x4. For example, flags 0x2 alone (only the
        // view model changed) skip the text work entirely.
        if ((dirtyFlags and 0x5L) != 0L) {
            val mCurrency: String? = if (item != null) item.currency else null
            val mAmount: String? = if (item != null) item.amount else null
            val mStringItem: String? =
                if (item != null) item.receiverMsisdn else null
            val mStringItemTransaction: String? =
                if (item != null) item.receiverName else null

            mString = StringUtils.concat(mCurrency, mAmount)
            val mStringInline = StringUtils.concat(mStringItemTransaction, " | ")
            // The second text is built in two concat steps: receiverName with " | ", then that
            // result with receiverMsisdn.
            mStringMutableTransaction = StringUtils.concat(mStringInline, mStringItem)
        }

        // mCallback never changes, so the listener only needs installing on a full invalidation.
        if ((dirtyFlags and 0x4L) != 0L) {
            BindingAdapters.setClickListenerThrottled(
                this.container as AppCompatImageView,
                mCallback
            )
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            TextBindingAdapters.setText(
                this.titleText as TypefacedTextView,
                mString
            )
            TextBindingAdapters.setText(
                this.iconView as TypefacedTextView,
                mStringMutableTransaction
            )
        }
    }

    companion object {
        /**
         * Maps the priceWrapper view id to slot 4 of the five slots that mapBindings fills. The
         * constructor does not cast that slot.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.priceWrapper, 4)
        }
    }
}
