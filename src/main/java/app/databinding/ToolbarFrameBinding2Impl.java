/*
 * Maps the hamburger_toolbar views and keeps the included network-status binding in step with this
 * one. The root LinearLayout is slot 0 and the include is slot 1. The toolbar and frame, found by
 * view id, are slots 2 and 3. This binding's own pass only clears its flags and then runs the
 * include's pending bindings. invalidateAll and hasPendingBindings both reach into the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.actionbutton.ActionButtonScreen;
import com.zalmevex.africa.selfcare.R;

/**
 * Completes ToolbarFrameBinding2 for hamburger_toolbar, the "more" menu's listing screen
 * (GenericHamburgerActivity): its toolbar, the network status row and the frame that the listing
 * fragment goes into. The view model drives no view of the layout.
 */
public final class ToolbarFrameBinding2Impl extends ToolbarFrameBinding2 {

    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    /**
     * Lists views found by id rather than by binding tag: the toolbar goes to slot 2 and the frame
     * to slot 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        INCLUDES.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{R.layout.network_status_layout});
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.frameLayout, 3);
    }

    private long mDirtyFlags = -1L;

    public ToolbarFrameBinding2Impl(View root) {
        this(root, mapBindings(root, 4, INCLUDES, viewIdMap));
    }

    private ToolbarFrameBinding2Impl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[3], (ItemTitleBinding) bindings[1], (Toolbar) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Linking the include back to this binding lets the include's rebind requests go through
        // this binding.
        if (progressBinding != null) {
            progressBinding.containingBinding = this;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ActionButtonScreen viewModel) {
        // The model is only stored: no flag is set and no rebind is requested, since no view of
        // the layout reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((ActionButtonScreen) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(progressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Also pending when the included status row has unbound changes of its own.
        return progressBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
