/*
 * Drives a favourites list screen from a FavouritesListViewModel. executeBindings reads the view
 * model's filterOptions and filterParams lists and its error and loading fields, and registers
 * each one so that its changes set a dirty bit. It then pushes the values into the recycler, the
 * error bar and an empty-state layout. An included progress-layout binding shares the view model,
 * lifecycle owner, invalidation and pending check, and it runs after this binding. A refresh on
 * the error bar calls onRefresh, which asks the view model to fetch favourites again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.RefreshCallback
import callback.RefreshHandler
import de.LiveDataHolder
import app.binding.recycler.RecyclerBindingAdapters
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar

/**
 * Slots 3, 1 and 6 become the error bar, the recycler and the compose view. Slot 4 holds the
 * included binding.
 */
class FavouritesListBinding2 private constructor(view: View, bindings: Array<Any?>) : FavouritesListBinding(null, view, bindings[3] as RefreshErrorProgressBar, bindings[1] as RecyclerView, bindings[6] as ComposeView), RefreshHandler {
    /**
     * Bits 0x1 to 0x10 are the five registered observables (local fields 0 to 4), 0x20 is the view
     * model and 0x40 is full invalidation. Bits 0x80 to 0x400 are set only inside executeBindings,
     * to record which branch a value took.
     */
    var mDirtyFlags: Long = -0x1L
    val containingContainer: BaseViewModelBinding
    val mboundView2: LinearLayout
    val mCallback1: RefreshCallback

