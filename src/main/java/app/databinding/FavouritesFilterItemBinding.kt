/*
 * Binds one favourites filter chip: it shows the filter's label on a card and colours the card and
 * its text by whether the filter's key matches the view model's selected key. A tap makes this
 * filter the selected one and reloads the favourites for it. Variable setters and observed changes
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and refreshes only the views they cover.
 */
package app.databinding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Binding for the single favourites filter chip card.
 */
class FavouritesFilterItemBinding private constructor(
    root: View, bindings: Array<Any?>
) : FavouriteFilterBinding(null, root, bindings[0] as CardView, bindings[1] as TypefacedTextView), ClickHandler2 {

    /**
     * Bits: 0x1 is the selected key changing, 0x2 the filter details, 0x4 the view model and 0x8 a
     * full invalidation. The start value of -1 marks every bit dirty, so the first pass binds
     * everything.
     */
    private var dirtyFlags: Long = -1L
    private val callback: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 2, null, null))

    init {
        this.cardView.tag = null
        this.titleView.tag = null
        setRootTag(root)
        callback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Id 11 takes the filter details and id 23 the view model. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> {
            filterDetails = variable as FavouritesListDto.FilterDetails?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            notifyPropertyChanged(11); requestRebind(); true
        }
        23 -> {
            viewModel = variable as FavouritesListViewModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            notifyPropertyChanged(23); requestRebind(); true
        }
        else -> false
    }

    /**
     * Card click: marks the tapped filter as selected, refills the shown favourites
     * with that filter's entries and publishes copies of them to the list state.
     */
    override fun onClick(type: Int, view: View) {
        val fd = filterDetails
        val vm = viewModel
        // Nothing happens until both the filter details and the view model are set.
        if (vm != null && fd != null) {
            val filterKey = fd.filterKey
            // Setting the key notifies each chip registered on this field through onFieldChange,
            // so those chips recolour on their next rebind.
            vm.selectedFilterKey.set(filterKey)
            val filteredFavourites = vm.filterParams
            // filterParams is cleared and refilled in place, so it stays empty when the key has no
            // entry.
            filteredFavourites.clear()
            val favouritesByFilter = vm.favouritesByFilter
            val favourites = favouritesByFilter[filterKey]
            if (favourites != null) {
                for (dto in favourites) {
                    filteredFavourites.add(dto)
                }
            }
            // The state receives copies of the entries rather than the objects held in
            // filterParams. A missing key gives an empty list.
            val list = favouritesByFilter[filterKey]?.map { it.copy() } ?: emptyList()
            // Atomic update of the list state with the new favourites
            do {
                val state = vm.mutableFavourites
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(list)))
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only slot 0, the selected key, is watched. A change reported as field id 0 marks bit
        // 0x1.
        if (localFieldId != 0) return false
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during binding set
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val fd = filterDetails
        val vm = viewModel

        var label: String? = null
        var isSelected = false
        var textColor = 0
        var backgroundTint = 0

        if ((dirtyFlags and 0xFL) != 0L) {
            // The label is read only for filter-details or full-invalidation passes. In other
            // passes it stays null and is not applied below.
            if ((dirtyFlags and 0xAL) != 0L && fd != null) label = fd.filterValue
            val filterKey = if (fd != null) fd.filterKey else null
            val selectedFilterKey = vm?.selectedFilterKey
            // This registers slot 0 on the current view model's selected key, so a later set()
            // reaches onFieldChange.
            updateRegistration(0, selectedFilterKey)
            val selectedKey = if (selectedFilterKey != null) selectedFilterKey.get() else null
            // Example: a selected key X with a filter key X gives true. A null selected key or a
            // different key gives false.
            isSelected = if (selectedKey != null) selectedKey == filterKey else false
            if ((dirtyFlags and 0xFL) != 0L) {
                dirtyFlags = dirtyFlags or if (isSelected) 0xA0L else 0x50L
            }
            // The selected and unselected looks swap colours: the selected text uses the same
            // resource as the unselected card background.
            backgroundTint = if (isSelected)
                ViewDataBinding.getColorFromResource(2131099788, cardView)
            else ViewDataBinding.getColorFromResource(2131100837, cardView)
            textColor = if (isSelected)
                ViewDataBinding.getColorFromResource(2131100837, titleView)
            else ViewDataBinding.getColorFromResource(2131100734, titleView)
        }

        if ((dirtyFlags and 0xFL) != 0L) {
            cardView.setCardBackgroundColor(backgroundTint)
            titleView.setTextColor(textColor)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The throttled click listener is attached only on full invalidation, because callback
            // never changes.
            BindingAdapters.setClickListenerThrottled(cardView, callback)
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            BindingAdapters.setFormattedText(titleView, label, null)
        }
    }
}
