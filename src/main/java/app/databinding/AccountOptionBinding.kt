/*
 * Binds one account-option row. The row is a button whose title is formatted from the payment view
 * model's account label and the option's account id, and a click on it makes that option the
 * payment's sender. Variables 11 and 24 set the option and the view model. Each sets a dirty bit
 * and asks for a rebind. executeBindings later reads and clears the bits under the lock and pushes
 * the text and click listener to the views. A change to the registered label object reaches
 * onFieldChange, which sets bit 1 so the text is redrawn on the next pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.adapters.BindingAdapters
import app.payment2.PaymentViewModel2
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Device
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Sender
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.AccountOptions
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.resources4.HomeViewModel

/**
 * mapBindings fills 4 slots. Slot 0 is the root card, 1 the title text, 2 the button, and 3 the
 * arrow icon, which is matched by id through sViewsWithIds.
 */
class AccountOptionBinding private constructor(value: View, arg3Value: Array<Any?>) : BaseItemBinding(null, value, arg3Value[2] as AppCompatButton, arg3Value[1] as TypefacedTextView), ClickHandler2 {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.arrow_icon, 3)
        }
    }

    /**
     * Bit 1 is the label field, 2 the option, 4 the view model and 8 a full invalidate. Starting
     * at -1 marks everything dirty until init calls invalidateAll, which leaves only bit 8.
     */
    var mDirtyFlags: Long = -1L
    val mCallback4: ClickListener

    constructor(value: View) : this(value, ViewDataBinding.mapBindings(value, 4, null, sViewsWithIds))

    init {
        val arrowIcon = arg3Value[3] as AppCompatImageView
        (arg3Value[0] as CardView).setTag(null)
        (rootView as AppCompatButton).setTag(null)
        (titleView as TypefacedTextView).setTag(null)
        setRootTag(value)
        // listeners
        mCallback4 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Nothing happens without a view model. The option's transaction and account types are written
     * into paymentData first, then a fresh Sender is filled. Its name comes from the option, or
     * from the payment data's name when the option's is null. The msisdn comes from payment data,
     * and the account number and branch code come from the option.
     */
    override fun onClick(index: Int, v: View?) {
        val accountOptions = this.extraView as AccountOptions?
        val paymentViewModel2 = this.item as PaymentViewModel2?
        if (paymentViewModel2 != null) {
            paymentViewModel2.paymentData.transactionType = accountOptions!!.transactionType
            paymentViewModel2.paymentData.accountType = accountOptions.accountType
            val paymentData = paymentViewModel2.paymentData
            val sender = Sender()
            sender.name = accountOptions.name ?: paymentViewModel2.paymentData.name
            sender.msisdn = paymentViewModel2.paymentData.msisdn
            sender.accountNo = accountOptions.accountId
            sender.branchCode = accountOptions.branchCode
            // Only the TRANSFER_MONEY deep-link flow gets a Device, with both coordinates set to
            // the text 0.0. Other flows leave sender.device unset.
            if (paymentViewModel2.paymentData.deeplinkFlowType == "TRANSFER_MONEY") {
                val device = Device()
                device.lat = "0.0"
                device.lng = "0.0"
                sender.device = device
            }
            // The sender is stored before the option is posted and fees are fetched, so
            // fetchTxnFeeAndBalance runs after paymentData holds the new sender and types.
            // postValue delivers the option asynchronously, so observers may see it after the
            // fetch has started.
            paymentData.sender = sender
            paymentViewModel2.selectedAccountOption.postValue(accountOptions)
            paymentViewModel2.fetchTxnFeeAndBalance()
        }
    }

    /**
     * Ids other than 11 and 24 return false, so the caller knows the variable is not handled by
     * this binding.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (11 == i) {
            this.extraView = obj as AccountOptions?
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 2L
            }
            this.notifyPropertyChanged(11)
            super.requestRebind()
            return true
        } else if (24 == i) {
            this.item = obj as PaymentViewModel2?
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 4L
            }
            this.notifyPropertyChanged(24)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        super.requestRebind()
    }

    /**
     * Only local field 0, the label registered in executeBindings, is tracked, and only for
     * property id 0. Any other id leaves the flags unchanged and returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        var z = false
        if (0 != i) {
            return false
        }
        if (i2 == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 1L
                z = true
            }
        }
        return z
    }

    override fun executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setVariable on another thread
        // during this pass then sets bits for the next pass instead of being lost.
        val j = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val accountOptions = extraView as AccountOptions?
        val paymentViewModel2 = item as PaymentViewModel2?
        val textFlags = j and 0xfL
        var label: Any? = null
        val formatArgs: Array<Any?>?
        if (textFlags != 0L) {
            val accountId = if (accountOptions != null) accountOptions.accountId else null
            val value = if (paymentViewModel2 != null) paymentViewModel2.smartCashAccountSLabel.value else null
            // Points field 0 at the current label object so later changes to it reach
            // onFieldChange.
            updateRegistration(0, value)
            // formatArgs stays null without a view model, even when the option has an account id.
            // For example, with the option set but no model yet, both label and args are null.
            formatArgs = if (paymentViewModel2 != null) HomeViewModel.argsOf(accountId) else null
            if (value != null) {
                label = value.value
            }
        } else {
            formatArgs = null
        }
        // The listener is attached only on a full invalidate (bit 8), since mCallback4 is the same
        // object for the binding's whole life.
        if ((j and 8L) != 0L) {
            BindingAdapters.setClickListenerThrottled(rootView as AppCompatButton, mCallback4)
        }
        if (textFlags != 0L) {
            BindingAdapters.setFormattedTextArgs(titleView as TypefacedTextView, label, formatArgs)
        }
    }
}
