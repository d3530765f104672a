/*
 * Binding with no expressions over a layout of three id-mapped views that only tracks whether a
 * rebind is pending. invalidateAll() sets bit 1 and requests a rebind, and executeBindings() only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class TabsSectionBinding extends BaseBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362784, 1);
        viewIdToIndex.put(2131362786, 2);
        viewIdToIndex.put(2131362802, 3);
    }

    public long dirtyFlags;

    public TabsSectionBinding(int localFieldCount, View rootView, Object component) {
        super(localFieldCount, rootView, component);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id is reported as handled and the value is discarded, so setting any
        // variable succeeds without effect.
        return true;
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
