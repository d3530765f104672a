/*
 * Concrete binding for the paybill screen that pushes a PaybillViewModel's error state and list
 * data into a RefreshErrorProgressBar, a RecyclerView and an included progress layout.
 * setViewModel marks the view-model bit, and onFieldChange maps callbacks from the three
 * registered observables to their own bits; both then request a rebind. executeBindings takes and
 * clears those bits under the lock, re-reads only the model values whose masks match, re-registers
 * the observables and updates only the views those masks cover. Invalidation, pending checks,
 * lifecycle owner and each binding pass are forwarded to the included layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import app.binding.recycler.RecyclerBindingAdapters;
import filter.FilterState;
import de.LiveDataHolder;
import callback.RefreshHandler;

import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public final class PaybillBindingImpl extends PaybillBinding2 implements RefreshHandler {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    /**
     * Dirty bits: 1 is the count field, 2 the filter state, 4 the text field, 8 the view model and
     * 16 a full reset. Bits 32 and 64 are added only to the local copy inside executeBindings().
     */
    public long dirtyFlags;
    public final app.avatar.TypefaceCallback refreshCallback;
    public final BaseViewModelBinding progressLayout;

    static {
        // binding slot 3 is the included progress_layout
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{3}, new int[]{2131558869});
    }

    public PaybillBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, INCLUDES, null));
    }

    /**
     * mapBindings returns slot 0 as the root ConstraintLayout, 1 as the RecyclerView, 2 as the
     * error/progress bar and 3 as the included binding. The casts rely on that slot order.
     */
    private PaybillBindingImpl(View root, Object[] bindings) {
        super(null, root, (RefreshErrorProgressBar) bindings[2], (RecyclerView) bindings[1]);
        // invalidateAll() overwrites this with 16 at the end of this constructor.
        this.dirtyFlags = -1L;
        this.refreshError.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressLayout = (BaseViewModelBinding) bindings[3];
        if (progressLayout != null) {
            // Linking the child back to this binding lets the included layout route its rebind
            // requests through the parent.
            progressLayout.containingBinding = this;
        }
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        // Method reference to onRefresh. It is attached to the error bar only in passes where
        // reset bit 16 is set.
        this.refreshCallback = this::onRefresh;
        // Leaves only the reset bit set. Every mask that executeBindings() tests includes 16, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 23 is the id setViewModel reports through notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (23 != variableId) {
            return false;
        }
        setViewModel((PaybillViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(PaybillViewModel viewModel) {
        // The field is written before the bit is marked, so the pass that follows sees the new
        // model. Bit 8 is in masks 29, 26 and 24, so one call rebinds the error view, the list and
        // the included layout.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        PaybillViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadQuickActions();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a change marked while executeBindings() runs is kept
        // for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaybillViewModel viewModel = this.viewModel;
        Object errorText = null;
        Object message;
        FilterState filterState;
        LiveDataHolder liveDataHolder;
        int errorState;
        boolean isMessageEmpty;
        // 31 covers every input bit. When none is set, the else branch leaves all values null, 0
        // or false.
        if ((flags & 31L) != 0L) {
            // 29 = count 1 + text 4 + view model 8 + reset 16, the inputs of the error display.
            long errorFlags = flags & 29L;
            if (errorFlags != 0L) {
                androidx.databinding.ObservableField countField;
                androidx.databinding.ObservableField textField;
                if (viewModel != null) {
                    countField = viewModel.getErrorIconRes();
                    textField = viewModel.getErrorMessage();
                } else {
                    countField = null;
                    textField = null;
                }
                // Indices 0 and 2 must match the branches in onFieldChange(), which map them to bits 1 and 4.
                updateRegistration(0, countField);
                updateRegistration(2, textField);
                // safeUnbox below turns a null count, from a missing model or an unset field, into
                // 0.
                Integer count = countField != null ? (Integer) countField.get() : null;
                if (textField != null) {
                    message = textField.get();
                } else {
                    message = null;
                }
                errorState = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // Only an empty string counts as empty. A null message leaves this false, so null
                // is passed on as the error text.
                isMessageEmpty = "".equals(message);
                if (errorFlags != 0L) {
                    if (isMessageEmpty) {
                        flags |= 64L;
                    } else {
                        flags |= 32L;
                    }
                }
            } else {
                message = null;
                errorState = 0;
                isMessageEmpty = false;
            }
            // 26 = filter 2 + view model 8 + reset 16. A filter change alone re-reads the list
            // inputs without touching the error fields.
            if ((flags & 26L) != 0L) {
                if (viewModel != null) {
                    filterState = viewModel.getFavouritesEvents();
                    liveDataHolder = viewModel.getPaybillBinding();
                } else {
                    filterState = null;
                    liveDataHolder = null;
                }
                // Index 1 matches the FilterState branch in onFieldChange(), which sets bit 2.
                updateRegistration(1, filterState);
            } else {
                filterState = null;
                liveDataHolder = null;
            }
        } else {
            filterState = null;
            message = null;
            liveDataHolder = null;
            isMessageEmpty = false;
            errorState = 0;
        }
        long errorFlags = flags & 29L;
        if (errorFlags != 0L) {
            // Example: message "" is replaced by the string resource, message "Timeout" is shown
            // as is, and null stays null.
            errorText = isMessageEmpty ? this.refreshError.getResources().getString(2132019229) : message;
        }
        if ((flags & 16L) != 0L) {
            this.refreshError.setRefreshListener(this.refreshCallback);
        }
        if (errorFlags != 0L) {
            BindingAdapters.showError(this.refreshError, errorText, errorState);
        }
        // 24 = view model 8 + reset 16. The included layout gets the same model, including null.
        if ((flags & 24L) != 0L) {
            this.progressLayout.setViewModel(viewModel);
        }
        if ((flags & 26L) != 0L) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, liveDataHolder, filterState);
        }
        // Runs whether or not any bit matched, so the included layout flushes its own pending
        // changes on every pass.
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Only when this binding's own bits are clear does the answer come from the included
        // layout.
        return this.progressLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so bits pending from earlier changes are replaced.
            // Bit 16 alone still reaches every mask.
            this.dirtyFlags = 16L;
        }
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindable, int localFieldId) {
        boolean changed = false;
        // Each index maps to one bit: 0 (count) to 1, 1 (filter) to 2, 2 (text) to 4. Unknown
        // indices return false.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
                }
                androidx.databinding.ObservableField textField = (androidx.databinding.ObservableField) bindable;
                // Only local field id 0 marks a change. Any other id leaves the bits alone and
                // returns false, so no rebind follows.
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            FilterState filterState = (FilterState) bindable;
            if (localFieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableField countField = (androidx.databinding.ObservableField) bindable;
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding keeps the included layout's LiveData observers tied to the same owner as this
        // binding.
        this.progressLayout.setLifecycleOwner(owner);
    }
}
