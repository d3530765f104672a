/*
 * Binds a bundle-selection list and its adapter properties from a paybill sub-bundles view model
 * into a single recycler view. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings() then reads the list and properties, re-registers the list for change events
 * and hands both to RecyclerBindingAdapters.bindItems. List changes come back through
 * onFieldChange(), which sets bit 1 so the next pass binds the items again.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.recycler.RecyclerBindingAdapters;
import de.LiveDataHolder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel;

public final class PaybillSubBundlesBinding extends ViewDataBinding {
    public PaybillBillerSubBundlesViewModel mViewModel;
    public final RecyclerView mboundView1;
    /**
     * Dirty bits: 1 for a change in the watched list, 2 for a new view model, 4 for
     * invalidateAll(). Every read and write is guarded by synchronized (this).
     */
    public long mDirtyFlags;

    public PaybillSubBundlesBinding(View view) {
        // Maps two views, with no included layouts and no id table: index 0 is the root constraint
        // layout and index 1 the recycler view.
        this(view, ViewDataBinding.mapBindings(view, 2, null, null));
    }

    // The child views are mapped before the super constructor runs
    private PaybillSubBundlesBinding(View view, Object[] mapChildren) {
        super(1, view, null);
        // All bits stay set until invalidateAll() below replaces them with bit 4.
        this.mDirtyFlags = -1;
        RecyclerView recyclerView = (RecyclerView) mapChildren[1];
        this.mboundView1 = recyclerView;
        recyclerView.setTag(null);
        ((ConstraintLayout) mapChildren[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is accepted. It must match the id passed to notifyPropertyChanged() in setViewModel.
        if (23 != variableId) {
            return false;
        }
        setViewModel((PaybillBillerSubBundlesViewModel) variable);
        return true;
    }

    public final void setViewModel(PaybillBillerSubBundlesViewModel paybillBillerSubBundlesViewModel) {
        this.mViewModel = paybillBillerSubBundlesViewModel;
        synchronized (this) {
            // Bit 2 alone is enough, because any of the three bits makes executeBindings() read
            // both values again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        LiveDataHolder recyclerBindingProperties;
        ObservableArrayList observableList;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaybillBillerSubBundlesViewModel paybillBillerSubBundlesViewModel = this.mViewModel;
        // Mask 7 covers bits 1, 2 and 4. For example, after setViewModel the flags are 2, and 2 &
        // 7 = 2, so the list and properties are read again and bound.
        long changedFlags = flags & 7;
        if (changedFlags != 0) {
            if (paybillBillerSubBundlesViewModel != null) {
                observableList = paybillBillerSubBundlesViewModel.getBundleSelection();
                recyclerBindingProperties = paybillBillerSubBundlesViewModel.getBindings();
            } else {
                observableList = null;
                recyclerBindingProperties = null;
            }
            // This is called with null as well when no view model is set. Index 0 is the one onFieldChange()
            // routes to onChangeViewModelBundleSelection.
            updateRegistration(0, observableList);
        } else {
            // These nulls never reach a view, because bindItems below runs under the same
            // changedFlags test.
            recyclerBindingProperties = null;
            observableList = null;
        }
        if (changedFlags != 0) {
            // Both arguments are null when no view model is set.
            RecyclerBindingAdapters.bindItems(this.mboundView1, recyclerBindingProperties, observableList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelBundleSelection((ObservableArrayList) object, fieldId);
    }

    private boolean onChangeViewModelBundleSelection(ObservableArrayList observableList, int i) {
        // Returning true for change id 0 tells the base class the change mattered, which makes it
        // request a rebind. Any other id returns false and leaves the flags alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
