/*
 * Concrete binding for the frame-content layout that also includes network_status_layout as a
 * nested binding. The view model set here is handed to the nested binding on each executeBindings
 * pass where it is dirty. Invalidation, pending-binding checks, lifecycle owner and execution are
 * all passed down to that nested binding, so both bind together. It registers no observables of
 * its own, so it rebinds only after setViewModel or invalidateAll marks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.auth.flow.LaunchConfigViewModel;

import com.zalmevex.africa.selfcare.R;

public final class NetworkStatusBinding6 extends FrameContentBinding2 {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        // Three view slots: 0 is the root LinearLayoutCompat, 1 the included binding, and 2 the
        // frame container from the id map.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{R.layout.network_status_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frame_container, 2);
    }

    public long dirtyFlags;
    public final ItemTitleBinding networkStatusBinding;

    public NetworkStatusBinding6(final View root) {
        this(root, mapBindings(root, 3, includes, viewIdMap));
    }

    private NetworkStatusBinding6(final View root, Object[] objects) {
        super(null, root, (FrameLayout) objects[2]);
        this.networkStatusBinding = (ItemTitleBinding) objects[1];
        if (this.networkStatusBinding != null) {
            // Linking the nested binding back to this one routes its rebind requests through this
            // binding.
            this.networkStatusBinding.containingBinding = this;
        }
        ((LinearLayoutCompat) objects[0]).setTag(null);
        this.dirtyFlags = -1L;
        setRootTag(root);
        // Replaces the -1 flags with the invalidate bit 0x2, so the first executeBindings pass
        // hands the view model down.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object bindingComponent) {
        // 23 is also the id notified in setViewModel; any other variable id is reported as
        // unhandled.
        if (23 == variableId) {
            setViewModel((LaunchConfigViewModel) bindingComponent);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final LaunchConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LaunchConfigViewModel viewModel = this.viewModel;
        // 0x3 covers both setViewModel (0x1) and invalidateAll (0x2); a null view model is passed
        // down as is.
        long notifyJob = dirtyFlags & 0x3L;
        if (notifyJob != 0) {
            networkStatusBinding.setViewModel(viewModel);
        }
        executeBindingsOn(networkStatusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (networkStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        networkStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }
}
