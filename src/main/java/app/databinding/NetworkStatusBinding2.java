/*
 * Binds a network-status screen whose content lives in an included layout binding. Setting the
 * view model marks a dirty bit and requests a rebind. executeBindings then hands that same view
 * model to the included binding and runs the included binding's own pending work. The dirty bits
 * are shared state guarded by the instance lock. Invalidation, pending checks and lifecycle owner
 * changes are all forwarded to the included binding, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import profile.NetworkStatusViewModel;

public final class NetworkStatusBinding2 extends ContainerBinding2 {

    /**
     * Records that the view at index 0 includes the layout named network_status_layout, bound at
     * binding index 1.
     */
    public static final IncludedLayouts sIncludes =
        new IncludedLayouts(3);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the included binding reported a change, 0x2 means a new view model, and 0x4
     * means everything was invalidated.
     */
    public long dirtyFlags;

    static {
        sIncludes
            .setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{2131558843});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362412, 2);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 23, the view model, is accepted here. Any other id returns false so the caller
        // knows it was not set.
        if (23 == variableId) {
            setViewModel((NetworkStatusViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setViewModel(NetworkStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the same
            // field.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NetworkStatusViewModel viewModel = this.viewModel;

        // Mask 6 is 0x2 | 0x4, so the included binding receives the view model after setViewModel
        // or invalidateAll. It does not receive it when only bit 0x1 is set.
        if ((dirtyFlags & 6L) != 0L) {
            includedLayout.setViewModel(viewModel);
        }
        // This runs on every pass, so pending work inside the included binding is flushed even
        // when no bit of this binding applied.
        executeBindingsOn(includedLayout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
            // The bits are assigned rather than OR-ed, which drops earlier bits. That is harmless
            // because 0x4 alone satisfies the mask in executeBindings.
            dirtyFlags = 4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the included binding, is the only observed slot. A field id of 0 marks bit 0x1,
        // and any other field id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ItemTitleBinding included = (ItemTitleBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the observers in the included layout follow the same lifecycle as this
        // binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    public NetworkStatusBinding2(Object bindingComponent, View root, ConstraintLayout containerLayout,
            FrameLayout fragmentContainer, ItemTitleBinding includedLayout) {
        super(bindingComponent, root, containerLayout, fragmentContainer, includedLayout);
    }
}
