/*
 * Binds a ticket list layout to a TicketListViewModel. The model's empty flag shows or hides the
 * empty layout, and its ticket list and item binding feed the recycler view. setViewModel and the
 * observed-field callbacks OR bits into mDirtyFlags under the object lock and schedule a rebind.
 * executeBindings then takes and clears those bits and re-reads and re-applies only the parts they
 * cover. Each read re-registers its observable, so later changes arrive back through
 * onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.databinding.BaseLayoutBinding;
import binding.ObservableList;
import de.LiveDataHolder;
import app.binding.recycler.RecyclerBindingAdapters;
import helpandsupport.viewmodel.TicketListViewModel;

import com.zalmevex.africa.selfcare.feature.helpandsupport.view.EmptyLayout;

public final class HelpSupportListBinding extends androidx.databinding.ViewDataBinding {

    public TicketListViewModel mViewModel;
    public final EmptyLayout emptyLayout;
    /**
     * Bit 1 is the empty flag, 2 the ticket list, 4 a new view model and 8 a full rebind. The
     * initial all-ones value never reaches executeBindings, because the constructor's
     * invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public HelpSupportListBinding(View view) {
        // mapBindings fills a three-slot array from the inflated tree, and the private constructor
        // reads that array by index.
        this(view, mapBindings(view, 3, null, null));
    }

    private HelpSupportListBinding(View view, Object[] bindings) {
        super(2, view, null);
        recyclerView = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        emptyLayout = (EmptyLayout) bindings[2];
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // leftover tag value.
        emptyLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is accepted and goes to setViewModel. Any other id returns false, so
        // the caller knows the variable was not handled here.
        if (23 != variableId) {
            return false;
        }
        setViewModel((TicketListViewModel) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveDataHolder ticketsBinding = null;
        boolean isEmpty = false;
        ObservableBoolean isEmptyField = null;
        ObservableList ticketsField = null;
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketListViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 14 is 8|4|2. For example, a tickets change alone (bit 2) enters this block but
            // not the mask-13 block, so the empty layout is left untouched.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    ticketsBinding = viewModel.getItemBinding();
                    ticketsField = viewModel.getTicketsField();
                }
                // Registration runs even with a null field, so the old list's subscription is
                // dropped when the model goes away. Slot 1 sends later changes to
                // onChangeViewModelTicketsField.
                updateRegistration(1, ticketsField);
            }
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    isEmptyField = viewModel.isEmpty();
                }
                updateRegistration(0, isEmptyField);
                // With no model or no field, isEmpty keeps its default of false.
                if (isEmptyField != null) {
                    isEmpty = isEmptyField.get();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setVisibleOrGone(this.emptyLayout, isEmpty);
        }
        if ((dirtyFlags & 14) != 0) {
            // When no model is set, both the item binding and the list are passed as null.
            RecyclerBindingAdapters.bindItems(this.recyclerView, ticketsBinding, ticketsField);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the empty flag and slot 1 the ticket list, matching the updateRegistration
        // calls. Any other slot is ignored.
        if (localFieldId == 0) {
            return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelTicketsField((ObservableList) object, fieldId);
    }

    private boolean onChangeViewModelIsEmpty(ObservableBoolean observableBoolean, int i) {
        // Only field id 0 marks the binding dirty. Any other id returns false, so no rebind
        // follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelTicketsField(ObservableList observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 4 lies in both masks 13 and 14, so a new model refreshes the empty layout and the list
     * together.
     */
    public final void setViewModel(TicketListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
