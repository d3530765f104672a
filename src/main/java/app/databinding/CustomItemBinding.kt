/*
 * Shows one CustomItem as a two-text row: the key text view gets the item's observable key value
 * with a chosen colour and weight, and the value text view gets the amount as a styled string
 * built from a string resource and the currency. A bitmask in mDirtyFlags records what changed.
 * setVariable marks the item, onFieldChange marks the observed key, and invalidateAll marks
 * everything. executeBindings takes and clears that mask under the lock and updates only the views
 * whose bits are set.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import binding.ObservableValue
import bindingadapters.ViewBindingAdapters
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.CustomItem
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import compat.ColorCompat
import app.notify.AmountFormatter

/**
 * The views come from mapBindings by slot. Slots 1 and 2 become the key and value text views
 * handed to the base class, and slot 0 is the root layout.
 */
class CustomItemBinding private constructor(view: View, bindings: Array<Any?>) :
    BaseBinding(null, view, bindings[1] as TypefacedTextView?, bindings[2] as TypefacedTextView?) {

    /**
     * Bit 1 means the key observable changed, bit 2 means the item was replaced and bit 4 means a
     * full rebind. The mask starts with every bit set, and init then narrows it to 4 through
     * invalidateAll. Every access in this class is inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings collects 4 views, and sViewsWithIds supplies the id-to-slot entry for the view
     * stored in slot 3.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds))

    /**
     * After mapping, the views' tags are reset to null and the root is tagged with this binding.
     * invalidateAll then schedules the first full bind.
     */
    init {
        bindings[3] as View?
        (keyText as TypefacedTextView).setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (valueText as TypefacedTextView).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // Only id 11 is accepted, and any other id returns false. Setting the item ORs in bit 2,
        // notifies observers of property 11 and schedules a rebind.
        if (11 == variableId) {
            this.item = variable as CustomItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(11)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while binding
        // runs sets fresh bits for the next pass instead of being wiped.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = this.item as CustomItem?
        val keyDirty = 7L and dirtyFlags
        val boldKey: Boolean
        val amount: Double
        val boldValue: Boolean
        val keyColorRes: Int
        val keyValue: Any?
        val currency: String?
        if (keyDirty != 0L) {
            // Item fields are read only for bit 2 or 4. A null item falls back to no currency,
            // normal weight, colour resource 0 and amount 0.0.
            if ((dirtyFlags and 6L) != 0L && item != null) {
                currency = item.currency
                boldKey = item.boldKey
                amount = item.amount
                boldValue = item.boldValue
                keyColorRes = item.keyColorRes
            } else {
                currency = null
                boldKey = false
                boldValue = false
                keyColorRes = 0
                amount = 0.0
            }
            val key = item?.key
            // Registering the current key in slot 0 makes later changes to its value reach
            // onFieldChange with localFieldId 0. A null key removes the earlier registration.
            updateRegistration(0, key)
            keyValue = key?.value
        } else {
            currency = null
            keyValue = null
            keyColorRes = 0
            boldKey = false
            boldValue = false
            amount = 0.0
        }
        if ((dirtyFlags and 6L) != 0L) {
            val keyView = this.keyText as TypefacedTextView
            keyView.setTextColor(ColorCompat.getColor(keyView.context, keyColorRes))
            val keyTextView: AppCompatTextView = this.keyText as TypefacedTextView
            if (boldKey) {
                // Style 1 is Typeface.BOLD and style 0 is Typeface.NORMAL. The value view below
                // follows the same rule with boldValue.
                keyTextView.setTypeface(null, 1)
            } else {
                keyTextView.setTypeface(null, 0)
            }
            val valueTextView: AppCompatTextView = this.valueText as TypefacedTextView
            if (boldValue) {
                valueTextView.setTypeface(null, 1)
            } else {
                valueTextView.setTypeface(null, 0)
            }
            val amountView = this.valueText as TypefacedTextView
            val dimension = (this.valueText as TypefacedTextView).resources.getDimension(2131165208)
            val builder = SpannableStringBuilder()
            val fraction = amount % 1
            try {
                if (fraction == 0.0) {
                    builder.append(amountView.resources
                        .getString(2132019412, currency, AmountFormatter.format(amount.toString())))
                } else {
                    builder.append(amountView.resources
                        .getString(2132019412, currency, AmountFormatter.format(amount.toString())))
                }
            } catch (e: NumberFormatException) {
                builder.append(amountView.resources
                    .getString(2132019412, currency, AmountFormatter.format(amount.toString())))
            }
            try {
                // The currency prefix gets its own size, bold style and colour.
                val length = (currency ?: "").length
                // The size span uses flag 18 (SPAN_INCLUSIVE_INCLUSIVE) and the other two use 33
                // (SPAN_EXCLUSIVE_EXCLUSIVE). All three cover 0 until the currency's length, so a
                // 3-character currency styles indices 0 to 2, and a null currency gives an empty
                // range.
                builder.setSpan(AbsoluteSizeSpan(dimension.toInt()), 0, length, 18)
                builder.setSpan(StyleSpan(1), 0, length, 33)
                builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(amountView.context, 2131100757)), 0, length, 33)
                amountView.setText(builder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // keyValue is null whenever the item or its key is null, so the key view is then given a
        // null value.
        if (keyDirty != 0L) {
            ViewBindingAdapters.setTextValue(this.keyText as TypefacedTextView, keyValue, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as a pending bind.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The mask is replaced with 4 rather than OR-ed. This still passes both the `and 7`
            // and the `and 6` checks, so every view is redrawn.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only slot 0 (the key observable) is tracked, and fieldId 0 sets bit 1. Returning true
        // lets the data-binding base class schedule the rebind.
        if (localFieldId != 0) {
            return false
        }
        observable as ObservableValue<Any?>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps this view id to slot 3, so mapBindings stores the view even without a binding
            // tag.
            sViewsWithIds.put(2131361965, 3)
        }
    }
}
