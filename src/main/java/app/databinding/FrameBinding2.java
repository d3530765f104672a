/*
 * Data binding for a layout whose only view is a FrameLayout root, with no variables and no
 * observables, so every binding pass just clears the pending bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Starts at 0 because the constructor never calls invalidateAll(), so n reports nothing pending until o
     * sets 1.
     */
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public FrameBinding2(Object obj, View view, FrameLayout frameLayout) {
        super(0, view, obj);
        this.rootLayout = frameLayout;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, so any variable is accepted and has
        // no effect.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: super(0, ...) reserves no observable slots, so no field changes arrive
        // here.
        return false;
    }
}
