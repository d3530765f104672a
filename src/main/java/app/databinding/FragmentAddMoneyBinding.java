/*
 * Binds an add-money layout to an AddMoneyViewModel by wiring two RecyclerViews, an error and
 * progress bar and two included child layouts to observable values of the view model. A view-model
 * swap or an observed change only sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads just the values whose bits are set,
 * re-registers observers for them and pushes them into views. The included progress and
 * recent-transactions bindings get the same view model and lifecycle owner, and are invalidated,
 * checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import callback.RefreshHandler;
import app.binding.recycler.RecyclerBindingAdapters;
import app.binding.callbacks.RefreshCallback;
import de.LiveDataHolder;
import filter.FilterState;

public final class FragmentAddMoneyBinding extends AddMoneyBinding implements RefreshHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    // One bit per observed field (0x01..0x10), 0x20 for the view model, 0x40 for a full rebind
    public long mDirtyFlags = -1L;
    public final BaseViewModelBinding progressLayout;
    public final AddMoneyFragmentBinding recentTransactionsBinding;
    public final RefreshCallback mRefreshCallback;

    static {
        // The root view (slot 0) includes the progress layout into slot 6, and view slot 1
        // includes the recent-transactions layout into slot 5; mapBindings uses these entries to
        // create the child bindings the constructor reads back.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{6}, new int[]{R.layout.progress_layout});
        sIncludes.setIncludes(1, new String[]{"layout_recent_transactions_list_add_money"}, new int[]{5}, new int[]{R.layout.layout_recent_transactions_list_add_money});
        // Views found by id rather than by binding tag, each mapped to its slot in the array
        // mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favourites_holder, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.secondary_list, 9);
        sViewsWithIds.put(R.id.primary_list, 10);
    }

    /**
     * mapBindings fills an 11-element array by slot: tagged views, the included child bindings at
     * 5 and 6, and the id-mapped views at 7 to 10.
     */
    public FragmentAddMoneyBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAddMoneyBinding(View view, Object[] os) {
        // Slots 2, 4 and 3 are the views the superclass keeps as list, progressBar and
        // secondaryList.
        super(null, view, (RecyclerView) os[2], (RefreshErrorProgressBar) os[4], (RecyclerView) os[3]);
        ConstraintLayout favouritesHolder = (ConstraintLayout) os[7];
        AppCompatImageView linearLayout = (AppCompatImageView) os[8];
        TypefacedTextView primaryTitle = (TypefacedTextView) os[10];
        TypefacedTextView secondaryTitle = (TypefacedTextView) os[9];
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.list.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        progressLayout = (BaseViewModelBinding) os[6];
        if (null != progressLayout) {
            progressLayout.containingBinding = this;
        }
        ((ConstraintLayout) os[1]).setTag(null);
        recentTransactionsBinding = (AddMoneyFragmentBinding) os[5];
        if (null != recentTransactionsBinding) {
            recentTransactionsBinding.containingBinding = this;
        }
        this.secondaryList.setTag(null);
        setRootTag(view);
        // Built around this binding; it is set as progressBar's refresh listener only during a
        // full rebind (bit 0x40).
        mRefreshCallback = new RefreshCallback(this, 1);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings reads
        // every value.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean flag;
        // Only variable id 23 is accepted and it must hold the view model; any other id returns
        // false so the caller knows it is not bound here.
        if (23 == variableId) {
            setViewModel((AddMoneyViewModel) object);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setViewModel(AddMoneyViewModel addMoneyViewModel) {
        viewModel = addMoneyViewModel;
        synchronized (this) {
            // Only 0x20 is set, so the next pass re-reads everything derived from the view model
            // but does not re-attach the refresh listener, which needs 0x40.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onRefresh() {
        // The view model is read when the refresh happens; with none bound the refresh is ignored.
        AddMoneyViewModel addMoneyViewModel = viewModel;
        if (null != addMoneyViewModel) {
            addMoneyViewModel.refresh();
        }
    }

    /**
     * Each group test combines one observed field's bit with 0x20 and 0x40, so a view-model swap
     * or a full rebind refreshes every group. For example a change in the error icon field leaves
     * l = 0x04: only the 0x74 group runs, re-reading both error fields and calling showError,
     * while the lists and loading visibility keep their values.
     */
    @Override
    public final void executeBindings() {
        FilterState filterState = null;
        LiveDataHolder liveDataHolder = null;
        LiveDataHolder titleBinding = null;
        androidx.databinding.ObservableArrayList favouritesList = null;
        java.lang.Object object = null;
        java.lang.Boolean boolean1 = null;
        int i = 0;
        boolean flag = false;
        long l;
        // Reading and zeroing the flags under the lock means a change arriving during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddMoneyViewModel addMoneyViewModel = viewModel;
        // 0x7F covers every bit the setters and field handlers can set; with none set, no
        // view-model value is read.
        if (0 != (0x7FL & l)) {
            // Favourites holder is observed as field 0; the subtitle holder read with it is not
            // registered.
            if (0 != (l & 0x61L)) {
                if (null != addMoneyViewModel) {
                    filterState = addMoneyViewModel.getFavouritesHolder();
                    liveDataHolder = addMoneyViewModel.getSubtitleBinding();
                }
                // With no view model, filterState is null and updateRegistration drops any earlier
                // observer for id 0.
                updateRegistration(0, filterState);
            }
            // Favourites list is observed as field 1; the title holder read with it is not
            // registered.
            if (0 != (l & 0x62L)) {
                if (null != addMoneyViewModel) {
                    titleBinding = addMoneyViewModel.getTitleBinding();
                    favouritesList = addMoneyViewModel.getFavouritesList();
                }
                updateRegistration(1, favouritesList);
            }
            // Error icon (field 2) and error message (field 4) are read together because both feed
            // one showError call, so either changing refreshes both.
            if (0 != (l & 0x74L)) {
                androidx.databinding.ObservableField countValue = null;
                androidx.databinding.ObservableField emptyTextValue = null;
                if (null != addMoneyViewModel) {
                    countValue = addMoneyViewModel.getErrorIconRes();
                    emptyTextValue = addMoneyViewModel.getErrorMessage();
                }
                updateRegistration(2, countValue);
                updateRegistration(4, emptyTextValue);
                java.lang.Integer integer = null != countValue ? (java.lang.Integer) countValue.get() : null;
                if (null != emptyTextValue) {
                    object = emptyTextValue.get();
                }
                // safeUnbox turns a missing icon value into 0.
                i = ViewDataBinding.safeUnbox(integer);
                // Only a message equal to the empty string selects the fallback text; null or any
                // other value does not.
                flag = "".equals(object);
                if (0 != (l & 0x74L)) {
                    // Records which branch of the empty-text choice was taken
                    l |= flag ? 256L : 128L;
                }
            }
            // A missing loading field leaves boolean1 null.
            if (0 != (l & 0x68L)) {
                androidx.databinding.ObservableField isLoadingLiveData = null;
                if (null != addMoneyViewModel) {
                    isLoadingLiveData = addMoneyViewModel.isLoadingLiveData();
                }
                updateRegistration(3, isLoadingLiveData);
                if (null != isLoadingLiveData) {
                    java.lang.Boolean boolean2 = (java.lang.Boolean) isLoadingLiveData.get();
                    boolean1 = boolean2;
                }
            }
        }
        // Example: message "" gives the string resource loaded by its id from progressBar's
        // resources; "Timeout" gives "Timeout"; null gives null, since "".equals(null) is false.
        // Outside the 0x74 group the text is null and unused.
        java.lang.Object text = 0 != (l & 0x74L) ? (flag ? progressBar.getResources().getString(2132019229) : object) : null;
        if (0 != (l & 0x62L)) {
            // The title holder and favourites list come from the same group read, so both belong
            // to the same view model.
            RecyclerBindingAdapters.bindItems(list, titleBinding, favouritesList);
        }
        // Only a full rebind attaches the listener; onRefresh reads the bound view model when
        // called, so a later swap needs no re-attach.
        if (0 != (l & 0x40L)) {
            progressBar.setRefreshListener(mRefreshCallback);
        }
        if (0 != (l & 0x74L)) {
            BindingAdapters.showError(progressBar, text, i);
        }
        // Children receive the view model only on a swap or full rebind, never for single field
        // changes.
        if (0 != (l & 0x60L)) {
            progressLayout.setViewModel(addMoneyViewModel);
            recentTransactionsBinding.setViewModel(addMoneyViewModel);
        }
        if (0 != (l & 0x68L)) {
            // boolean1 is passed boxed and may be null when the loading field is missing.
            BindingAdapters.setVisibleOrGone(recentTransactionsBinding.container, boolean1);
        }
        if (0 != (l & 0x61L)) {
            RecyclerBindingAdapters.bindItems(secondaryList, liveDataHolder, filterState);
        }
        // Runs the children's pending bindings in this same pass so included views update together
        // with this layout.
        executeBindingsOn(recentTransactionsBinding);
        executeBindingsOn(progressLayout);
    }

    /**
     * Pending work is reported if this binding's flags are non-zero or either included child has
     * pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (recentTransactionsBinding.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x40, which alone still matches every group mask; both children are
     * invalidated before one rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        recentTransactionsBinding.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings: 0 favourites holder,
     * 1 favourites list, 2 error icon, 3 loading flag, 4 error message; any other id returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int changeFlags) {
        boolean substractObservable = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            substractObservable = onFieldChangeEmptyTextValue((androidx.databinding.ObservableField) object, changeFlags);
                        }
                    } else {
                        substractObservable = onFieldChangeIsLoadingLiveData((androidx.databinding.ObservableField) object, changeFlags);
                    }
                } else {
                    substractObservable = onFieldChangeCountValue((androidx.databinding.ObservableField) object, changeFlags);
                }
            } else {
                substractObservable = onFieldChangeFavouritesList((androidx.databinding.ObservableArrayList) object, changeFlags);
            }
        } else {
            substractObservable = onFieldChangeFavouritesHolder((FilterState) object, changeFlags);
        }
        return substractObservable;
    }

    /**
     * Each handler marks its field's bit and returns true only when changeFlags is 0; any other
     * change id returns false and leaves the flags untouched.
     */
    private boolean onFieldChangeFavouritesHolder(FilterState filterState, int changeFlags) {
        boolean flag;
        if (changeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Bit 0x02 triggers the 0x62 group that rebinds list.
     */
    private boolean onFieldChangeFavouritesList(androidx.databinding.ObservableArrayList favouritesList, int changeFlags) {
        boolean flag;
        if (changeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Bit 0x04 triggers the error group, which also re-reads the message.
     */
    private boolean onFieldChangeCountValue(androidx.databinding.ObservableField countValue, int changeFlags) {
        boolean flag;
        if (changeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Bit 0x08 triggers the loading-visibility group.
     */
    private boolean onFieldChangeIsLoadingLiveData(androidx.databinding.ObservableField isLoadingLiveData, int changeFlags) {
        boolean flag;
        if (changeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Bit 0x10 triggers the error group, which also re-reads the icon.
     */
    private boolean onFieldChangeEmptyTextValue(androidx.databinding.ObservableField emptyTextValue, int changeFlags) {
        boolean flag;
        if (changeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Forwarded to both included bindings so their observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recentTransactionsBinding.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
