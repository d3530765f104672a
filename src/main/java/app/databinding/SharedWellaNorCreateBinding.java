/*
 * Concrete binding for a layout that includes a network-status layout as refreshBar, a
 * NetworkStatusBinding. It keeps the include in step with itself: invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each forwarded to refreshBar. setViewModel raises
 * bit 0x2, and the next executeBindings hands the view model on to the include. Every
 * executeBindings pass also runs the include's own pending bindings, whichever bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM;

public final class SharedWellaNorCreateBinding extends SharedWellaNorCreateBaseBinding {

    public static final Za.R4 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new Za.R4(3);
        sIncludes.setIncludes(0
            , new String[] {"network_status_layout"}
            , new int[] {1}
            , new int[] {com.zalmevex.africa.selfcare.R.layout.network_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.connectWifi, 2);
    }

    /**
     * Takes the views ready-made and does not call invalidateAll. mDirtyFlags starts at 0, so the
     * first refresh waits for a setter or an explicit invalidateAll.
     */
    public SharedWellaNorCreateBinding(Object bindingComponent, View root, FrameLayout layout, NetworkStatusBinding refreshBar) {
        super(bindingComponent, root, layout, refreshBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own first pass runs inside executeBindingsOn.
        this.refreshBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include has work.
        if (refreshBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setViewModel((SharedWellaNorCreateVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshBar((NetworkStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshBar(NetworkStatusBinding refreshBar, int fieldId) {
        // Bit 0x1 is outside the 0x6 mask in executeBindings. An include change therefore only
        // triggers a pass that reruns the include; the view model is not handed over again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SharedWellaNorCreateVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedWellaNorCreateVM viewModel = mViewModel;
        // 0x6 = viewModel (0x2) | initial (0x4). The view model is handed to the include only
        // then, while executeBindingsOn(refreshBar) below runs on every pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.refreshBar.setViewModel(viewModel);
        }
        executeBindingsOn(refreshBar);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refreshBar.setLifecycleOwner(lifecycleOwner);
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): refreshBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
