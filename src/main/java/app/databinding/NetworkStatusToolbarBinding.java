/*
 * Binds a toolbar whose included child binding, toolbarInclude, is given the same
 * SupportTitleViewModel. Setters and invalidation set bits in dirtyFlags and request a rebind.
 * executeBindings takes those bits, forwards the model only when needed, and always lets the
 * include apply its own pending bindings. Invalidation, pending state and the lifecycle owner are
 * all passed on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.zalmevex.africa.selfcare.R;

import helpandsupport.viewmodel.SupportTitleViewModel;

public final class NetworkStatusToolbarBinding extends ToolbarBinding4 {

    public static final IncludedLayouts sIncludedLayouts = new IncludedLayouts(4);
    public static final SparseIntArray sViewIdToIndex;

    static {
        sIncludedLayouts.setIncludes(0, new String[]{"network_status_layout"},
                new int[]{1}, new int[]{R.layout.network_status_layout});
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.seperator, 2);
        sViewIdToIndex.put(R.id.description, 3);
    }

    /**
     * Bit 0x1 means the include reported a change, 0x2 means a new view model, and 0x4 means full
     * invalidation.
     */
    public long dirtyFlags;

    public NetworkStatusToolbarBinding(Object bindingComponent, View view, ItemTitleBinding toolbarInclude, Toolbar toolbar) {
        super(bindingComponent, view, toolbarInclude, toolbar);
    }


    @Override
    public final boolean setVariable(int varId, Object value) {
        boolean b = true;
        if (varId == 23) {
            setViewModel((SupportTitleViewModel) value);

        } else {
            b = false;
        }
        return b;
    }


    @Override
    public final void setViewModel(SupportTitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // bits, so a change made during a pass is kept for the next one.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SupportTitleViewModel viewModel = this.viewModel;

        // Mask 0x6 covers a new model or invalidation. A change reported only by the include skips
        // the forward, since 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbarInclude.setViewModel(viewModel);
        }
        // This call runs unconditionally, so the include's own pending changes are applied in this
        // pass.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, because 0x4 alone already makes the model be
            // forwarded again.
            dirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean objectChanged = false;

        switch (localFieldId) {
            case 0:
                ItemTitleBinding include = (ItemTitleBinding) object;
                // Only field id 0 from local slot 0 (the include) marks 0x1 and returns true.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    objectChanged = true;
                }
                return objectChanged;
        }
        return false;
    }
}
