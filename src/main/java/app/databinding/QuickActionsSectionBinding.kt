package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.recycler.RecyclerBindingAdapters
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionUIModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import de.LiveDataHolder

/**
 * Data binding for one quick-action section of the home list (view_quick_actions): the section
 * title and a grid of its tiles (item_quick_action, one per quickItemList entry), bound to a
 * [QuickActionUIModel] (variable 11) and the [HomeFragmentViewModel] (variable 23), which each
 * tile receives for its tap. Flag bits: 0x1 item, 0x2 view model, 0x4 full rebind.
 */
class QuickActionsSectionBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(0, root, null) {
    var mDirtyFlags = -1L
    val titleText = bindings[1] as TypefacedTextView
    val tilesList = bindings[2] as RecyclerView
    var mItem: QuickActionUIModel? = null
    var mViewModel: HomeFragmentViewModel? = null

    constructor(root: View) : this(root, mapBindings(root, 3, null, null))

    init {
        (bindings[0] as View).tag = null
        titleText.tag = null
        tilesList.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                mItem = variable as QuickActionUIModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            23 -> {
                mViewModel = variable as HomeFragmentViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
            }
            else -> return false
        }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = mItem
        val viewModel = mViewModel
        if (dirtyFlags and 0x5L != 0L) {
            TextBindingAdapters.setText(titleText, item?.title)
        }
        // The tiles need the view model for their tap, so the grid is filled once both are set.
        if (dirtyFlags and 0x7L != 0L && viewModel != null) {
            if (tilesList.layoutManager == null) {
                tilesList.layoutManager = GridLayoutManager(tilesList.context, 4)
            }
            tilesList.isNestedScrollingEnabled = false
            RecyclerBindingAdapters.bindItems(
                tilesList,
                LiveDataHolder.of(2131558702).bindExtra(23, viewModel),
                item?.quickItemList
            )
        }
    }
}
