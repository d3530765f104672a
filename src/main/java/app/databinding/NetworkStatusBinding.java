/*
 * Wraps a container layout that includes network_status_layout as a nested title binding, and
 * forwards the security view model into it. Setting the model marks a dirty bit and requests a
 * rebind. executeBindings then passes the model down and always flushes the included binding.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each also cover the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.guess.SecurityManagementViewModel;

import com.zalmevex.africa.selfcare.R;

public final class NetworkStatusBinding extends ContainerBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include sits inside view 0 of the three mapped slots and occupies slot 1, which the
        // constructor reads back as the toolbar binding.
        sIncludes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{R.layout.network_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public NetworkStatusBinding(View root) {
        this(root, mapBindings(root, 3, sIncludes, sViewsWithIds));
    }

    private NetworkStatusBinding(View root, Object[] views) {
        this(null, root, (LinearLayoutCompat) views[0], (FrameLayout) views[2], (ItemTitleBinding) views[1]);
        // Links the included binding to this one as its container. This must follow the chained
        // constructor, which is what hands the toolbar to the superclass.
        toolbarBinding.containingBinding = this;
        setRootTag(root);
        invalidateAll();
    }

    public NetworkStatusBinding(Object bindingComponent, View root, LinearLayoutCompat containerLayout, FrameLayout container, ItemTitleBinding toolbar) {
        super(bindingComponent, root, containerLayout, container, toolbar);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean res = true;
        switch (variableId) {
            case 23:
                setViewModel((SecurityManagementViewModel) value);
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    @Override
    public final void setViewModel(SecurityManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecurityManagementViewModel viewModel = this.viewModel;
        // 0x6 is the model bit plus the full-refresh bit, so the include receives the model after
        // either setViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // This runs even when nothing here changed, so pending changes inside the include are
        // applied in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ItemTitleBinding ToolbarBinding = (ItemTitleBinding) object;
                // Only field id 0 of the include sets bit 0x1. No mask in executeBindings tests
                // that bit, so it affects only what hasPendingBindings reports.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
