/*
 * Binds a billers list view model to a card that holds a refresh/error progress bar, a recycler
 * view and an included progress layout. Observable changes and setter calls set bits in
 * mDirtyFlags under a lock. executeBindings then snapshots and clears those bits, re-registers
 * only the observables whose group is dirty, and pushes values into views through binding
 * adapters. The constructor maps the views, links the include, and ends with invalidateAll, so the
 * first bind is a full one. onRefresh, installed on the progress bar, reads the current view model
 * and adapter at call time to reload billers.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillQuickActionItem;
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import app.paybill.form.NetworkStatusViewModel;
import de.LiveDataHolder;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.RefreshHandler;

/**
 * Dirty bits: 1 billerItems, 2 refreshState, 4 refreshErrorMessage, 8 cardVisible, 16 viewModel,
 * 32 adapter, 64 full rebind. Each group in executeBindings() tests its own bit together with 16 and 64.
 */
public final class PaybillBillersListBinding2 extends PaybillBillersListBinding implements RefreshHandler {
    public static final IncludedLayouts includedLayouts;
    /**
     * The card taken from slot 1; its visibility follows the billersState field.
     */
    public final CardView mboundView0;
    /**
     * Read and written only inside synchronized (this) blocks, so setters, field callbacks and the
     * bind pass see a consistent mask.
     */
    public long mDirtyFlags;
    /**
     * The included progress layout from slot 4; it gets the same view model and lifecycle owner as
     * this binding, and its own pending bindings run at the end of every pass here.
     */
    public final BaseViewModelBinding mboundView01;
    /**
     * Refresh listener that is installed on refreshProgressBar only during a full rebind.
     */
    public final app.avatar.TypefaceCallback mcallback119;

