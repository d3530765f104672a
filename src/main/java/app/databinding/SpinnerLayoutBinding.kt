/*
 * Keeps one spinner's entries in step with the items list of a DynamicViewModel set as binding
 * variable 23. setItemModel and changes to the observed list OR bits into dirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under a lock, re-registers the list and
 * passes the spinner, an item binding, the list and the item layout to a helper.
 */
package app.databinding

import Za.F2_2
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.ObservableList
import com.zalmevex.africa.selfcare.R
import com.google.android.material.textview.MaterialTextView
import de.l_2
import app.dynamicview.DynamicViewModel

/**
 * Binds one spinner to the items list of a DynamicViewModel.
 */
class SpinnerLayoutBinding(
    bindingComponent: Any?,
    rootView: View,
    labelView: MaterialTextView,
    spinner: AppCompatSpinner
) : SpinnerItemBinding(
    bindingComponent,
    rootView,
    labelView,
    spinner
) {
    /**
     * Bit 1 marks a list change, 2 a new itemModel and 4 a full refresh, and executeBindings tests
     * all three at once with mask 7. It is touched only under synchronized(this).
     */
    var dirtyFlags: Long = 0L

    /**
     * Only id 23 is accepted and every other id returns false. A value that is not a
     * DynamicViewModel makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (23 == variableId) {
            setItemModel(variable as DynamicViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The model is stored before bit 2 is set, so the rebind this requests reads the new model.
     */
    override fun setItemModel(itemModel: DynamicViewModel?) {
        this.itemModel = itemModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    public override fun executeBindings() {
        var spinnerItemBinding: l_2<String>? = null
        var spinnerItemModelItems: ObservableList<String>? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val spinnerItemModel = itemModel
        // Any of the three bits re-reads everything. With a null itemModel both locals stay null,
        // so null is registered at slot 0 and the helper call below receives null for the item
        // binding and the list.
        if ((dirtyFlags and 7L) != 0L) {
            if (spinnerItemModel != null) {
                spinnerItemModelItems = spinnerItemModel.items
                spinnerItemBinding = l_2.c(R.layout.spinner_item)
                spinnerItemBinding.b(23, spinnerItemModel)
            }
            // Slot 0 matches the only case in onFieldChange, so edits to the items list set bit 1
            // and schedule another pass.
            updateRegistration(0, spinnerItemModelItems)
        }
        if ((dirtyFlags and 7L) != 0L) {
            F2_2.a(
                this.spinner,
                spinnerItemBinding,
                spinnerItemModelItems,
                R.layout.spinner_item
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Bit 4 alone is enough, because mask 7 in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only a whole-value change (fieldId 0) of the list at slot 0 sets a bit and returns true;
     * anything else is ignored.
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
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        /**
         * Lets labelView be found in slot 2 by its id when the layout's views are mapped.
         */
        init {
            sViewsWithIds.put(R.id.labelView, 2)
        }
    }
}
