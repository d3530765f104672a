/*
 * Passes a security view model down to an included network status binding and keeps that child in
 * step with this one. setViewModel and invalidateAll() mark bits under the lock and request a
 * rebind. executeBindings() hands the model to the child when a new model or a full refresh is
 * pending, then always flushes the child's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.guess.SecurityManagementViewModel;

/**
 * Wraps network_status_layout and forwards the view model to it. Bit 0x1 comes from onFieldChange() index 0,
 * 0x2 from setViewModel and 0x4 from invalidateAll().
 */
public final class NetworkStatusBinding4 extends FrameBinding {
    public static final Za.R4 includes = new Za.R4(3);
    public static final SparseIntArray viewIds;
    /**
     * There is no initializer, so this starts at 0 and nothing is pending until setViewModel or
     * invalidateAll() sets a bit.
     */
    public long dirtyFlags;

    static {
        includes.setIncludes(0,
                new String[] {"network_status_layout"},
                new int[] {1},
                new int[] {com.zalmevex.africa.selfcare.R.layout.network_status_layout});
        viewIds = new SparseIntArray();
        NetworkStatusBinding4.viewIds.put(com.zalmevex.africa.selfcare.R.id.framelayout, 2);
    }

    public NetworkStatusBinding4(final Object bindingComponent, final View view, final LinearLayoutCompat linearLayoutCompat, final FrameLayout frameLayout, final NetworkStatusBinding networkStatusBinding) {
        super(bindingComponent, view, linearLayoutCompat, frameLayout, networkStatusBinding);
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner as this
        // one.
        this.networkStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (23 != n) {
            return false;
        }
        this.setViewModel((SecurityManagementViewModel)o);
        return true;
    }

    @Override
    public final void setViewModel(final SecurityManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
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
        final SecurityManagementViewModel viewModel = this.viewModel;
        // Mask 0x6 covers a new model or a full refresh. Bit 0x1 alone does not re-push the model.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.networkStatus.setViewModel(viewModel);
        }
        // This runs on every pass, so changes pending only in the child are applied as well.
        executeBindingsOn(this.networkStatus);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts too, so any caller that checks this binding also sees
        // the child's state.
        return this.networkStatus.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.networkStatus.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
