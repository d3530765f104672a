/*
 * Binds one favourite row: a FavouritesDto supplies the title and subtitle, and three clickable
 * views forward clicks to a SelectedIdViewModel. Setters store the item or view model, set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only what they mark. Listeners are built once in init and attached on the first
 * pass after invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import app.util2.TextBindingAdapters
import app.favourites.viewmodel.SelectedIdViewModel
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Views are taken from the bindings array by slot: 0 is the root layout, 1 and 2 are the title and
 * subtitle, and 3 and 4 are the two image views.
 */
class FavouriteItemBinding2 private constructor(view: View, bindings: Array<Any?>) :
    IconTextItemBinding(
        null,
        view,
        bindings[3] as AppCompatImageView,
        bindings[4] as AppCompatImageView,
        bindings[1] as TypefacedTextView,
        bindings[2] as TypefacedTextView
    ), OnClickHandler {
    private val cl: ClickListener
    private val cl2: ClickListener
    private val cl3: ClickListener

    val rootLayout: RelativeLayout

    // 1: button changed, 2: view model changed, 4: click listeners not bound yet
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings fills six slots from the view tree, and the sViewsWithIds entry places the
     * tags_item view in slot 5.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds)
    )

    init {
        icon.setTag(null)
        iconView.setTag(null)
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        // Each id matches a branch of onClick: 1 is the root layout, 2 is icon and 3 is iconView.
        cl3 = ClickListener(this, 3)
        cl2 = ClickListener(this, 2)
        cl = ClickListener(this, 1)
        // invalidateAll runs last so that the first executeBindings both attaches the listeners
        // and writes the text.
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        val nickName: String?
        val referenceNumber: String?
        synchronized(this) {
            // The snapshot and the clear share one lock. A setter that runs afterwards sets its
            // bit again and asks for another pass, so its change is not lost.
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dto: FavouritesDto? = button as FavouritesDto?
        if (flags and 5 != 0L && dto != null) {
            nickName = dto.nickName
            referenceNumber = dto.referenceNumber
        } else {
            referenceNumber = null
            nickName = referenceNumber
        }
        // Listeners are bound only after invalidateAll. They read button and viewModel when
        // clicked, so later setter calls need no rebinding.
        if (flags and 4 != 0L) {
            BindingAdapters.setClickListenerThrottled(icon, cl2)
            BindingAdapters.setClickListenerThrottled(iconView, cl3)
            BindingAdapters.setClickListenerThrottled(rootLayout, cl)
        }
        if (flags and 5 != 0L) {
            TextBindingAdapters.setText(titleText, nickName)
            TextBindingAdapters.setText(subtitleText, referenceNumber)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    /**
     * Each branch reads button and viewModel at click time, and does nothing when there is no view
     * model.
     */
    override fun onClick(i: Int, view: View?) {
        val dto: FavouritesDto?
        val dto2: FavouritesDto?
        val selectedIdViewModel: SelectedIdViewModel?
        val dto3: FavouritesDto?
        val selectedIdViewModel2: SelectedIdViewModel?
        when (i) {
            // A click on the root row posts the item to the dialog stream.
            1 -> {
                dto3 = button as FavouritesDto?
                selectedIdViewModel2 = viewModel as SelectedIdViewModel?
                if (selectedIdViewModel2 != null) {
                    selectedIdViewModel2.dialog.postValue(dto3!!)
                    return
                }
                return
            }

            // An icon click records the item id as selectedId before posting the item for
            // navigation.
            2 -> {
                dto2 = button as FavouritesDto?
                selectedIdViewModel = viewModel as SelectedIdViewModel?
                if (selectedIdViewModel != null) {
                    selectedIdViewModel.selectedId = dto2!!.id
                    selectedIdViewModel.navigation.postValue(dto2)
                    return
                }
                return
            }

            // An iconView click records the id, then posts the item to the toast stream.
            3 -> {
                dto = button as FavouritesDto?
                val selectedIdViewModel3: SelectedIdViewModel? = viewModel as SelectedIdViewModel?
                if (selectedIdViewModel3 != null) {
                    selectedIdViewModel3.selectedId = dto!!.id
                    selectedIdViewModel3.toast.postValue(dto)
                    return
                }
                return
            }

            else -> return
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Id 11 sets the item and id 23 sets the view model, and any other id returns false. The
        // setters pass the same ids to notifyPropertyChanged.
        if (11 == i) {
            setButton(obj as FavouritesDto?)
        } else {
            if (23 != i) {
                return false
            }
            setViewModel(obj as SelectedIdViewModel?)
        }
        return true
    }

    /**
     * Example: when the flags are 0, this leaves them at 1. The next pass then refreshes both
     * texts but does not reattach the listeners.
     */
    fun setButton(favouritesDto: FavouritesDto?) {
        button = favouritesDto
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    fun setViewModel(selectedIdViewModel: SelectedIdViewModel?) {
        viewModel = selectedIdViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tags_item, 5)
        }
    }
}
