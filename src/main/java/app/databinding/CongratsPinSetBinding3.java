/*
 * Binding with no bound expressions: it accepts one view model variable, keeps no reference to it,
 * and touches no views when executed. Its dirty flags only record whether a rebind is pending:
 * invalidateAll() sets them and executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel;

public final class CongratsPinSetBinding3 extends BaseBinding {

    public CongratsPinSetBinding3(int localFieldCount, View rootView, Object component) {
        super(localFieldCount, rootView, component);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // Only variable id 24 is claimed, and any other id returns false. A non-null object of
        // another type throws ClassCastException at the cast.
        if (24 == variableId) {
            // the view model is accepted but not bound to any view
            CongratsPinSetViewModel viewModel = (CongratsPinSetViewModel) object;
            handled = true;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class sets; any nonzero value keeps hasPendingBindings() true
            // until executeBindings() clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps three layout view ids to indexes 1 to 3 of the mapped-view array.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.guideVertical, 1);
        viewIdToIndex.put(R.id.guideHorizontal, 2);
        viewIdToIndex.put(R.id.viewBg, 3);
    }
}
