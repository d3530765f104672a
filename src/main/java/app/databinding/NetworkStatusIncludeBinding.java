package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources3.MerchantPaycodeViewModel;
import com.zalmevex.africa.selfcare.R;

/**
 * Dirty bits: 1 included status changed, 2 view model, 4 full rebind.
 */
public final class NetworkStatusIncludeBinding extends BaseLayoutBinding {

    public static final Za.R4 INCLUDES = new Za.R4(4);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // Slot 0 includes "network_status_layout" at view index 2.
        INCLUDES.M(0, new String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Indices 1 and 3 are taken here because index 2 holds the include.
        VIEWS_WITH_IDS.put(R.id.contentFrame, 1);
        VIEWS_WITH_IDS.put(R.id.statusView, 3);
    }

    public NetworkStatusIncludeBinding(Object bindingComponent, View root, LinearLayoutCompat rootLayout, FrameLayout contentFrame, NetworkStatusBinding networkStatus, View statusView) {
        super(bindingComponent, root, rootLayout, contentFrame, networkStatus, statusView);
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (includedStatus.n()) return true;
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        includedStatus.o();
        v();
    }

    @Override
    public final boolean t(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedStatus((NetworkStatusBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedStatus(NetworkStatusBinding statusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean A(int variableId, Object value) {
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
        g(23);
        v();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MerchantPaycodeViewModel viewModel = this.viewModel;
        // 6 = view model (2) + full (4). Either one pushes the view model into the include.
        if ((dirty & 6L) != 0L) {
            includedStatus.setViewModel(viewModel);
        }
        // This runs on every pass, whichever bits were set.
        includedStatus.i();
    }

    @Override
    public final void y(androidx.lifecycle.w_2 owner) {
        super.y(owner);
        includedStatus.y(owner);
    }
}
