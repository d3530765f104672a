/*
 * Completes the security-question host binding by wiring its root, its content frame and the
 * included network status row. Beyond a single full-rebind bit, the binding keeps no dirty state
 * of its own. executeBindings clears that bit and binds the include through executeBindingsOn, and
 * pending checks and invalidation are passed on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.guess.SecurityManagementViewModel;
import com.zalmevex.africa.selfcare.R;

/**
 * Completes FrameBinding for frame, the security-question screens' host (ChangeSecurityQuestionActivity,
 * SetSecurityQuestionActivity): the network status row and the frame that the question fragment goes
 * into. The view model drives no view of the layout.
 */
public final class FrameBindingImpl extends FrameBinding {

    public static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Index 0, the root, includes network_status_layout, whose binding goes into slot 1 of the
        // three-slot array.
        INCLUDES.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{R.layout.network_status_layout});
        // content_frame has no binding expression, so it is found by id and placed in slot 2.
        viewIdMap.put(R.id.content_frame, 2);
    }

    private long mDirtyFlags = -1L;

    public FrameBindingImpl(View root) {
        this(root, mapBindings(root, 3, INCLUDES, viewIdMap));
    }

    private FrameBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[2], (ItemTitleBinding) bindings[1]);
        rootLayout.setTag(null);
        // Marks this binding as the container of the included binding.
        if (titleItem != null) {
            titleItem.containingBinding = this;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SecurityManagementViewModel viewModel) {
        // Stores the model without setting a bit or requesting a rebind, since no view reads it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((SecurityManagementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(titleItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the include counts as pending here, because this binding runs it.
        return titleItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the include too makes a full rebind here also redraw the network status
        // row.
        titleItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
