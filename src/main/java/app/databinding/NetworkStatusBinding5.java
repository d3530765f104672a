/*
 * Forwards a view model from a container screen into its one included binding. setViewModel stores
 * the model and raises bit 2, invalidateAll sets bit 4, and executeBindings hands the model to
 * networkStatusBinding when either bit is set. After that, executeBindings always runs the
 * include's own pending bindings. The lifecycle owner, invalidation and pending checks are passed
 * down to the include in the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import app.settings.SettingsViewModel;

/**
 * Passes NetworkStatusViewModel into the included networkStatusBinding. Bits: 1 the include
 * reported a change on slot 0, 2 view model replaced, 4 full rebind from invalidateAll().
 */
public final class NetworkStatusBinding5 extends ContainerWithViewBinding {

    /**
     * Slot layout: the root view (index 0) contains network_status_layout, which fills slot 2.
     */
    public static final IncludedLayouts includedLayouts;

    /**
     * Views that have ids but no binding expressions, mapped to slots 1 and 3.
     */
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        // Four slots, matching the count given to mapBindings.
        IncludedLayouts includes = new IncludedLayouts(4);
        includedLayouts = includes;
        includes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363209, 1);
        sparseIntArray.put(2131362412, 3);
    }

    /**
     * This constructor neither sets mDirtyFlags nor calls invalidateAll(). The flags start at 0, and nothing
     * is pending until setViewModel or invalidateAll() runs.
     */
    public NetworkStatusBinding5(Object bindingComponent, View root, LinearLayoutCompat linearLayout, FrameLayout frameLayout, ItemTitleBinding itemTitleBinding, View childView) {
        super(bindingComponent, root, linearLayout, frameLayout, itemTitleBinding, childView);
    }

    /** Binds the inflated container_with_view: its root, tool bar, network status include and content frame. */
    public NetworkStatusBinding5(View root) {
        this(root, mapBindings(null, root, 4, includedLayouts, viewsWithIds));
    }

    private NetworkStatusBinding5(View root, Object[] bindings) {
        // Slot 0 is the root container, 3 the frame, 2 the include and 1 a plain view, in the
        // order the public constructor takes them.
        this(null, root, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[3], (ItemTitleBinding) bindings[2], (View) bindings[1]);
        this.container.setTag(null);
        // containingBinding ties the include's rebind requests to this binding.
        if (this.networkStatusBinding != null) {
            this.networkStatusBinding.containingBinding = this;
        }
        setRootTag(root);
        // Unlike the public six-argument constructor, this path starts with a full rebind pending.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((SettingsViewModel) variable);
        return true;
    }

    @Override // app.databinding.ContainerWithViewBinding
    public final void setViewModel(SettingsViewModel networkStatusViewModel) {
        // The field is written before the bit. Bit 2 is in mask 6, so the include gets the new
        // model on the next pass.
        this.viewModel = networkStatusViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits raised during the pass wait
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel networkStatusViewModel = this.viewModel;
        // Mask 6 holds bits 2 and 4 only. Bit 1, set when the include reports a change, does not
        // pass the model again; executeBindingsOn below still runs the include's own work.
        if ((dirtyFlags & 6) != 0) {
            this.networkStatusBinding.setViewModel(networkStatusViewModel);
        }
        executeBindingsOn(this.networkStatusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so any pending bits are replaced by 4.
            this.mDirtyFlags = 4L;
        }
        this.networkStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, and its object is treated as an ItemTitleBinding.
        if (localFieldId != 0) {
            return false;
        }
        return mObserveNetworkStatusBinding((ItemTitleBinding) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean mObserveNetworkStatusBinding(ItemTitleBinding itemTitleBinding, int i) {
        // Only field id 0 counts as a change. Other ids return false and request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