    /**
     * Seven slots: the root, the recycler, the empty-state layout, the error bar, the included
     * progress layout, and two views found by id through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, sViewsWithIds))

    init {
        this.refreshErrorBar.setTag(null)
        this.recyclerView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.containingContainer = bindings[4] as BaseViewModelBinding
        // Registering the included binding makes the base class treat it as a child of this one.
        setContainedBinding(this.containingContainer)
        this.mboundView2 = bindings[2] as LinearLayout
        this.mboundView2.setTag(null)
        setRootTag(view)
        this.mCallback1 = RefreshCallback(this, 1)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding also counts as pending here.
        return if (containingContainer.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x40, so all outputs are recomputed.
            mDirtyFlags = 0x40L
        }
        containingContainer.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (23 == variableId) {
            // Variable 23 is the only id this layout accepts. Any other id returns false.
            setViewModel(variable as FavouritesListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: FavouritesListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x20 is in every mask too, so a new view model re-reads every observable and
            // also rebinds the container.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.containingContainer.setLifecycleOwner(lifecycleOwner)
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // These constants hold 0 to 4, and they match the updateRegistration indexes: 0 is
            // filterOptions, 1 is filterParams, 2 is errorIconRes, 3 is errorMessage and 4 is
            // loading.
            INDEX_EMPTY_FILTER_OPTIONS_HELPER_ONE_LIST -> {
                return onChangeEmptyFilterOptions(`object` as ObservableList<*>?, fieldId)
            }
            INDEX_FAVOURITE_ITEMS -> {
                return onChangeEmptyFilterOptionsFavouriteItems(`object` as ObservableList<*>?, fieldId)
            }
            INDEX_FILTER_OPTIONS_HELPER_ONE_FIELD -> {
                return onChangeEmptyFilterOptionsFavouriteItemsEmptyListErrorIconRes(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_LOADING_FIELD -> {
                return onChangeEmptyFilterOptionsFavouriteItemsEmptyListErrorMessage(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_FILTER_OPTIONS -> {
                return onChangeEmptyFilterOptionsFavouriteItemsEmptyListLoading(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    // a field id of 0 means every property of the observable changed
    private fun onChangeEmptyFilterOptions(EmptyFilterOptions: ObservableList<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyFilterOptionsFavouriteItems(EmptyFilterOptionsFavouriteItems: ObservableList<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyFilterOptionsFavouriteItemsEmptyListErrorIconRes(EmptyFilterOptionsFavouriteItemsEmptyListErrorIconRes: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyFilterOptionsFavouriteItemsEmptyListErrorMessage(EmptyFilterOptionsFavouriteItemsEmptyListErrorMessage: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyFilterOptionsFavouriteItemsEmptyListLoading(EmptyFilterOptionsFavouriteItemsEmptyListLoading: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun onRefresh() {
        val viewModel = this.viewModel;
        if(viewModel != null){
            // This does nothing when no view model is set.
            viewModel.fetchFavourites();
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var emptyFilterOptions: ObservableList<*>? = null
        var itemBinding: LiveDataHolder? = null
        var emptyFilterOptionsHelperOneList = false
        var errorMessage: Any? = null
        var viewModelErrorIconRes = 0
        var errorMessageEmpty = false
        // Mask 0x7F covers every externally set bit, so inputs are re-read only when something
        // changed.
        if (dirtyFlags and 0x7FL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                if (viewModel != null) {
                    emptyFilterOptions = viewModel.filterOptions
                    // Each recycler item gets the view model bound as its variable 23.
                    itemBinding = LiveDataHolder.of(2131558657).bindExtra(23, viewModel)
                }
                // Registering a null list drops the listener on any list from a previous view
                // model.
                updateRegistration(0, emptyFilterOptions)
            }
            if (dirtyFlags and 0x72L != 0L) {
                var emptyFilterOptionsFavouriteItems: ObservableList<*>? = null
                if (viewModel != null) {
                    emptyFilterOptionsFavouriteItems = viewModel.filterParams
                }
                updateRegistration(1, emptyFilterOptionsFavouriteItems)
                // A null list counts as empty. For example, size 0 sets 0x100 and size 3 sets
                // 0x80, and only 0x100 leads to reading the loading flag below.
                emptyFilterOptionsHelperOneList = (emptyFilterOptionsFavouriteItems?.size ?: 0) == 0
                if (emptyFilterOptionsHelperOneList) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if (dirtyFlags and 0x6CL != 0L) {
                var emptyFilterOptionsFavouriteItemsEmptyListErrorIconRes: ObservableField<*>? = null
                var emptyFilterOptionsFavouriteItemsEmptyListErrorMessage: ObservableField<*>? = null
                if (viewModel != null) {
                    emptyFilterOptionsFavouriteItemsEmptyListErrorIconRes = viewModel.errorIconRes
                    emptyFilterOptionsFavouriteItemsEmptyListErrorMessage = viewModel.errorMessage
                }
                updateRegistration(2, emptyFilterOptionsFavouriteItemsEmptyListErrorIconRes)
                updateRegistration(3, emptyFilterOptionsFavouriteItemsEmptyListErrorMessage)
                val errorIconRes = emptyFilterOptionsFavouriteItemsEmptyListErrorIconRes?.get() as Int?
                errorMessage = emptyFilterOptionsFavouriteItemsEmptyListErrorMessage?.get()
                // safeUnbox turns a missing icon id into 0.
                viewModelErrorIconRes = ViewDataBinding.safeUnbox(errorIconRes)
                // A null message does not count as empty, so it stays null and gets no default
                // text.
                errorMessageEmpty = errorMessage == ""
                if (errorMessageEmpty) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
        }
        if (dirtyFlags and 0x6CL != 0L) {
            // an empty message is replaced by the default error text
            if (errorMessageEmpty) {
                errorMessage = refreshErrorBar.resources.getString(2132019229)
            }
        } else {
            // When no error input changed, the message is dropped, and showError below is skipped
            // as well.
            errorMessage = null
        }
        var notLoading = false
        // The loading field is registered and read only when filterParams is empty. A loading
        // change alone still gets here, because 0x10 is in mask 0x72 and re-evaluates emptiness.
        if (dirtyFlags and 0x100L != 0L) {
            var emptyFilterOptionsFavouriteItemsEmptyListLoading: ObservableField<*>? = null
            if (viewModel != null) {
                emptyFilterOptionsFavouriteItemsEmptyListLoading = viewModel.loading
            }
            updateRegistration(4, emptyFilterOptionsFavouriteItemsEmptyListLoading)
            // A missing loading value unboxes to false, so notLoading becomes true.
            notLoading = !ViewDataBinding.safeUnbox(emptyFilterOptionsFavouriteItemsEmptyListLoading?.get() as Boolean?)
        }
        // the container is shown only for an empty list that is not loading
        val showContainingContainer = if (dirtyFlags and 0x72L != 0L && emptyFilterOptionsHelperOneList) notLoading else false
        if (dirtyFlags and 0x40L != 0L) {
            // Only full invalidation attaches the refresh listener.
            refreshErrorBar.setRefreshListener(mCallback1)
        }
        if (dirtyFlags and 0x6CL != 0L) {
            // An icon, message, view-model or full change reaches this call, and a 0 icon or null
            // message is passed on as it is.
            BindingAdapters.showError(refreshErrorBar, errorMessage, viewModelErrorIconRes)
        }
        if (dirtyFlags and 0x61L != 0L) {
            // Items are rebound on a filterOptions change, a new view model or full invalidation.
            RecyclerBindingAdapters.bindItems(recyclerView, itemBinding, emptyFilterOptions)
        }
        if (dirtyFlags and 0x60L != 0L) {
            // The included progress binding gets the same view model.
            containingContainer.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x72L != 0L) {
            // Example: an empty filterParams with loading false shows the layout. Empty and
            // loading, or a non-empty list, hides it.
            BindingAdapters.setVisibleOrGone(mboundView2, showContainingContainer)
        }
        // The included binding's pending work runs after this binding's, so it sees the view model
        // just set.
        ViewDataBinding.executeBindingsOn(containingContainer)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray
        private val INDEX_EMPTY_FILTER_OPTIONS_HELPER_ONE_LIST: Int = 0
        private val INDEX_FAVOURITE_ITEMS: Int = 1
        private val INDEX_FILTER_OPTIONS_HELPER_ONE_FIELD: Int = 2
        private val INDEX_LOADING_FIELD: Int = 3
        private val INDEX_FILTER_OPTIONS: Int = 4
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            // Slot 0, the root, includes progress_layout, and its binding is stored in slot 4.
            sIncludes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(4), intArrayOf(R.layout.progress_layout))
            sViewsWithIds = SparseIntArray()
            // Two views are found by id only: llRootView goes in slot 5 and compose_view in slot
            // 6.
            sViewsWithIds.put(R.id.llRootView, 5)
            sViewsWithIds.put(R.id.compose_view, 6)
        }
    }

}