    static {
        // Five view slots are mapped; the include named progress_layout inside slot 0 is placed in
        // slot 4, which the constructor casts to BaseViewModelBinding.
        IncludedLayouts layouts = new IncludedLayouts(5);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"progress_layout"}, new int[]{4}, new int[]{2131558869});
    }

    public PaybillBillersListBinding2(View view) {
        // Finds the five bound views under the inflated root once, then hands the array to the
        // private constructor.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, includedLayouts, null));
    }

    // The bound views are mapped once and shared by the super call and the body.
    private PaybillBillersListBinding2(View view, Object[] objects) {
        // Slot 3 goes in as the progress bar and slot 2 as the recycler view; the methods below
        // reach them as refreshProgressBar and billersRecyclerView.
        super(null, view, (RefreshErrorProgressBar) objects[3], (RecyclerView) objects[2]);
        // All bits stay set until invalidateAll() below replaces them with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.refreshProgressBar.setTag((Object) null);
        ((ConstraintLayout) objects[0]).setTag(null);
        BaseViewModelBinding baseViewModelBinding = (BaseViewModelBinding) objects[4];
        this.mboundView01 = baseViewModelBinding;
        // Linking the include back to this binding happens only when slot 4 was filled.
        if (baseViewModelBinding != null) {
            baseViewModelBinding.containingBinding = this;
        }
        CardView cardView = (CardView) objects[1];
        this.mboundView0 = cardView;
        cardView.setTag((Object) null);
        this.billersRecyclerView.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // This is assigned before invalidateAll() requests the first bind, and bit 64 of that bind attaches it
        // to refreshProgressBar.
        this.mcallback119 = this::onRefresh;
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 23 is routed through setViewModel, id 17 sets the adapter, and any other id returns
        // false to tell the caller the variable is not handled here.
        if (23 == variableId) {
            setViewModel((PaybillBillersListViewModel) variable);
        } else {
            if (17 != variableId) {
                return false;
            }
            // No group in executeBindings() tests bit 32, so a new adapter only changes what onRefresh reads.
            this.adapter = (NetworkStatusViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void setViewModel(PaybillBillersListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        PaybillBillersListViewModel billersListViewModel = this.viewModel;
        NetworkStatusViewModel adapter = this.adapter;
        if (billersListViewModel != null && adapter != null) {
            PaybillQuickActionItem quickActionItem = adapter.getQuickActionItem();
            if (quickActionItem != null) {
                billersListViewModel.loadBillers(quickActionItem.getCode());
            }
        }
    }

    @Override
    public final void executeBindings() {
        androidx.databinding.ObservableArrayList observableList;
        LiveDataHolder liveDataHolder;
        Object errorMessage;
        Boolean cardVisible;
        int refreshState;
        boolean isMessageEmpty;
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step means a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaybillBillersListViewModel billersListViewModel = this.viewModel;
        // 95 is 64|16|8|4|2|1, every bit except the adapter's 32, so a pass triggered only by
        // setting the adapter skips all reads.
        if ((dirtyFlags & 95) != 0) {
            // 81 is 64|16|1: a billerItems change sets bit 1, which passes this test but fails 86
            // and 88, so only the list group runs.
            if ((dirtyFlags & 81) != 0) {
                if (billersListViewModel != null) {
                    observableList = billersListViewModel.getBillerItems();
                    liveDataHolder = billersListViewModel.getBillersBinding();
                } else {
                    observableList = null;
                    liveDataHolder = null;
                }
                // Registering slot 0 listens to the current list and drops any list registered
                // there before; passing null just stops listening.
                updateRegistration(0, observableList);
            } else {
                observableList = null;
                liveDataHolder = null;
            }
            // 86 is 64|16|4|2; state and message are always re-read together because the shown
            // error depends on both.
            if ((dirtyFlags & 86) != 0) {
                androidx.databinding.ObservableField stateField;
                androidx.databinding.ObservableField messageField;
                if (billersListViewModel != null) {
                    stateField = billersListViewModel.getErrorIconRes();
                    messageField = billersListViewModel.getErrorMessage();
                } else {
                    stateField = null;
                    messageField = null;
                }
                updateRegistration(1, stateField);
                updateRegistration(2, messageField);
                // A missing state field gives null, which safeUnbox turns into 0.
                Integer state = stateField != null ? (Integer) stateField.get() : null;
                if (messageField != null) {
                    errorMessage = messageField.get();
                } else {
                    errorMessage = null;
                }
                refreshState = androidx.databinding.ViewDataBinding.safeUnbox(state);
                // Comparing from the literal side means a null message counts as not empty and is
                // passed on as null.
                isMessageEmpty = "".equals(errorMessage);
                if ((dirtyFlags & 86) != 0) {
                    if (isMessageEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                errorMessage = null;
                refreshState = 0;
                isMessageEmpty = false;
            }
            // 88 is 64|16|8, so the card group runs for the visibility field, a new view model or
            // a full rebind.
            if ((dirtyFlags & 88) != 0) {
                androidx.databinding.ObservableField visibleField;
                if (billersListViewModel != null) {
                    visibleField = billersListViewModel.getBillersState();
                } else {
                    visibleField = null;
                }
                updateRegistration(3, visibleField);
                if (visibleField != null) {
                    cardVisible = (Boolean) visibleField.get();
                } else {
                    cardVisible = null;
                }
            } else {
                cardVisible = null;
            }
        } else {
            // Reached only when bit 32 alone is set; every value keeps its default and each update
            // below is skipped, though the include still executes.
            observableList = null;
            errorMessage = null;
            cardVisible = null;
            isMessageEmpty = false;
            refreshState = 0;
            liveDataHolder = null;
        }
        // An empty message falls back to the default error text.
        Object errorText;
        // For example, a message of "" shows the string resource, a message "Timeout" is shown as
        // is, and null stays null.
        if ((dirtyFlags & 86) == 0) {
            errorText = null;
        } else if (isMessageEmpty) {
            errorText = this.refreshProgressBar.getResources().getString(2132019229);
        } else {
            errorText = errorMessage;
        }
        // Bit 64 is set only by invalidateAll, so the listener is attached on the first bind and
        // on later full rebinds, not on every change.
        if ((dirtyFlags & 64) != 0) {
            this.refreshProgressBar.setRefreshListener(this.mcallback119);
        }
        if ((dirtyFlags & 86) != 0) {
            // The text and the state code always go to the progress bar as a pair.
            BindingAdapters.showError(this.refreshProgressBar, errorText, refreshState);
        }
        // 80 is 64|16, so the include is given a view model only when it changes or on a full
        // rebind.
        if ((dirtyFlags & 80) != 0) {
            this.mboundView01.setViewModel(billersListViewModel);
        }
        if ((dirtyFlags & 88) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView0, cardVisible);
        }
        if ((dirtyFlags & 81) != 0) {
            // The recycler gets the holder and the observable list from the same view model in one
            // call.
            RecyclerBindingAdapters.bindItems(this.billersRecyclerView, liveDataHolder, observableList);
        }
        // Runs regardless of the mask, so the include's own dirty bits are flushed in every pass
        // of this binding.
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeBillerItems((androidx.databinding.ObservableArrayList) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeRefreshState((androidx.databinding.ObservableField) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeRefreshErrorMessage((androidx.databinding.ObservableField) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeCardVisible((androidx.databinding.ObservableField) obj, fieldId);
    }

    /**
     * Only fieldId 0 marks bit 1; any other id returns false and leaves the mask unchanged.
     */
    private boolean onChangeBillerItems(androidx.databinding.ObservableArrayList observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as the list: fieldId 0 sets bit 2, anything else is ignored.
     */
    private boolean onChangeRefreshState(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * fieldId 0 sets bit 4; other ids return false.
     */
    private boolean onChangeRefreshErrorMessage(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * fieldId 0 sets bit 8, which re-runs only the card visibility group on the next pass.
     */
    private boolean onChangeCardVisible(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }
}
