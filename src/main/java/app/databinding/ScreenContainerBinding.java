/*
 * Hosts a screen in a FrameLayout with a toolbar and an included network status layout, and passes
 * the home view model down to that include. setViewModel sets bit 0x1 and invalidateAll() sets
 * 0x2. Either bit makes executeBindings() hand the model to the include, which is flushed on every
 * pass. The include is also given the lifecycle owner, invalidated with this binding and checked
 * in hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources4.HomeViewModel;

public final class ScreenContainerBinding extends ToolbarBinding {
    /**
     * There are eight slots. Slot 1, the ConstraintLayout, includes network_status_layout at index
     * 2. The ids below fill slots 3–7, and of those the constructor reads only slot 3, as the
     * toolbar.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final ItemTitleBinding networkStatus;

    static {
        includes.setIncludes(1,
                new String[] {"network_status_layout"},
                new int[] {2},
                new int[] {com.zalmevex.africa.selfcare.R.layout.network_status_layout});
        viewIds = new SparseIntArray();
        ScreenContainerBinding.viewIds.put(2131363217, 3);
        ScreenContainerBinding.viewIds.put(2131363211, 4);
        ScreenContainerBinding.viewIds.put(2131362585, 5);
        ScreenContainerBinding.viewIds.put(2131362401, 6);
        ScreenContainerBinding.viewIds.put(2131362106, 7);
    }

    public ScreenContainerBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 8, ScreenContainerBinding.includes, ScreenContainerBinding.viewIds));
    }

    private ScreenContainerBinding(final View view, Object[] array) {
        // Slot 0 is the root FrameLayout, and slot 1 is the ConstraintLayout passed to the
        // superclass.
        super(null, view, (ConstraintLayout)array[1], (Toolbar)array[3]);
        final FrameLayout frameLayout = (FrameLayout)array[0];
        frameLayout.setTag((Object) null);
        this.networkStatus = (ItemTitleBinding) array[2];
        // Linking the include back lets its rebind requests reach this binding, which flushes it
        // in executeBindings().
        if (this.networkStatus != null) {
            this.networkStatus.containingBinding = this;
        }
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (23 != n) {
            return false;
        }
        this.setViewModel((HomeViewModel)o);
        return true;
    }

    @Override
    public final void setViewModel(final HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HomeViewModel viewModel = this.viewModel;
        // Mask 0x3 covers a new model or a full refresh. With no model set, the include receives
        // null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.networkStatus.setViewModel(viewModel);
        }
        executeBindingsOn(this.networkStatus);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.networkStatus.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 0x2, which is in the only mask executeBindings()
            // tests, so a full refresh still re-pushes the model.
            this.dirtyFlags = 2L;
        }
        this.networkStatus.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed; only setViewModel and invalidateAll() mark this binding dirty.
        return false;
    }
}
