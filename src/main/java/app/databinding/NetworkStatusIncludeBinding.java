/*
 * Binds a layout that includes a network status layout and forwards a MerchantPaycodeViewModel to
 * that included binding. Pending checks, full invalidation, execution and the lifecycle owner are
 * all passed on to includedStatus, which keeps the outer and inner bindings in step. Bit 1 means
 * the included binding reported a change, bit 2 means a view model was set, and bit 4 means a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources3.MerchantPaycodeViewModel;
import com.zalmevex.africa.selfcare.R;

public final class NetworkStatusIncludeBinding extends BaseLayoutBinding {

    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // The included layout sits at index 2 inside view 0, while the contentFrame and statusView
        // ids map to indexes 1 and 3.
        INCLUDES.setIncludes(0, new String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.contentFrame, 1);
        VIEWS_WITH_IDS.put(R.id.statusView, 3);
    }

    public NetworkStatusIncludeBinding(Object bindingComponent, View root, LinearLayoutCompat rootLayout, FrameLayout contentFrame, ItemTitleBinding networkStatus, View statusView) {
        super(bindingComponent, root, rootLayout, contentFrame, networkStatus, statusView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Pending work in the included binding counts too, so the parent does not report clean
        // while the child still has changes.
        if (includedStatus.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included binding, and returning true makes the library schedule a
                // rebind.
                return onChangeIncludedStatus((ItemTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedStatus(ItemTitleBinding statusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is not in mask 6, so a change from the child alone skips setViewModel()
                // but still reaches executeBindingsOn().
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (23 == variableId) {
            setViewModel((MerchantPaycodeViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setViewModel(MerchantPaycodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MerchantPaycodeViewModel viewModel = this.viewModel;
        // Mask 6 means the view model changed or a full rebind was requested. A null view model is
        // passed down as null.
        if ((dirty & 6L) != 0L) {
            includedStatus.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, not only when the view model changed.
        executeBindingsOn(includedStatus);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedStatus.setLifecycleOwner(owner);
    }
}
