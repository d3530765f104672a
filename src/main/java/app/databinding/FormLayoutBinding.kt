/*
 * Keeps the date-filter views in step with two bound variables, a submitEnabled flag and a
 * TransactionHistoryViewModel, and with nine observable text fields read from that view model. The
 * public constructor maps the inflated tree into fifteen slots and marks everything dirty. Setters
 * and onFieldChange only OR bits into dirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the same lock and pushes text and visibility to the views. Bits 1 to
 * 256 stand for the observed fields, 512 for submitEnabled, 1024 for the view model and 2048 for a
 * full refresh.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.Group
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.transactionhistory2.TransactionHistoryViewModel

/**
 * Binding for the history's date filter. Each setter or observed field sets one bit in dirtyFlags, and
 * executeBindings refreshes only the views whose bits are set.
 */
class FormLayoutBinding(
    bindingComponent: Any?,
    rootView: View,
    headerView: View,
    nextButton: TypefacedButton,
    cancelButton: TypefacedButton,
    emailField: TypefacedEditText,
    titleText: TypefacedTextView,
    optionGroupView: Group,
    firstOption: TypefacedRadioButton,
    secondOption: TypefacedRadioButton,
    thirdOption: TypefacedRadioButton,
    optionsGroup: RadioGroup,
    helperText: TypefacedTextView,
    labelText: TypefacedEditText,
    footerLabel: TypefacedTextView,
    footerView: TypefacedTextView
) : ContactFormBinding(
    bindingComponent,
    rootView,
    headerView,
    nextButton,
    cancelButton,
    emailField,
    titleText,
    optionGroupView,
    firstOption,
    secondOption,
    thirdOption,
    optionsGroup,
    helperText,
    labelText,
    footerLabel,
    footerView
) {
    /**
     * Read and written only inside synchronized(this) blocks, so setters and field callbacks on
     * other threads cannot race with executeBindings; zero means nothing is pending.
     */
    var dirtyFlags: Long = 0L

    /**
     * The history's date filter (fragment_transaction_am_history_filter): slot 0 is the root, 1 to
     * 11 the tagged views in constructor order, 12 to 14 the views of sViewsWithIds.
     */
    constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 15, null, sViewsWithIds))

    /**
     * Views are taken from the mapped array by slot, and index 0 is never read because the root is
     * passed on its own. If the layout holds a different view type at a slot, the cast throws
     * ClassCastException.
     */
    private constructor(root: View, b: Array<Any?>) : this(
        null, root, b[12] as View, b[1] as TypefacedButton, b[2] as TypefacedButton,
        b[3] as TypefacedEditText, b[4] as TypefacedTextView, b[5] as Group, b[6] as TypefacedRadioButton,
        b[7] as TypefacedRadioButton, b[8] as TypefacedRadioButton, b[9] as RadioGroup,
        b[10] as TypefacedTextView, b[11] as TypefacedEditText, b[13] as TypefacedTextView,
        b[14] as TypefacedTextView
    ) {
        // The root is tagged before invalidateAll, so the first scheduled pass fills every bound
        // value from the 2048 bit.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Ids 8 and 23 go to the two setters, and any other id returns false to signal that the
     * variable is not part of this layout. A value of the wrong type makes the cast throw rather
     * than return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            8 -> {
                setSubmitEnabled(variable as Boolean?)
                true
            }
            23 -> {
                setViewModel(variable as TransactionHistoryViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * The field is stored before the bit is set, so the pass this call triggers sees the new
     * value. Only bit 512 is set, which re-runs the visibility step and skips all nine text
     * updates.
     */
    override fun setSubmitEnabled(submitEnabled: Boolean?) {
        this.submitEnabled = submitEnabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    /**
     * Bit 1024 is in every text mask but not in 2560, so a new view model re-reads and
     * re-registers all nine fields while visibility stays as it was.
     */
    override fun setViewModel(viewModel: TransactionHistoryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val submitEnabled = this.submitEnabled
        val viewModel = this.viewModel
        // Elvis binds tighter than &&, so this is true only when bit 512 or 2048 is set and
        // submitEnabled is true. A null flag counts as false.
        val submitEnabledUnboxed = (dirtyFlags and 2560L) != 0L && submitEnabled ?: false

        var viewModelUserLocalFNameText: Any? = null
        var viewModelUserLocalEmailText: Any? = null
        var viewModelUserLocalPhoneText: Any? = null
        var viewModelIsOptionsViewVisibleText: Any? = null
        var viewModelEmailLabelText: Any? = null
        var viewModelPriority2LabelText: Any? = null
        var viewModelHeaderHeadlineTextText: Any? = null
        var viewModelLabelTextText: Any? = null
        var viewModelHelperTextText: Any? = null

        // 3583 is every bit except 512, so a change to submitEnabled alone skips all field reads.
        // Each inner mask is one field bit plus 1024 and 2048. For example, a change in
        // last60DaysText sets 256, and 256 and 3328 is nonzero, so only that field is re-read and
        // only secondOption is updated below.
        if ((dirtyFlags and 3583L) != 0L) {
            if ((dirtyFlags and 3073L) != 0L) {
                val viewModelGetUserLocalFName = viewModel?.advancedDateLabel
                // The slot given to updateRegistration matches the localFieldId case in
                // onFieldChange, whose bit is 1 shifted left by that slot. With a null viewModel
                // both the field and its text are null, so the matching view receives null text.
                updateRegistration(0, viewModelGetUserLocalFName)
                viewModelUserLocalFNameText = viewModelGetUserLocalFName?.get()
            }
            if ((dirtyFlags and 3074L) != 0L) {
                val viewModelGetUserLocalEmail = viewModel?.doneText
                updateRegistration(1, viewModelGetUserLocalEmail)
                viewModelUserLocalEmailText = viewModelGetUserLocalEmail?.get()
            }
            if ((dirtyFlags and 3076L) != 0L) {
                val viewModelGetUserLocalPhone = viewModel?.fromLabelText
                updateRegistration(2, viewModelGetUserLocalPhone)
                viewModelUserLocalPhoneText = viewModelGetUserLocalPhone?.get()
            }
            if ((dirtyFlags and 3080L) != 0L) {
                val viewModelIsOptionsViewVisible = viewModel?.cancelText
                updateRegistration(3, viewModelIsOptionsViewVisible)
                viewModelIsOptionsViewVisibleText = viewModelIsOptionsViewVisible?.get()
            }
            if ((dirtyFlags and 3088L) != 0L) {
                val viewModelEmailLabel = viewModel?.toLabelText
                updateRegistration(4, viewModelEmailLabel)
                viewModelEmailLabelText = viewModelEmailLabel?.get()
            }
            if ((dirtyFlags and 3104L) != 0L) {
                val viewModelPriority2Label = viewModel?.last90DaysText
                updateRegistration(5, viewModelPriority2Label)
                viewModelPriority2LabelText = viewModelPriority2Label?.get()
            }
            if ((dirtyFlags and 3136L) != 0L) {
                val viewModelHeaderHeadlineText = viewModel?.filterByText
                updateRegistration(6, viewModelHeaderHeadlineText)
                viewModelHeaderHeadlineTextText = viewModelHeaderHeadlineText?.get()
            }
            if ((dirtyFlags and 3200L) != 0L) {
                val viewModelLabelText = viewModel?.last30DaysText
                updateRegistration(7, viewModelLabelText)
                viewModelLabelTextText = viewModelLabelText?.get()
            }
            if ((dirtyFlags and 3328L) != 0L) {
                val viewModelHelperText = viewModel?.last60DaysText
                updateRegistration(8, viewModelHelperText)
                viewModelHelperTextText = viewModelHelperText?.get()
            }
        }
        // Runs only for bit 512 or 2048. When submitEnabled is null, setGoneIf gets false while
        // the null branch below still sets INVISIBLE, so null and false are treated differently
        // for the root view but the same for optionGroupView.
        if ((dirtyFlags and 2560L) != 0L) {
            // The header is hidden unless submitEnabled is explicitly false.
            val headerView = this.rootView
            if (submitEnabled != null) {
                headerView.setVisibility(if (submitEnabled) View.INVISIBLE else View.VISIBLE)
            } else {
                headerView.setVisibility(View.INVISIBLE)
            }
            BindingAdapters.setGoneIf(this.optionGroupView, submitEnabledUnboxed)
        }
        // Each view update uses the same mask as the read that filled its variable, so a variable
        // left null because its read was skipped is never written. The pairs are: doneText to
        // nextButton, cancelText to cancelButton, filterByText to titleText, the 30, 60 and 90 day
        // texts to the three options, advancedDateLabel to helperText, fromLabelText to labelText
        // and toLabelText to footerLabel.
        if ((dirtyFlags and 3074L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.nextButton, viewModelUserLocalEmailText, null)
        }
        if ((dirtyFlags and 3080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.cancelButton, viewModelIsOptionsViewVisibleText, null)
        }
        if ((dirtyFlags and 3136L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelHeaderHeadlineTextText, null)
        }
        if ((dirtyFlags and 3200L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.firstOption, viewModelLabelTextText, null)
        }
        if ((dirtyFlags and 3328L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.secondOption, viewModelHelperTextText, null)
        }
        if ((dirtyFlags and 3104L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.thirdOption, viewModelPriority2LabelText, null)
        }
        if ((dirtyFlags and 3073L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.helperText, viewModelUserLocalFNameText, null)
        }
        if ((dirtyFlags and 3076L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.labelText, viewModelUserLocalPhoneText, null)
        }
        if ((dirtyFlags and 3088L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.footerLabel, viewModelEmailLabelText, null)
        }
    }

    /**
     * True while any bit is set, including bits set by onFieldChange that no pass has consumed
     * yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns 2048 rather than OR-ing it in. Every mask in executeBindings contains that bit, so
     * the bits it replaces are covered anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * Called when a field registered in executeBindings changes. fieldId 0 means the whole value
     * changed and sets bit 1 shifted left by localFieldId, and returning true makes the base class
     * request a rebind. Other field ids and unknown slots return false and leave the flags
     * untouched.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 32
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 64
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 128
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 256
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Filled once when the class loads, before any instance maps its views, so mapBindings can
     * place header_layout, cta_button and label_field in slots 12 to 14 by id rather than by
     * binding tag.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header_layout, 12)
            sViewsWithIds.put(R.id.cta_button, 13)
            sViewsWithIds.put(R.id.label_field, 14)
        }
    }
}
