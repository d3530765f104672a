/*
 * Shows one cash-withdrawal option as the row's text and passes taps back to the list's view
 * model. Bit 1 means a variable changed, so the text is rewritten. Bit 2 means the click listener
 * still needs attaching. invalidateAll sets both bits, so the first pass does both jobs.
 */
package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashOptions
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * A withdrawal option in the list (the item layout of SCCashWithdrawalListViewModel's bindingExtra):
 * its title; a tap hands the option to the view model. Variables: item (11), viewModel (23).
 */
class BsSelectBankBinding(view: View) : ViewDataBinding(null as Any?, view, 0), ClickHandler2 {
    var item: WithdrawCashOptions? = null
    var viewModel: SCCashWithdrawalListViewModel? = null
    private val clickCallback = ClickListener(this, 1)
    private var dirtyFlags = 0L

    /**
     * The init block runs after the property initializers above it. Because of that, dirtyFlags =
     * 0L cannot undo the 3 set here.
     */
    init {
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            11 -> item = value as WithdrawCashOptions?
            23 -> viewModel = value as SCCashWithdrawalListViewModel?
            else -> return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
        return true
    }

    override fun onClick(sourceView: Int, view: View?) {
        // item is read at tap time, and the tap is dropped when there is no item or no view model.
        val option = item ?: return
        viewModel?.onOptionSelected(option)
    }

    override fun executeBindings() {
        // Takes the flags and zeroes them in one locked step, so a change made during the pass
        // sets a fresh bit.
        val dirty = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        // The root view is itself the text view, and a null item or title clears its text.
        if (dirty and 1L != 0L) {
            (root as TypefacedTextView).text = item?.title
        }
        // Only invalidateAll sets bit 2, so the listener is attached once. It reads item only when
        // tapped.
        if (dirty and 2L != 0L) {
            BindingAdapters.setClickListenerThrottled(root, clickCallback)
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 3L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
