/*
 * A concrete binding with no variables and no bound expressions. It keeps only a dirty flag so the
 * base class can ask whether a rebind is pending, and its executeBindings just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.zalmevex.africa.selfcare.R;

public final class IdMapBinding extends BaseBinding {

    /**
     * Maps three view ids to indices 1 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.categoryIcon, 1);
        viewIdMap.put(R.id.title_category, 2);
        viewIdMap.put(R.id.description_category, 3);
    }

    public IdMapBinding( int localFieldCount, View root, Object _bindingComponent) {
        super( localFieldCount, root, _bindingComponent);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
