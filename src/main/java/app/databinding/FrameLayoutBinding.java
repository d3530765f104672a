/*
 * A data binding for a layout that is a single frame layout, with no stored variable and no bound
 * expressions. Its only state is a dirty-flag word that invalidateAll() sets and executeBindings()
 * clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FrameLayoutBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(Object obj, View view, FrameLayout frameLayout) {
        // No observable-field slots are reserved. The frame layout is kept as passed.
        super(0, view, obj);
        this.frameLayout = frameLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only bit 1 is ever set, and only here. executeBindings() has no views to update and just clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, so any call returns true even though no value is
        // stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
