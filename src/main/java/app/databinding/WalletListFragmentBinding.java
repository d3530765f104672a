/*
 * Binds a searchable list screen: a refresh-and-error progress view, a recycler list, a search
 * view and an included progress layout. A WalletListViewModel drives it, together with a
 * SettingsViewModel item. The two setters and the five observed fields in registration slots 0 to
 * 4 set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, reads only the
 * view-model members whose bits are set, and pushes the values into adapters for the error view,
 * the search view and the list. The item only gates onRefresh, which reaches this class through
 * mCallback0 as the refresh listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import binding.ObservableValue;
import app.binding.callbacks.ActionDispatcher;
import de.LiveDataHolder;
import app.model.TaskDispatcher;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.RefreshHandler;
import app.settings.SettingsViewModel;
import filter.FilterState;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public final class WalletListFragmentBinding extends WalletListBinding implements RefreshHandler {

    /**
     * There are six binding slots, and slot 4 holds the included progress layout.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(6);
    public static final SparseIntArray viewIds;

    /**
     * It is created lazily on the first bind that has a view model, then cached here and pointed
     * at the current view model on later passes.
     */
    public TaskDispatcher taskDispatcher;
    // dirty bits: 0x1 search, 0x2 query, 0x4 hint, 0x8 emptyState, 0x10 label, 0x20 item, 0x40 viewModel, 0x80 full rebind
    public long mDirtyFlags = -1L;
    public final BaseViewModelBinding progressLayout;
    /**
     * The refresh callback uses ID 1 and calls back into onRefresh. It is handed to
     * refreshProgress only on a full rebind.
     */
    public final app.binding.callbacks.RefreshCallback mCallback0;

    static {
        // The root in slot 0 includes the progress layout, and its binding is placed in slot 4 and
        // kept as progressLayout.
        includes.setIncludes(0, new String[] { "progress_layout" }, new int[] { 4 }, new int[] { 2131558869 });
        viewIds = new SparseIntArray();
        // The search card has no binding tag, so it is found by resource ID and placed in slot 5.
        viewIds.put(R.id.search_view_meter, 5);
    }

    public WalletListFragmentBinding(View root) {
        this(root, mapBindings(root, 6, includes, viewIds));
    }

    private WalletListFragmentBinding(View root, Object[] bindings) {
        // Slots 3, 2 and 1 become the superclass's refreshProgress, recyclerView and searchView.
        super(null, root, (RefreshErrorProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (SearchView) bindings[1]
        );
        // type check on the bound view that is not kept
        CardView searchViewMeter = (CardView) bindings[5];
        this.refreshProgress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Setting containingBinding links the included binding to this one, so its rebind requests
        // go through this binding.
        this.progressLayout = (BaseViewModelBinding) bindings[4];
        if(this.progressLayout != null) {
            this.progressLayout.containingBinding = this;
        }
        this.recyclerView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // The callback is created after the views are mapped and before invalidateAll, so the
        // first full bind can pass it to refreshProgress.
        mCallback0 = new app.binding.callbacks.RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x80 is the full-rebind bit, and assigning it drops narrower bits that it
                // covers.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so it also rebinds fully on the next pass.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included progress layout counts as pending here.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 17 is the item and 23 is the view model; any other ID returns false.
        if (17 == variableId) {
            setItem((SettingsViewModel) variable);
        }
        else if (23 == variableId) {
            setViewModel((WalletListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(SettingsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // The item bit 0x20 is outside every mask in executeBindings, so setting the item rebinds
        // none of this layout's views and only changes what onRefresh checks.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(WalletListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onRefresh() {
        WalletListViewModel viewModel = this.mViewModel;
        SettingsViewModel item = this.mItem;
        // A refresh does nothing until both the view model and the item are set. It loads the
        // first page again, as the screen's first load does.
        if (viewModel != null && item != null) {
            viewModel.fetchBanks("", true);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are search, query, hint, emptyState and label, matching the
        // updateRegistration calls in executeBindings. Only fieldId 0 marks a slot dirty; other
        // slots or fields return false.
        switch (localFieldId) {
            case 0 : {
                FilterState viewModelSearch = (FilterState) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableValue viewModelQuery = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                ObservableValue viewModelHint = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                ObservableBoolean viewModelEmptyState = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                ObservableValue viewModelLabel = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletListViewModel viewModel = this.mViewModel;
        FilterState viewModelSearch;
        LiveDataHolder viewModelLiveData;
        Object viewModelQueryGet;
        Object viewModelLabelGet;
        int viewModelHintGet;
        TaskDispatcher viewModelTaskDispatcher;
        boolean searchViewVisible;
        boolean viewModelLabelEmpty;

        // 0xdf is every bit except the item bit 0x20. Example: an item-only change (0x20) skips
        // all reads and reaches only executeBindingsOn(progressLayout).
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 is search (0x1), viewModel and full rebind. search and liveData are read
            // together because bindItems takes both.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.search
                    viewModelSearch = viewModel.search;
                    // read viewModel.liveData
                    viewModelLiveData = viewModel.liveData;
                } else {
                    viewModelSearch = null;
                    viewModelLiveData = null;
                }
                updateRegistration(0, viewModelSearch);
            } else {
                viewModelSearch = null;
                viewModelLiveData = null;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableValue viewModelQuery;
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = (ObservableValue) viewModel.query.getValue();
                } else {
                    viewModelQuery = null;
                }
                updateRegistration(1, viewModelQuery);
                if (viewModelQuery != null) {
                    viewModelQueryGet = viewModelQuery.get();
                } else {
                    viewModelQueryGet = null;
                }
            } else {
                viewModelQueryGet = null;
            }

            // 0xd4 is hint (0x4), label (0x10), viewModel and full rebind. Hint and label are read
            // together because the error view needs both.
            long labelDirtyFlags = dirtyFlags & 0xd4L;
            if (labelDirtyFlags != 0) {
                ObservableValue viewModelHint;
                ObservableValue viewModelLabel;
                if (viewModel != null) {
                    // read viewModel.hint and viewModel.label
                    viewModelHint = viewModel.hint;
                    viewModelLabel = viewModel.label;
                } else {
                    viewModelLabel = null;
                    viewModelHint = null;
                }
                updateRegistration(2, viewModelHint);
                updateRegistration(4, viewModelLabel);
                Integer viewModelHintValue = viewModelHint != null ? (Integer) viewModelHint.get() : null;
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                } else {
                    viewModelLabelGet = null;
                }
                // safeUnbox turns a missing hint into 0.
                viewModelHintGet = safeUnbox(viewModelHintValue);
                // Only an exact empty string counts as empty. Example: a null label leaves this
                // false, so the error text passed on below is null rather than the default text.
                viewModelLabelEmpty = "".equals(viewModelLabelGet);
                if (labelDirtyFlags != 0) {
                    dirtyFlags |= viewModelLabelEmpty ? 512L : 256L;
                }
            } else {
                viewModelLabelGet = null;
                viewModelHintGet = 0;
                viewModelLabelEmpty = false;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean viewModelEmptyState;
                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.isListEmpty;
                } else {
                    viewModelEmptyState = null;
                }
                updateRegistration(3, viewModelEmptyState);
                // Example: isListEmpty true gives false, so the search view is not shown. A
                // missing emptyState observable gives true.
                searchViewVisible = !(viewModelEmptyState != null ? viewModelEmptyState.get() : false);
            } else {
                searchViewVisible = false;
            }

            // A dispatcher is prepared only when the view model bits are set and a view model
            // exists; otherwise null goes to setQueryTextListener.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                if (SDK_INT < 11) {
                    viewModelTaskDispatcher = null;
                } else {
                    viewModelTaskDispatcher = taskDispatcher;
                    if (viewModelTaskDispatcher == null) {
                        // The dispatcher is built once and kept in taskDispatcher, so later passes
                        // reuse the same instance.
                        viewModelTaskDispatcher = new TaskDispatcher(9, false);
                        taskDispatcher = viewModelTaskDispatcher;
                    }
                    // The cached dispatcher is pointed at the current view model on every pass
                    // that reaches here.
                    viewModelTaskDispatcher.setTarget(viewModel);
                }
            } else {
                viewModelTaskDispatcher = null;
            }
        } else {
            viewModelSearch = null;
            viewModelLabelEmpty = false;
            viewModelLiveData = null;
            viewModelTaskDispatcher = null;
            viewModelLabelGet = null;
            viewModelHintGet = 0;
            viewModelQueryGet = null;
            searchViewVisible = false;
        }

        long errorDirtyFlags = 0xd4L & dirtyFlags;
        // an empty label shows the default error text
        Object refreshProgressErrorText = errorDirtyFlags != 0 ? viewModelLabelEmpty ? this.refreshProgress.getResources().getString(2132019229) : viewModelLabelGet : null;
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is set only on a full rebind, and the constructor's invalidateAll
            // guarantees one on the first pass.
            this.refreshProgress.setRefreshListener(this.mCallback0);
        }
        if (errorDirtyFlags != 0) {
            BindingAdapters.showError(this.refreshProgress, refreshProgressErrorText, viewModelHintGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A view model change goes both to the included progress layout and to the search
            // listener.
            this.progressLayout.setViewModel(viewModel);
            BindingAdapters.setQueryTextListener(this.searchView, viewModelTaskDispatcher);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, viewModelLiveData, viewModelSearch);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The query value read above is passed as the search view's hint text.
            BindingAdapters.setQueryHintText(this.searchView, viewModelQueryGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setVisibleOrGone(this.searchView, searchViewVisible);
        }
        // This runs last, so the included layout binds with the view model set earlier in the same
        // pass.
        executeBindingsOn(progressLayout);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // The lifecycle owner is forwarded so the included layout uses the same owner as this
        // binding.
        progressLayout.setLifecycleOwner(LifecycleOwner);
    }
}
