/*
 * Binds a toolbar layout with two id-mapped children and no bindable variables. invalidateAll()
 * sets a dirty flag and requests a rebind, hasPendingBindings() reports that flag, and
 * executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zalmevex.africa.selfcare.R;

public final class ToolbarLayoutBinding4 extends ToolbarBinding3 {
    /**
     * Maps the toolbar title and image view ids to indexes 1 and 2 in the mapped view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarTitle, 1);
        sViewsWithIds.put(R.id.toolbarImage, 2);
    }

    public long dirtyFlags;

    public ToolbarLayoutBinding4(Object bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, including unknown ones, although nothing is stored.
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
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
