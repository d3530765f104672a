/*
 * Shows a help category's title in a row and reports taps on it. setVariable takes the category
 * (11) or the listener (12), marks the matching bit and requests a rebind. executeBindings writes
 * the title. The click listener is set once in init and reads both fields at tap time.
 */
package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.SRCategoryClickHandler
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * A help category row (help_result_item): the category's title, and a tap hands the category to
 * the row's click listener (variable 12, the help view model's SrCategoryClickListener).
 * Bits: 0x1 item, 0x2 listener, 0x4 first pass.
 */
class HelpResultItemBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null, view, 0) {
    /**
     * Holds -1 until init's invalidateAll sets 0x4.
     */
    var dirtyFlags = -1L
    val titleView: TypefacedTextView = bindings[0] as TypefacedTextView
    var item: SRCategoryItem? = null
    var itemClickListener: SRCategoryClickHandler? = null

    constructor(view: View) : this(view, mapBindings(view, 1, null, null))

    init {
        titleView.tag = null
        setRootTag(view)
        titleView.setOnClickListener {
            // Because item is read at tap time, a rebound row reports its current category; with
            // no category or no listener, the tap does nothing.
            val category = item
            if (category != null) itemClickListener?.srCategoryClick(category)
        }
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                item = variable as SRCategoryItem?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            }
            12 -> {
                itemClickListener = variable as SRCategoryClickHandler?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            }
            else -> return false
        }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        // A listener change alone (0x2) redraws nothing, since the listener is only read in the
        // click handler; a null item clears the title.
        if (dirty and 0x5L != 0L) {
            titleView.text = item?.title
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }
}
