/*
 * Binds a PaymentViewModel3 to a toolbar layout whose only bound part is an included status
 * layout. setViewModel() sets bit 0x1 and asks for a rebind. When 0x1 or the full-rebind bit 0x2
 * is set, executeBindings() passes the model to the include. It then always lets the include run
 * its own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.payment2.PaymentViewModel3;

import com.zalmevex.africa.selfcare.R;

/**
 * Dirty bits: 0x1 view model, 0x2 full rebind. onFieldChange() always returns false, so no field is observed
 * here.
 */
public final class NetworkToolbarBinding extends BaseToolbarBinding {
    /**
     * Four slots: the root at 0, the include at 1, and the views found by id at 2 and 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ItemTitleBinding networkStatusLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{R.layout.network_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
    }

    public NetworkToolbarBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, sIncludes, sViewsWithIds));
    }

    private NetworkToolbarBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[3], (LinearLayout) bindings[0], (Toolbar) bindings[2]);
        this.networkStatusLayout = (ItemTitleBinding) bindings[1];
        // executeBindings(), invalidateAll() and hasPendingBindings() call the include with no
        // null check, so it needs to be in the layout.
        if (this.networkStatusLayout != null) {
            this.networkStatusLayout.containingBinding = this;
        }
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (23 == variableId) {
            setViewModel((PaymentViewModel3) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The model is stored before 0x1 is set under the lock, so the next pass reads the new value.
     */
    @Override
    public final void setViewModel(PaymentViewModel3 paymentViewModel3) {
        this.viewModel = paymentViewModel3;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Example: after setViewModel(), flags is 0x1, and 0x1 & 3 is nonzero, so the include gets the
     * model. A pass with flags 0 skips the setter but still runs the include's own bindings.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentViewModel3 paymentViewModel3 = this.viewModel;
        if ((flags & 3L) != 0L) {
            this.networkStatusLayout.setViewModel(paymentViewModel3);
        }
        executeBindingsOn(this.networkStatusLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.networkStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 0x2 drops a pending 0x1. 0x2 alone still passes mask 3, so the current model is
     * pushed anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.networkStatusLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Nothing is registered as an observable here, so every change report is refused.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatusLayout.setLifecycleOwner(lifecycleOwner);
    }
}
