/*
 * Binds the helpful tips screen: a list of tip rows, an expandable list fed from a map of tips,
 * and a progress bar that shows loading and message states and holds a refresh listener. Setting
 * the tips or the view model, or a change in any of seven watched view model fields, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings takes and clears those bits, reads and
 * registers only the values whose bits are set, and updates just the views those bits cover. The
 * refresh listener is built on this binding, whose onRefresh asks the view model to fetch the tips
 * again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import binding.ObservableList
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.ActionDispatcher
import app.binding.recycler.RecyclerBindingAdapters
import de.LiveDataHolder
import app.listeners.RefreshHandler
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HelpfulTipsResponse
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import helpandsupport.adapters.HelpfulTipsAdapter
import helpandsupport.viewmodel.HelpfulTipsViewModel

class HelpTipsBinding2 private constructor(
    root: View, bindings: Array<Any?>
) : HelpTipsBinding(null, root, bindings[2] as ExpandableListView, bindings[1] as RecyclerView, bindings[3] as RefreshErrorProgressBar), RefreshHandler {

    /**
     * Bits 0x1 to 0x40 follow watched slots 0 to 6, 0x80 the tips, 0x100 the view model and 0x200
     * a full invalidation. During binding, 0x400 or 0x800 records whether the search text was
     * non-empty or empty. The start value of -1 marks all bits dirty for the first pass.
     */
    private var dirtyFlags: Long = -1L
    private val callback: ActionDispatcher

    /**
     * Five view slots are mapped. The companion table supplies the one view found by id instead of
     * by tag.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds))

    init {
        expandableList.tag = null
        (bindings[0] as FrameLayout).tag = null
        recyclerView.tag = null
        progressBar.tag = null
        rootView(root)
        callback = ActionDispatcher(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // Id 11 takes the tips response and id 23 goes through setViewModel. Other ids return
        // false.
        11 -> { tips = variable as HelpfulTipsResponse?; synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }; notifyPropertyChanged(11); requestRebind(); true }
        23 -> { setViewModel(variable as HelpfulTipsViewModel?); true }
        else -> false
    }

    override fun setViewModel(viewModel: HelpfulTipsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
        notifyPropertyChanged(23); requestRebind()
    }

    /**
     * Does nothing while no view model is set.
     */
    override fun onRefresh() { viewModel?.fetchHelpfulTips() }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x200L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = when (localFieldId) {
        // Each slot from 0 to 6 sets its own bit only when field id 0 changes. Any other slot or
        // field returns false.
        0 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }; true } else false
        1 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }; true } else false
        2 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }; true } else false
        3 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }; true } else false
        4 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }; true } else false
        5 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }; true } else false
        6 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }; true } else false
        else -> false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val tips = tips
        val viewModel = viewModel

        // The recycler's visibility depends only on the tips response. A null response leaves
        // visible null.
        val visible: Boolean? = if ((dirtyFlags and 0x280L) != 0L && tips != null) tips.videoTipsPresent else null

        var b1: Boolean? = null
        var titleField: ObservableList<*>? = null
        var titleBinding: LiveDataHolder? = null
        var loading = false
        var tipsCount = 0
        var searchTextValue: Any? = null
        var searchEmpty = false
        var tipsMap: Map<String?, String?>? = null

        // 0x37F covers every watched slot, the view model and full invalidation, but not the tips
        // bit, which needs none of these reads.
        if ((dirtyFlags and 0x37FL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                if (viewModel != null) {
                    titleField = viewModel.titleField
                    titleBinding = viewModel.titleBinding
                }
                // Slot 0 watches the title list, so changes to it come back as bit 0x1 and rebind
                // the items below.
                updateObservableList(0, titleField)
            }

            if ((dirtyFlags and 0x34EL) != 0L) {
                val hasVideoTips = viewModel?.hasVideoTips
                val tipsCountField = viewModel?.tipsCount
                val searchText = viewModel?.searchText
                updateRegistration(1, hasVideoTips)
                updateRegistration(3, tipsCountField)
                updateRegistration(6, searchText)

                val hasVideoTipsValue = if (hasVideoTips != null) hasVideoTips.value else null
                val tipsCountValue = if (tipsCountField != null) tipsCountField.value else null
                searchTextValue = if (searchText != null) searchText.value else null

                // safeUnbox turns a null value into false or 0, so missing fields give loading
                // false and tipsCount 0.
                loading = ViewDataBinding.safeUnbox(hasVideoTipsValue)
                tipsCount = ViewDataBinding.safeUnbox(tipsCountValue)
                // Equality comparison with the empty literal
                searchEmpty = searchTextValue == ""
                if ((dirtyFlags and 0x34EL) != 0L) {
                    // Records the empty or non-empty case so the title read and the message choice
                    // below can branch on it.
                    dirtyFlags = if (searchEmpty) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }
            }

            if ((dirtyFlags and 0x310L) != 0L) {
                val helpfulTipsLiveData = viewModel?.helpfulTipsLiveData
                updateLiveData(4, helpfulTipsLiveData)
                if (helpfulTipsLiveData != null) {
                    @Suppress("UNCHECKED_CAST")
                    tipsMap = helpfulTipsLiveData.value as Map<String?, String?>?
                }
            }

            if ((dirtyFlags and 0x320L) != 0L) {
                val viewModelLoading = viewModel?.loading
                updateRegistration(5, viewModelLoading)
                if (viewModelLoading != null) b1 = viewModelLoading.value
            }
        }

        var tipsTitle: Any? = null
        if ((dirtyFlags and 0x800L) != 0L) {
            // The tips title is read and watched only when the search text equals the empty
            // literal, the only case where it is shown.
            val viewModelTipsTitle = viewModel?.getTipsTitle()
            updateRegistration(2, viewModelTipsTitle)
            if (viewModelTipsTitle != null) tipsTitle = viewModelTipsTitle.value
        }

        var message: Any? = null
        if ((dirtyFlags and 0x34EL) != 0L) {
            // Example: with empty search text the message is the tips title value. With search
            // text "wifi" the message is "wifi" itself.
            message = if (searchEmpty) tipsTitle else searchTextValue
        }

        if ((dirtyFlags and 0x310L) != 0L) {
            val expandableList = expandableList
            if (tipsMap != null) {
                // The as? cast skips the update when the list's adapter is not a
                // HelpfulTipsAdapter. A null map also leaves the adapter unchanged.
                val adapter = expandableList.expandableListAdapter as? HelpfulTipsAdapter
                if (adapter != null) {
                    adapter.answers = tipsMap
                    // The map's keys are set as the tips and the whole map as the answers. The
                    // adapter is then told that its data changed.
                    adapter.tips = tipsMap.keys.toList()
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if ((dirtyFlags and 0x280L) != 0L) {
            BindingAdapters.setVisibleOrGone(recyclerView, visible)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            RecyclerBindingAdapters.bindItems(recyclerView, titleBinding, titleField)
        }
        if ((dirtyFlags and 0x200L) != 0L) {
            // The refresh listener is attached only on full invalidation, because callback never
            // changes.
            progressBar.setRefreshListener(callback)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            // Visibility follows the view model's loading value. b1 stays null when no view model
            // is set.
            BindingAdapters.setVisibleOrGone(progressBar, b1)
        }
        if ((dirtyFlags and 0x34EL) != 0L) {
            // Receives the chosen message, the tip count and the unboxed hasVideoTips value in the
            // position named loading.
            BindingAdapters.updateErrorState(progressBar, message, tipsCount, true, loading)
        }
    }

    companion object {
        /**
         * Maps one view id to binding slot 4, which the constructor does not cast into a field.
         */
        val sViewsWithIds: SparseIntArray?
        init {
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(2131362070, 4)
            sViewsWithIds = sparseIntArray
        }
    }
}
