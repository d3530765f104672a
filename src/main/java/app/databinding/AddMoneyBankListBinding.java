/*
 * Binds a bank list screen for adding money to its view model. The screen has a search field, a
 * recycler list of banks and a progress/error bar with an included progress layout. Changes to the
 * view model's observable fields set bits in mDirtyFlags through onFieldChange and request a
 * rebind. executeBindings then reads and clears those bits and updates only the views whose bits
 * are set. Setting the view model or calling invalidateAll marks everything dirty, the included
 * binding gets the same view model and lifecycle owner, and a refresh on the progress bar reloads
 * the bank list.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.RefreshCallback;
import de.LiveDataHolder;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.RefreshHandler;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public final class AddMoneyBankListBinding extends BankListForAddMoneyBinding implements RefreshHandler {

    /**
     * Describes the included progress layout: it sits inside the view in binding slot 0, and its
     * own binding fills slot 4 of the six-slot array.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps one view id to binding slot 5 so mapBindings can locate that view as well.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Binding of the included progress layout; it receives this layout's view model and its
     * bindings run at the end of each pass here.
     */
    public final BaseViewModelBinding mboundView41;
    /**
     * Refresh callback with id 1 that sends the progress bar's refresh action to onRefresh; it is
     * attached only on a full invalidation (bit 64).
     */
    public final RefreshCallback mCallback124;
    /**
     * Pending-change bits guarded by synchronized(this): 1 bank list, 2 list label, 4 error icon,
     * 8 error message, 32 view model, 64 full invalidation. Bits 128 and 256 appear only in the
     * local copy during executeBindings.
     */
    public long mDirtyFlags;
    /**
     * Query listener created once and then retargeted at each new view model, so the search view
     * keeps the same listener object.
     */
    public MultiCallback mViewModelSearchQueryListener;

    static {
        INCLUDES = new IncludedLayouts(6);
        AddMoneyBankListBinding
                .INCLUDES
                .setIncludes(0, new String[]{"progress_layout"}, new int[]{4}, new int[]{2131558869});
        VIEW_IDS = new SparseIntArray();
        AddMoneyBankListBinding.VIEW_IDS.put(2131362073, 5);
    }

    /**
     * Resolves the six binding slots from the inflated root and hands them to the private
     * constructor.
     */
    public AddMoneyBankListBinding(View root) {
        this(
                root, mapBindings(root, 6, AddMoneyBankListBinding.INCLUDES, AddMoneyBankListBinding.VIEW_IDS));
    }

    /**
     * Slots 1, 2 and 3 hold the search view, bank list and progress bar passed to the base class;
     * slot 0 is the root container and slot 4 the included binding. Tags are reset after mapping,
     * and invalidateAll at the end schedules the first full pass.
     */
    private AddMoneyBankListBinding(View root, Object[] bindings) {
        super(null, root, (RefreshErrorProgressBar) bindings[3], (RecyclerView) bindings[2], (SearchView) bindings[1]);
        // Starts with every bit set; invalidateAll below then replaces this with bit 64 alone.
        this.mDirtyFlags = -1L;
        ((AddMoneyBankListBinding) this).progressBar.setTag(null);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        mboundView41 = (BaseViewModelBinding) bindings[4];
        setContainedBinding(mboundView41);
        bankList.setTag(null);
        ((AddMoneyBankListBinding) this).searchView.setTag(null);
        setRootTag(root);
        mCallback124 = new RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                // the shared home view model is accepted but not bound in this layout
                SharedAddMoneyHomeViewModel addMoneyHomeViewModel = (SharedAddMoneyHomeViewModel) variable;
                break;
            case 23:
                setViewModel((BankListForAddMoneyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(BankListForAddMoneyViewModel viewModel) {
        ((AddMoneyBankListBinding) this).viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onRefresh() {
        BankListForAddMoneyViewModel viewModel = ((AddMoneyBankListBinding) this).viewModel;
        if (viewModel != null) {
            viewModel.loadBankList();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BankListForAddMoneyViewModel viewModel = ((AddMoneyBankListBinding) this).viewModel;
        androidx.databinding.ObservableArrayList viewModelBankListLiveData = null;
        LiveDataHolder viewModelBankListBinding = null;
        Object viewModelBankListLabelGet = null;
        ObservableField viewModelErrorMessage = null;
        MultiCallback viewModelSearchQueryListener = null;
        Object progressBarErrorMessage = null;
        ObservableField viewModelBankListLabel = null;
        ObservableField viewModelErrorIconRes = null;
        Object viewModelErrorMessageGet = null;
        boolean viewModelErrorMessageEmpty = false;
        int viewModelErrorIconResId = 0;
        // 111 = 64 + 32 + 8 + 4 + 2 + 1, so the whole reading block is skipped when no relevant
        // bit is pending.
        long errorMessageVMFlag = dirtyFlags & ((long) 111);
        if (errorMessageVMFlag != 0) {
            long bankListLiveDataFlag = dirtyFlags & ((long) 97);
            // Re-registers slot 0 on the current list; later changes to it arrive in onFieldChange
            // as local field 0, and a null list ends the registration.
            if (bankListLiveDataFlag != 0) {
                if (viewModel != null) {
                    viewModelBankListLiveData = viewModel.getBankListLiveData();
                    viewModelBankListBinding = viewModel.getBankListBinding();
                }
                ((AddMoneyBankListBinding) this).updateRegistration(0, viewModelBankListLiveData);
            }
            long bankListLabelFlag = dirtyFlags & ((long) 98);
            // Reads the label that becomes the search hint; it is registered as local field 1.
            if (bankListLabelFlag != 0) {
                if (viewModel != null) {
                    viewModelBankListLabel = viewModel.getBankListLabel();
                }
                ((AddMoneyBankListBinding) this).updateRegistration(1, viewModelBankListLabel);
                if (viewModelBankListLabel != null) {
                    viewModelBankListLabelGet = viewModelBankListLabel.get();
                }
            }
            long errorMessageFlag = dirtyFlags & ((long) 108);
            // Icon and message are read together (108 = 64 + 32 + 8 + 4) because showError needs
            // both; a null icon field unboxes to 0.
            if (errorMessageFlag != 0) {
                if (viewModel != null) {
                    viewModelErrorIconRes = viewModel.getErrorIconRes();
                }
                ((AddMoneyBankListBinding) this).updateRegistration(2, viewModelErrorIconRes);

                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                ((AddMoneyBankListBinding) this).updateRegistration(3, viewModelErrorMessage);

                viewModelErrorIconResId = safeUnbox(viewModelErrorIconRes != null ? (Integer) viewModelErrorIconRes.get() : null);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }

                // Only an exact empty string counts as empty, not null; the outcome is recorded as
                // local bit 256 (empty) or 128 (non-empty).
                viewModelErrorMessageEmpty = "".equals(viewModelErrorMessageGet);
                if (errorMessageFlag != 0) {
                    if (viewModelErrorMessageEmpty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }
            long viewModelSearchQueryListenerFlag = dirtyFlags & ((long) 96);
            // The listener is built only on bit 32 or 64 and only when a view model exists;
            // otherwise the search view is given a null listener.
            if (viewModelSearchQueryListenerFlag != 0) {
                if (viewModel != null) {
                    if (Build.VERSION.SDK_INT >= 11) {
                        viewModelSearchQueryListener = mViewModelSearchQueryListener;
                        if (viewModelSearchQueryListener == null) {
                            viewModelSearchQueryListener = new MultiCallback(0);
                            mViewModelSearchQueryListener = viewModelSearchQueryListener;
                        }
                        viewModelSearchQueryListener.target = viewModel;
                    }
                }
            }
        }
        long errorMessageFlag = dirtyFlags & ((long) 108);
        if (errorMessageFlag != 0) {
            // an empty error message is replaced by the resource text
            if (viewModelErrorMessageEmpty) {
                progressBarErrorMessage = progressBar.getResources().getString(2132019229);
            } else {
                progressBarErrorMessage = viewModelErrorMessageGet;
            }
        }
        // The refresh listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 64L) != 0L) {
            ((AddMoneyBankListBinding) this).progressBar.setRefreshListener(mCallback124);
        }
        if (errorMessageFlag != 0) {
            BindingAdapters.showError(((AddMoneyBankListBinding) this).progressBar, progressBarErrorMessage, viewModelErrorIconResId);
        }
        // The included binding and the search listener both follow the view model, so both are
        // refreshed on bit 32 or 64.
        if ((dirtyFlags & 96L) != 0L) {
            mboundView41.setViewModel(viewModel);
            BindingAdapters.setQueryTextListener(((AddMoneyBankListBinding) this).searchView, viewModelSearchQueryListener);
        }
        if ((dirtyFlags & 97L) != 0L) {
            // Pushes the list and its item binding to the recycler through a binding adapter.
            RecyclerBindingAdapters.bindItems(bankList, viewModelBankListBinding, viewModelBankListLiveData);
        }
        if ((dirtyFlags & 98L) != 0L) {
            BindingAdapters.setQueryHintText(((AddMoneyBankListBinding) this).searchView, viewModelBankListLabelGet);
        }
        // Runs the included progress layout's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(mboundView41);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        mboundView41.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean viewModelBankListDirtyFlagSet = false;
        switch (localFieldId) {
            case 0:
                viewModelBankListDirtyFlagSet = onChangeViewModelBankListLiveData((androidx.databinding.ObservableArrayList) object, fieldId);
                break;
            case 1:
                viewModelBankListDirtyFlagSet = onChangeViewModelBankListLabel((ObservableField) object, fieldId);
                break;
            case 2:
                viewModelBankListDirtyFlagSet = onChangeViewModelErrorIconRes((ObservableField<Integer>) object, fieldId);
                break;
            case 3:
                viewModelBankListDirtyFlagSet = onChangeViewModelErrorMessage((ObservableField) object, fieldId);
                break;
        }
        return viewModelBankListDirtyFlagSet;
    }

    /**
     * Only fieldId 0, a change of the whole observable, marks bit 1 and returns true; other
     * property ids are ignored.
     */
    private boolean onChangeViewModelBankListLiveData(androidx.databinding.ObservableArrayList object, int fieldId) {
        boolean viewModelBankListLiveDataDirtyFlagSet = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                viewModelBankListLiveDataDirtyFlagSet = true;
            }
        }
        return viewModelBankListLiveDataDirtyFlagSet;
    }

    /**
     * Marks bit 2 so the search hint is re-read on the next pass.
     */
    private boolean onChangeViewModelBankListLabel(ObservableField object, int fieldId) {
        boolean viewModelBankListLabelDirtyFlagSet = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                viewModelBankListLabelDirtyFlagSet = true;
            }
        }
        return viewModelBankListLabelDirtyFlagSet;
    }

    /**
     * Marks bit 4, which falls inside mask 108, so both error icon and message are re-read.
     */
    private boolean onChangeViewModelErrorIconRes(ObservableField<Integer> object, int fieldId) {
        boolean viewModelErrorIconResDirtyFlagSet = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                viewModelErrorIconResDirtyFlagSet = true;
            }
        }
        return viewModelErrorIconResDirtyFlagSet;
    }

    /**
     * Marks bit 8, which also re-reads both error values through mask 108.
     */
    private boolean onChangeViewModelErrorMessage(ObservableField object, int fieldId) {
        boolean viewModelErrorMessageDirtyFlagSet = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                viewModelErrorMessageDirtyFlagSet = true;
            }
        }
        return viewModelErrorMessageDirtyFlagSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }
}
