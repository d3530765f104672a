/*
 * Keeps the ask-a-friend add money views in step with their view model through a set of dirty
 * bits. Setters and observable callbacks set bits, requestRebind schedules executeBindings, and
 * executeBindings snapshots and clears the bits, then re-reads only the groups whose bits are set.
 * Bit 0x1 tracks accountCount, 0x2 transferOption, 0x4 isLoading, 0x8 friendName, 0x10 the view
 * model itself and 0x20 a full invalidation. The included progress binding also takes this
 * binding's lifecycle owner, and its pending work counts as this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyAskFriendViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.tabs.TabLayout;
import listeners.Retryable;

/**
 * Binding for the ask-a-friend add money screen. Forwards the shared
 * {@link AddMoneyAskFriendViewModel} into the included {@code progress_layout}
 * binding and hands the refresh bar the retry callback.
 */
public final class AddMoneyAskFriendFragmentBinding extends BaseAddMoneyAskFriendBinding implements Retryable {

    /**
     * Nine binding slots. Slot 0, the root, includes progress_layout, whose binding lands in slot
     * 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"progress_layout"}, new int[] {3}, new int[] {R.layout.progress_layout});
        // Views with IDs but no expressions fill slots 4 to 8, and slots 5, 6 and 8 are handed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addBtn, 4);
        sViewsWithIds.put(R.id.transferOption, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    // included progress_layout binding
    public final BaseViewModelBinding progress;
    // listeners
    public final ActionDispatcher mRefreshCallback;

    public AddMoneyAskFriendFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, sIncludes, sViewsWithIds));
    }
    private AddMoneyAskFriendFragmentBinding(View root, Object[] bindings) {
        // Slot 2 is the refresh bar and slot 1 the title view. Their tags are cleared below once
        // mapBindings has used them to find the views.
        super(null, root
            , (RefreshErrorProgressBar) bindings[2]
            , (Spinner) bindings[5]
            , (TabLayout) bindings[6]
            , (TypefacedTextView) bindings[1]
            , (ViewPager2) bindings[8]
            );
        this.refreshErrorBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progress = (BaseViewModelBinding) bindings[3];
        if (this.progress != null) {
            this.progress.containingBinding = this;
        }
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshCallback = new ActionDispatcher(this, 1);
        // Must come after progress is assigned, because invalidateAll also calls
        // progress.invalidateAll.
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 23 is accepted. Any other id returns false, so the caller knows it was
        // not handled.
        boolean handled = false;
        switch(variableId) {
        case 23 :
            setViewModel(
            (AddMoneyAskFriendViewModel) variable
            );
            handled = true;
            break;
        }
        return handled;
    }

    @Override
    public final void setViewModel(AddMoneyAskFriendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 falls inside every group mask in executeBindings (0x39, 0x32, 0x34, 0x30),
            // so a new view model re-reads and re-registers every observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onRetryClick() {
        final AddMoneyAskFriendViewModel viewModel = this.viewModel;
        // With no view model, a retry tap does nothing.
        if(viewModel!=null)
            viewModel.fetchAccounts();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddMoneyAskFriendViewModel viewModel = this.viewModel;
        int friendNameEmpty = 0;
        int accountCountValue = 0;
        Object errorMessage = null;
        Object transferOptionText = null;
        Boolean isLoading = null;

        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x39 is 0x20 | 0x10 | 0x08 | 0x01, so the error group reruns on a full invalidation,
            // a new view model, or a change to friendName or accountCount. For example, dirtyFlags
            // 0x08 gives 0x08 & 0x39 = 0x08, so it runs.
            if ((dirtyFlags & 0x39L) != 0L) {
                ObservableValue accountCount;
                ObservableValue friendName;
                if (viewModel != null) {
                    accountCount = viewModel.accountCount;
                    friendName = viewModel.friendName;
                } else {
                    friendName = null;
                    accountCount = null;
                }
                // Local field ids 0 and 3 match the onFieldChange cases that set 0x1 and 0x8.
                // Re-registering here moves listening onto the current view model's observables.
                updateRegistration(0, accountCount);
                updateRegistration(3, friendName);
                Integer count = accountCount != null ? (Integer) accountCount.value : null;
                if (friendName != null) {
                    errorMessage = friendName.value;
                } else {
                    errorMessage = null;
                }
                // safeUnbox turns a null count into 0.
                accountCountValue = ViewDataBinding.safeUnbox(count);
                // Only an exact empty string counts. A null name leaves the flag at 0 and
                // errorMessage null.
                if ("".equals(errorMessage)) {
                    friendNameEmpty = 1;
                }
                dirtyFlags |= friendNameEmpty != 0 ? 128L : 64L;
            }
            // 0x32 is 0x20 | 0x10 | 0x02.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableValue transferOption;
                if (viewModel != null) {
                    // transferOption is a holder whose getValue() yields the ObservableValue, so
                    // two levels are read before the text.
                    transferOption = (ObservableValue) viewModel.transferOption.getValue();
                } else {
                    transferOption = null;
                }
                updateRegistration(1, transferOption);
                if (transferOption != null) {
                    transferOptionText = transferOption.value;
                } else {
                    transferOptionText = null;
                }
            }
            // 0x34 is 0x20 | 0x10 | 0x04.
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableValue loading;
                if (viewModel != null) {
                    loading = viewModel.isLoading;
                } else {
                    loading = null;
                }
                updateRegistration(2, loading);
                if (loading != null) {
                    isLoading = (Boolean) loading.value;
                } else {
                    isLoading = null;
                }
            }
        }

        if ((dirtyFlags & 0x39L) != 0L) {
            // an empty friend name falls back to the resource message
            if (friendNameEmpty != 0) {
                errorMessage = refreshErrorBar.getResources().getString(2132019229);
            }
        } else {
            errorMessage = null;
        }

        // Only a full invalidation sets 0x20, so the refresh listener is attached then rather than
        // on every view model change.
        if ((dirtyFlags & 0x20L) != 0L) {
            refreshErrorBar.setRefreshListener(this.mRefreshCallback);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // isLoading stays null when there is no view model or no loading observable.
            BindingAdapters.setVisibleOrGone(this.refreshErrorBar, isLoading);
        }
        if ((dirtyFlags & 0x39L) != 0L) {
            // errorMessage is the friend name, or the resource string when the name is empty.
            // accountCountValue is 0 when the count is unknown.
            BindingAdapters.showError(this.refreshErrorBar, errorMessage,
                accountCountValue);
        }
        // 0x30 covers a new view model or a full invalidation, so the include always receives the
        // same view model as this binding.
        if ((dirtyFlags & 0x30L) != 0L) {
            progress.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleView, transferOptionText,
                null);
        }
        // Runs the include's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(progress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work keeps this binding reported as pending too.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Since 0x20 falls in every group mask, all groups rerun and
            // any older bits are redundant.
            mDirtyFlags = 0x20L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each local field id maps to its own dirty bit, and returning true asks for a rebind. A
        // field id other than 0, or an unknown local id, returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }
}
