/*
 * Concrete binding for NetworkStatusContainerBinding2: mapBindings fills a three-slot array
 * (container, included status binding, content frame), which the constructor casts into the
 * parent's fields before linking the include and scheduling a full bind. Three dirty bits drive
 * rebinds: bit 1 comes from a change reported for the include, bit 2 from setViewModel and bit 4
 * from invalidateAll. executeBindings passes the HomeViewModel to the include only for bits 2 or
 * 4, and flushes the include on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.resources4.HomeViewModel;
import com.zalmevex.africa.selfcare.R;

public final class NetworkStatusContainerBindingImpl extends NetworkStatusContainerBinding2 {
    public static final IncludedLayouts includeBinding;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(3);
        includeBinding = includes;
        // The include sits inside slot 0, the container, and its binding lands in slot 1.
        includes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{2131558843});
        SparseIntArray viewIds = new SparseIntArray();
        viewIdsByKey = viewIds;
        viewIds.put(R.id.content, 2);
    }

    public NetworkStatusContainerBindingImpl(View root) {
        this(root, mapBindings(root, 3, includeBinding, viewIdsByKey));
    }

    private NetworkStatusContainerBindingImpl(View root, Object[] bindings) {
        // Delegates to the public constructor with a null binding component; slots 0, 2 and 1
        // become container, frameLayout and networkStatusBinding.
        this(null, root, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[2], (ItemTitleBinding) bindings[1]);
        // The include's rebind requests go through this binding.
        this.networkStatusBinding.containingBinding = this;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NetworkStatusContainerBindingImpl(Object bindingComponent, View root, LinearLayoutCompat layout, FrameLayout frame, ItemTitleBinding binding) {
        super(bindingComponent, root, layout, frame, binding);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((HomeViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls under mask 6 in executeBindings, so the include receives the new model
            // on the next pass.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        // Mask 6 is bits 2 and 4; bit 1 alone, set by onFieldChange, skips this call but still
        // reaches the flush below.
        if ((flags & 6) != 0) {
            this.networkStatusBinding.setViewModel(viewModel);
        }
        executeBindingsOn(this.networkStatusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.networkStatusBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them; bit 4 alone still satisfies
            // mask 6.
            this.dirtyFlags = 4;
        }
        this.networkStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include's binding, with field id 0 counts; any other combination
        // returns false and leaves the flags untouched.
        if (localFieldId != 0) {
            return false;
        } else {
            ItemTitleBinding statusBinding = (ItemTitleBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatusBinding.setLifecycleOwner(lifecycleOwner);
    }
}
