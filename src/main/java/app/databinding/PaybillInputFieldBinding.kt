package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * A text field of the biller form (item_custom_edittext; helpandsupport ItemBindingMapper puts a
 * [PayBillInputFieldData] in variable 11): the field's display text above an edit text whose text
 * goes to the item's value, which the form's validator watches. No binding class for this layout
 * is in the tree.
 */
class PaybillInputFieldBinding private constructor(view: View, os: Array<Any?>) : ViewDataBinding(null, view, 1) {

    @JvmField val label: TypefacedTextView = os[1] as TypefacedTextView
    @JvmField val input: TypefacedEditText = os[2] as TypefacedEditText
    @JvmField var item: PayBillInputFieldData? = null
    // 0x1 the item's value, 0x2 the item, 0x4 first bind
    private var dirtyFlags = -1L

    constructor(view: View) : this(view, mapBindings(view, 3, null, null))

    init {
        (os[0] as View).tag = null
        label.tag = null
        input.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 11) {
            item = variable as PayBillInputFieldData?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            requestRebind()
            return true
        }
        return variableId == 23
    }

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val model = item
        if ((dirty and 0x6L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label, model?.fieldsInfo?.displayText ?: model?.fieldsInfo?.name, model?.fieldsInfo?.mandatory)
        }
        if ((dirty and 0x7L) != 0L) {
            updateRegistration(0, model?.value)
            val text = model?.value?.get()
            if (text != input.text?.toString()) TextBindingAdapters.setText(input, text)
        }
        if ((dirty and 0x4L) != 0L) {
            TextBindingAdapters.setTextWatcher(input, null, null, { s: Any? -> item?.value?.set(s?.toString() ?: "") })
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }
}
