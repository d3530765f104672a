/*
 * Binds a button layout with three id-mapped children and no bindable variables, so its dirty flag
 * only records that a rebind was asked for. invalidateAll() sets the flag and requests a rebind,
 * hasPendingBindings() reports it, and executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public final class ButtonLayoutBinding extends ButtonBinding {
    /**
     * Maps each of the three child view ids to an index, 1 to 3, in the mapped view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bXGroup, 1);
        sViewsWithIds.put(R.id.bXRadio, 2);
        sViewsWithIds.put(R.id.bXTxt, 3);
    }

    /**
     * Starts at 0 because the constructor never calls invalidateAll(), so hasPendingBindings() is
     * false until something invalidates this binding.
     */
    public long dirtyFlags;

    public ButtonLayoutBinding(Object bindingComponent, View root, TypefacedButton button) {
        super(bindingComponent, root, button);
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
