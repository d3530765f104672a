/*
 * Shows or hides the root layout according to the loading observable of a HomeViewModel.
 * setViewModel() and changes to that observable set dirty bits and lead to a rebind.
 * executeBindings() then re-reads the field, re-registers it in slot 0, and applies the value with
 * setVisibleOrGone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.resources4.HomeViewModel;

import com.zalmevex.africa.selfcare.R;

/**
 * Dirty bits: 0x1 loading field, 0x2 view model, 0x4 full rebind. Mask 7 in executeBindings() covers all three.
 */
public final class ProgressOverlayBinding extends BaseViewModelBinding {
    /**
     * Maps the progress bar to array index 1. It is not kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public ProgressOverlayBinding(View root) {
        // Two array slots: 0 is the root layout and 1 is the progress bar.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private ProgressOverlayBinding(View root, Object[] bindings) {
        // One observed slot, used for the loading field.
        super(1, root, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (23 == variableId) {
            setViewModel((HomeViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Example: the loading field changes, onFieldChange() sets 0x1, and 0x1 & 7 is nonzero, so the
     * value is read again and applied. With no model, slot 0 is registered with null and a null
     * value is passed to setVisibleOrGone.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.viewModel;
        long changed = flags & 7L;
        Boolean loading = null;
        if (changed != 0L) {
            androidx.databinding.ObservableField loadingField;
            if (homeViewModel != null) {
                loadingField = homeViewModel.getLoading();
            } else {
                loadingField = null;
            }
            updateRegistration(0, loadingField);
            if (loadingField != null) {
                loading = (Boolean) loadingField.get();
            }
        }
        if (changed != 0L) {
            BindingAdapters.setVisibleOrGone(this.rootLayout, loading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 with fieldId 0 marks the binding dirty. Anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField loadingField = (androidx.databinding.ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
