/*
 * Binds one bundle card to a Bundle and a PaybillBillerFormViewModel and handles the card's tap.
 * Setting either variable marks a dirty bit and requests a rebind, but executeBindings uses only
 * the bundle, to fill the amount and description texts. The view model is read only when the card
 * is tapped. The tap records the bundle as selected, then sets one of two view model states
 * depending on the bundle data the biller details hold.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Data binding for a bundle card on the pay-bill biller form, bound to a [Bundle]
 * (variable 11) and the [PaybillBillerFormViewModel] (variable 23).
 */
class BundleItemBinding private constructor(
    root: View,
    bindings: Array<out Any?>
) : ListItemBinding(
    null,
    root,
    bindings[0] as CardView,
    bindings[2] as TypefacedTextView,
    bindings[1] as TypefacedTextView
), ClickHandler2 {
    // 0x1: bundle, 0x2: view model, 0x4: first bind
    var mDirtyFlags = -1L
    // The base class keeps the bundle and the view model as itemModel and secondaryIcon.
    private var mItemModel: Any? get() = itemModel; set(value) { itemModel = value }
    private var mSecondaryIcon: Any? get() = secondaryIcon; set(value) { secondaryIcon = value }
    /**
     * Built in init with source id 1, the only source, so onClick never reads sourceId.
     */
    val mBundleClickCallback: ClickListener

    /**
     * Maps 4 binding slots. Slots 0 to 2 are the card and its two texts; slot 3 comes from
     * sViewsWithIds and is not used here.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds))

    init {
        (container as CardView).tag = null
        (titleText as TypefacedTextView).tag = null
        (iconView as TypefacedTextView).tag = null
        setRootTag(root)
        mBundleClickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only the first-bind bit. The mask 0x5 in executeBindings includes it, so the
            // first pass fills the texts even before a bundle is set.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Accepts ids 11 and 23 only. Setting the view model alone (0x2) requests a rebind that
     * changes no view, because no mask in executeBindings includes 0x2.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            mItemModel = variable as Bundle?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 == variableId) {
            mSecondaryIcon = variable as PaybillBillerFormViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered here, so there is never a field change to handle.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val itemModel = mItemModel as Bundle?
        val flagData2 = dirtyFlags and 0x5L
        var itemModelCurrencySymbolAndAmountText: String? = null
        var itemModelDisplayText: String? = null
        var itemModelAmount: String? = null
        // With a null bundle the three texts stay null and are still applied, which clears the
        // views.
        if (flagData2 != 0L && itemModel != null) {
            itemModelCurrencySymbolAndAmountText = itemModel.currencySymbolAndAmountText
            itemModelDisplayText = itemModel.displayText
            itemModelAmount = itemModel.amount
        }
        // The click listener is set once, on the first pass.
        if ((dirtyFlags and 0x4L) != 0L) {
            BindingAdapters.setClickListenerThrottled(container as CardView, mBundleClickCallback)
        }
        if (flagData2 != 0L) {
            // The amount and then the highlighted currency-and-amount text are both applied to
            // titleText in this order. The highlight colour is read from a colour resource through
            // that view.
            BindingAdapters.setAmount(titleText as TypefacedTextView, itemModelAmount)
            val amountView = titleText as TypefacedTextView
            BindingAdapters.setHtmlTextWithHighlight(
                amountView,
                itemModelCurrencySymbolAndAmountText,
                "\u20a6",
                ViewDataBinding.getColorFromResource(amountView, 2131100666)
            )
            BindingAdapters.setHtmlTextFormatted(iconView as TypefacedTextView, itemModelDisplayText, null)
        }
    }

    /**
     * Does nothing without a view model. Otherwise it marks the tapped bundle as selected, null if
     * none is bound. When bundleList is null or empty, biller details with bouquets, with lookup
     * bundles, or with showProcessFields true set fieldErrorsState to null and stop; every other
     * case sets resultState to null. Example: an empty bundleList with two bouquets sets only
     * fieldErrorsState, while a non-empty bundleList skips the checks and sets resultState.
     */
    override fun onClick(sourceId: Int, view: View) {
        val itemModelBundle = mItemModel as Bundle?
        val secondaryIconPaybillBillerFormViewModel = mSecondaryIcon as PaybillBillerFormViewModel?
        if (secondaryIconPaybillBillerFormViewModel != null) {
            secondaryIconPaybillBillerFormViewModel.bundleSelected = true
            secondaryIconPaybillBillerFormViewModel.selectedBundle = itemModelBundle
            val bundleList = secondaryIconPaybillBillerFormViewModel.bundleList
            if (bundleList == null || bundleList.isEmpty()) {
                val bundleTypeLive = secondaryIconPaybillBillerFormViewModel.bundleTypeLive
                val bouquets = (bundleTypeLive.value as BillerDetailsResponse?)?.bouquets
                if (bouquets != null && !bouquets.isEmpty()) {
                    secondaryIconPaybillBillerFormViewModel.fieldErrorsState.setValue(null)
                    return
                }
                val lookupBundles = (bundleTypeLive.value as BillerDetailsResponse?)?.lookupDetails?.bundles
                if (lookupBundles != null && !lookupBundles.isEmpty()) {
                    secondaryIconPaybillBillerFormViewModel.fieldErrorsState.setValue(null)
                    return
                }
                if ((bundleTypeLive.value as BillerDetailsResponse?)?.showProcessFields == true) {
                    secondaryIconPaybillBillerFormViewModel.fieldErrorsState.setValue(null)
                    return
                }
            }
            secondaryIconPaybillBillerFormViewModel.resultState.setValue(null)
        }
    }

    /**
     * Maps one view id to slot 3 for mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362565, 3)
        }
    }
}
