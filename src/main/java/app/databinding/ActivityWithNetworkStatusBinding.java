/*
 * Binds a layout with an included header binding to a SettingsViewModel and passes that model on
 * to the header. setViewModel() and header change callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings() takes and clears the bits under the lock, pushes the model into
 * headerView when the model or full-rebind bit is set, then runs the header's own bindings.
 * Pending checks, invalidation and the lifecycle owner are also passed through to headerView, so
 * both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import app.settings.SettingsViewModel;

public final class ActivityWithNetworkStatusBinding extends ContainerLayoutBinding {

    /**
     * Records that the view at index 0 includes network_status_layout, whose binding takes slot 2
     * of the 4 slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 1 and 3 of the mapped views array; slot 2 belongs to the include.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: included header binding, bit 1: view model, bit 2: full rebind.
    public long dirtyFlags;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new java.lang.String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363209, 1);
        sViewsWithIds.put(2131362412, 3);
    }

    public ActivityWithNetworkStatusBinding(Object bindingComponent, View root, LinearLayoutCompat mainLayout, FrameLayout containerLayout, ItemTitleBinding headerLayout, View backButtonIcon) {
        super(bindingComponent, root, mainLayout, containerLayout, headerLayout, backButtonIcon);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock; if none are set, a change waiting only in the
        // header still counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return headerView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 2 alone (value 4), which falls inside the 0x6 mask of
            // executeBindings().
            dirtyFlags = 4;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int changeType) {
        // Only local field 0, the included header, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderView((ItemTitleBinding)observable, changeType);
        }
        return false;
    }

    private boolean onChangeHeaderView(ItemTitleBinding headerView, int mHeaderView) {
        // Only change type 0 sets bit 0; other types return false, so no rebind follows.
        if (mHeaderView == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 23 is left unset and returns false.
        if (23 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and clearing together under the lock keeps any bit set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingsViewModel model = this.viewModel;

        // Example: after invalidateAll() the flags are 4, and 4 & 6 = 4, so the header gets the
        // model; flags of 1, a header change alone, skip this step.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            this.headerView.setViewModel(model);
        }
        // Runs on every pass, whichever bits were set.
        executeBindingsOn(this.headerView);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }
}
