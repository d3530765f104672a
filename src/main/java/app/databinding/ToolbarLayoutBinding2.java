/*
 * Concrete binding for a toolbar layout that binds no data: it maps three views by index, clears
 * the container's tag and schedules one pass that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds no variables or observed fields, so the only flag is the first-pass bit set by invalidateAll().
 */
public final class ToolbarLayoutBinding2 extends ToolbarLayoutBinding {
    public long dirtyFlags;
    /**
     * Two layout ids go to slots 1 and 2 of the three-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363217, 1);
        VIEW_IDS.put(2131362412, 2);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports true for any variable id although nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views depend on data, so a pass only clears the flag to end pending work.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ToolbarLayoutBinding2(Object _bindingComponent, View root, FrameLayout frameLayout,
                          ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(_bindingComponent, root, frameLayout, constraintLayout, toolbar);
    }

    /** Index 0 is the root ConstraintLayout, 1 the toolbar and 2 the frame, by VIEW_IDS. */
    public ToolbarLayoutBinding2(View root) {
        this(root, mapBindings(root, 3, null, VIEW_IDS));
    }

    private ToolbarLayoutBinding2(View root, Object[] bindings) {
        this(null, root, (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
