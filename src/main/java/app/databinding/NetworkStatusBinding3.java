/*
 * Concrete binding for a frame layout that wraps an included title layout and shows or hides a top
 * view by the view model's error flag. setViewModel() and invalidateAll() mark bits, and
 * onFieldChange() marks bits for the error field and for the included binding. executeBindings()
 * reads the error flag, hands the view model to the included binding, then runs that binding's own
 * pass. The lifecycle owner, invalidation and the pending check are all forwarded to the included
 * binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.adapters.BindingAdapters;
import merchantpay.MerchantPayState;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class NetworkStatusBinding3 extends FrameContentBinding {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): viewModel.errorView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): included bindings
    flag mapping end*/
    public long dirtyFlags;

    static  {
        // The include sits in layout slot 0 and fills slot 2 of the 4-entry bindings array, which
        // the constructor casts to ItemTitleBinding.
        includedLayouts.setIncludes(0, new String[] {"network_status_layout"}, new int[] {2}, new int[] {2131558843});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362412, 1);
        sViewsWithIds.put(2131363209, 3);
    }

    public NetworkStatusBinding3(View root) {
        this(root, mapBindings(root, 4, includedLayouts, sViewsWithIds));
    }

    private NetworkStatusBinding3(View root, Object[] bindings) {
        this(null, root, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[1], (ItemTitleBinding) bindings[2], (View) bindings[3]);
        // Links includedLayout to this binding, so rebinds it requests are routed through this
        // binding.
        setContainedBinding(includedLayout);
        setRootTag(root);
        // dirtyFlags starts at 0 in this class, so this call is what sets bits and schedules the
        // first pass.
        invalidateAll();
    }

    public NetworkStatusBinding3(Object bindingComponent, View root, LinearLayoutCompat linearLayout, FrameLayout frameLayout, ItemTitleBinding includedBinding, View divider) {
        super(bindingComponent, root, linearLayout, frameLayout, includedBinding, divider);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _arg, int bindingComponent) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedBinding((ItemTitleBinding) _arg, bindingComponent);
            }
            case 1: {
                return onChangeViewModelErrorView((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ItemTitleBinding IncludedBinding, int fieldId) {
        // Bit 0x1 is in no mask read by executeBindings(). It only makes hasPendingBindings()
        // true, and the resulting pass still runs the included binding at its end.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorView(androidx.databinding.ObservableField ViewModelErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MerchantPayState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 23 matches the variable id that setVariable() accepts.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((MerchantPayState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks executeBindings() reads (0xe and 0xc), so the next pass
            // refreshes the top view and re-sends the view model.
            dirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MerchantPayState viewModel = this.viewModel;
        // 0xe is bits 1 to 3: the error field changed, the view model changed, or everything was
        // invalidated.
        long errorViewFlags = dirtyFlags & 0xeL;
        Boolean viewModelErrorViewGet = null;

        if (errorViewFlags != 0) {
            // read viewModel.errorView
            androidx.databinding.ObservableField viewModelErrorView;
            if (viewModel != null) {
                viewModelErrorView = viewModel.getErrorView();
            } else {
                viewModelErrorView = null;
            }
            updateRegistration(1, viewModelErrorView);
            if (viewModelErrorView != null) {
                // Stays null when the view model or the field is null; setVisibleOrGone() receives
                // that null as is.
                viewModelErrorViewGet = (Boolean) viewModelErrorView.get();
            }
        }
        // 0xc leaves out bit 0x2, so a change to the error flag alone does not re-send the view
        // model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedLayout.setViewModel(viewModel);
        }
        if (errorViewFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.topView, viewModelErrorViewGet);
        }
        // Runs after setViewModel() above, so the included binding's pass sees the new view model.
        executeBindingsOn(includedLayout);
    }
}
