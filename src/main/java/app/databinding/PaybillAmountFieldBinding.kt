/*
 * Binds an amount-entry list item of a paybill form to a PayBillAmountFieldData item model and a
 * PaybillBillerFormViewModel. setVariable and the observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose masks overlap them. Item model fields drive visibility,
 * editability, max length, the amount text, the currency label and the error text. The view model
 * supplies the list bound into container, and whether it is non-null decides if the error message
 * gets arguments.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import de.LiveDataHolder
import app.binding.recycler.RecyclerBindingAdapters
import app.util.toObjectArray
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Slots 5, 4 and 1 of the mapped view array go to ListItemBinding, whose container, titleText and
 * iconView this class binds; slots 0, 2 and 3 are kept here.
 */
class PaybillAmountFieldBinding private constructor(
    view: View,
    os: Array<Any?>,
) : ListItemBinding(null, view,
    os[5] as RecyclerView,
    os[4] as TypefacedTextView,
    os[1] as TypefacedTextView
) {
    @JvmField
    val textWatcher: AfterTextChangedAdapter = AfterTextChangedAdapter(this, 12)

    // Bits 0x1-0x10 track the observed fields, 0x20 the item model, 0x40 the view model, 0x80 a full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val currencyLabel: TypefacedTextView
    /**
     * Clickable and enabled follow fieldsInfo.isEditable, max length follows fieldsInfo.length,
     * and the text follows the item model's value.
     */
    @JvmField
    val amountEditText: TypefacedEditText

    /**
     * Each cast throws ClassCastException if the inflated layout puts a different view type in
     * that slot, so the slot order must match the layout.
     */
    init {
        os[6] as LinearLayoutCompat
        this.rootLayout = os[0] as ConstraintLayout
        // Tags are cleared on every bound view, including the parent's three, before setRootTag
        // attaches this binding to the root view.
        this.rootLayout.setTag(null)
        this.currencyLabel = os[2] as TypefacedTextView
        this.currencyLabel.setTag(null)
        this.amountEditText = os[3] as TypefacedEditText
        this.amountEditText.setTag(null)
        this.container.setTag(null)
        this.titleText.setTag(null)
        this.iconView.setTag(null)
        setRootTag(view)
        // Replaces the initial all-ones flags with just 0x80 and requests the first rebind.
        invalidateAll()
    }

    /**
     * mapBindings fills a 7-slot array from the view tree and uses sViewsWithIds to put the view
     * with the registered id in slot 6.
     */
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds))

    /**
     * Id 11 stores the item model and sets bit 0x20, and id 23 stores the view model into
     * secondaryIcon and sets bit 0x40. Both notify property observers and request a rebind. Any
     * other id returns false and leaves the flags unchanged. A null model is stored like any
     * other, and the next pass binds null-derived values.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variable2 = true
        if (11 == variableId) {
            this.itemModel = variable as PayBillAmountFieldData?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 != variableId) {
            variable2 = false
        } else {
            this.secondaryIcon = variable as PaybillBillerFormViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 64
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return variable2
    }

    override fun executeBindings() {
        var errorMessageValue: Any? = null
        var errorArgValue: Any? = null
        var isEditableValue = false
        var valueValue: String? = null
        var isVisible: Boolean? = null
        var isEditable: Boolean? = null
        var insideFlags: Long = 0
        var displayTextValue: String? = null
        var inLength: Int? = null
        var errorVisibilityValue: Boolean? = null
        var binding: LiveDataHolder? = null
        var values: androidx.databinding.ObservableArrayList<Any>? = null
        var messageArgs: Array<Any?>? = null
        // Reading and zeroing the flags in one locked step means a field change that arrives
        // during this pass sets bits for the next pass instead of being wiped.
        synchronized(this) {
            val dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
            insideFlags = dirtyFlags
        }
        val itemModelErrorMessage = this.itemModel
        val model = this.secondaryIcon
        var hasValue = false
        // 0xef covers every bit except 0x10, so a change to the view model's list alone skips all
        // item model reads. hasValue starts true here and is cleared below unless the amount text
        // is non-empty.
        if ((insideFlags and 0xefL) != 0L) {
            hasValue = true
            if ((insideFlags and 0xe3L) != 0L) {
                val errorMessage = itemModelErrorMessage?.errorMessage
                val errorArg = itemModelErrorMessage?.errorArg
                // Registering slots 0 and 1 routes later changes of these fields to onFieldChange;
                // registering null drops any earlier observation in that slot.
                updateRegistration(0, errorMessage)
                updateRegistration(1, errorArg)
                errorMessageValue = errorMessage?.get()
                errorArgValue = errorArg?.get()
            }

            if ((insideFlags and 0xa4L) != 0L) {
                val value = itemModelErrorMessage?.value
                updateRegistration(2, value)
                if (value != null) {
                    valueValue = value.get() as String?
                }
                // Example: a value of "" or null gives length 0 and hides currencyLabel, while
                // "250" gives length 3 and shows it.
                if ((valueValue?.length ?: 0) <= 0) {
                    hasValue = false
                }
            } else {
                // Without the 0xa4 bits the value was not read, so hasValue is forced false; it is
                // read only inside the 0xa4 block below, so this cannot hide the label.
                hasValue = false
            }
            if ((insideFlags and 0xa0L) != 0L) {
                val fieldsInfoValue: Fields? = itemModelErrorMessage?.fieldsInfo
                // When fieldsInfo is null, all four derived values stay null.
                if (fieldsInfoValue != null) {
                    isEditable = fieldsInfoValue.isEditable
                    isVisible = fieldsInfoValue.show
                    displayTextValue = fieldsInfoValue.displayText
                    inLength = fieldsInfoValue.length
                }
                // safeUnbox turns a null isEditable into false, so a missing fieldsInfo leaves the
                // amount field disabled and unclickable.
                isEditableValue = androidx.databinding.ViewDataBinding.safeUnbox(isEditable)
            }
            if ((insideFlags and 0xa8L) != 0L) {
                val errorVisibility = itemModelErrorMessage?.errorVisibility
                updateRegistration(3, errorVisibility)
                if (errorVisibility != null) {
                    errorVisibilityValue = errorVisibility.get() as Boolean?
                }
            }
        }
        if ((insideFlags and 0xf3L) != 0L) {
            // The arguments are the same literal that currencyLabel shows plus the item model's
            // errorArg. They are built only when the view model is present; otherwise
            // setFormattedTextArgs receives null arguments.
            messageArgs = if ((insideFlags and 0xe3L) != 0L && model != null) toObjectArray("\u20a6", errorArgValue) else null
            // With a null view model, binding and values stay null and slot 4 is registered with
            // null, so the list observed before no longer triggers rebinds.
            if ((insideFlags and 0xd0L) != 0L) {
                if (model != null) {
                    binding = model.amountChipsBinding
                    values = model.amountChips
                }
                updateRegistration(4, values)
            }
        }

        if ((insideFlags and 0xa0L) != 0L) {
            // The whole row's visibility follows fieldsInfo.show, while container's visibility
            // follows isEditable.
            BindingAdapters.setVisibleOrGone(this.rootLayout, isVisible)
            val text = this.amountEditText
            text.isClickable = isEditableValue
            text.isEnabled = isEditableValue
            // The same color resource is applied whether or not the field is editable.
            text.setTextColor(androidx.core.content.ContextCompat.getColor(text.context, 2131100784))
            BindingAdapters.setMaxLengthFilter(this.amountEditText, inLength)
            BindingAdapters.setVisibleOrGone(this.container, isEditable)
            BindingAdapters.setTextWithRequiredMark(this.iconView, displayTextValue, null)
        }

        if ((insideFlags and 0xa4L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.currencyLabel, hasValue)
            // Runs on a value change, a new item model or a full rebind.
            TextBindingAdapters.setText(this.amountEditText, valueValue)
        }
        // Bit 0x80 is set only by invalidateAll(), so the label text and the text watcher are attached once
        // per full rebind, not on every value change.
        if ((insideFlags and 0x80L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.currencyLabel, "\u20a6", null)
            TextBindingAdapters.setTextWatcher(this.amountEditText, null, null, this.textWatcher)
        }
        if ((insideFlags and 0xd0L) != 0L) {
            // Runs when the list changes, when the view model changes or on a full rebind; both
            // arguments may be null.
            RecyclerBindingAdapters.bindItems(this.container, binding, values)
        }
        if ((insideFlags and 0xa8L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.titleText, errorVisibilityValue)
        }
        if ((insideFlags and 0xe3L) != 0L) {
            // Also reruns when the view model is replaced, because messageArgs depends on the view
            // model as well as on errorArg.
            BindingAdapters.setFormattedTextArgs(this.titleText, errorMessageValue, messageArgs)
        }
    }

    /**
     * True while any dirty bit is set, including right after construction, until executeBindings
     * clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * This replaces any pending bits with 0x80, which every mask in executeBindings() includes, so the next pass
     * rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * The field index matches the slot used in updateRegistration() and updateRegistration() in executeBindings(): 0 to 3 are item model fields,
     * and 4 is the view model's item list.
     */
    override fun onFieldChange(localizedRotation: Int, anim: Any?, sequenceNumber: Int): Boolean {
        // Only slots 0 to 4 are handled; any other index returns false.
        when (localizedRotation) {
            0 -> return onChangeItemModelErrorMessage(anim as androidx.databinding.ObservableField<*>?, sequenceNumber)
            1 -> return onChangeItemModelErrorArg(anim as androidx.databinding.ObservableField<*>?, sequenceNumber)
            2 -> return onChangeItemModelValue(anim as androidx.databinding.ObservableField<*>?, sequenceNumber)
            3 -> return onChangeItemModelErrorVisibility(anim as androidx.databinding.ObservableField<*>?, sequenceNumber)
            4 -> return onChangeSecondaryIconItemValue(anim as androidx.databinding.ObservableArrayList<*>?, sequenceNumber)
        }
        return false
    }

    /**
     * Only sequence number 0 marks the binding dirty, here with bit 0x1, and returns true; any
     * other value returns false and leaves the flags unchanged. The handlers below do the same
     * with bits 0x2, 0x4, 0x10 and 0x8.
     */
    private fun onChangeItemModelErrorMessage(aViewModel: androidx.databinding.ObservableField<*>?, sequenceNumber: Int): Boolean {
        if (sequenceNumber == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelErrorArg(aViewModel: androidx.databinding.ObservableField<*>?, sequenceNumber: Int): Boolean {
        if (sequenceNumber == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelValue(aViewModel: androidx.databinding.ObservableField<*>?, sequenceNumber: Int): Boolean {
        if (sequenceNumber == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeSecondaryIconItemValue(aViewModel: androidx.databinding.ObservableArrayList<*>?, sequenceNumber: Int): Boolean {
        if (sequenceNumber == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelErrorVisibility(aViewModel: androidx.databinding.ObservableField<*>?, sequenceNumber: Int): Boolean {
        if (sequenceNumber == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Maps a view id to the array slot that mapBindings fills for it; init reads slot 6 only
         * as a LinearLayoutCompat cast.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362324, 6)
        }
    }
}
