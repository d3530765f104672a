/*
 * Holds the payment host's views and its PaymentViewModel3 but binds no data to them. The id map
 * tells mapBindings to put the toolbar in slot 1 and the container in slot 2, with the root in
 * slot 0. A pass only clears the dirty flag that invalidateAll raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.payment2.PaymentViewModel3;
import com.zalmevex.africa.selfcare.R;

/**
 * Completes BaseToolbarBinding for activity_payment2, the payment host: its toolbar and the
 * container that the payment screens go into. The view model drives no view of the layout.
 */
public final class BaseToolbarBindingImpl extends BaseToolbarBinding {

    /**
     * Maps view ids to binding slots, so mapBindings still places these two views in the array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.container, 2);
    }

    private long mDirtyFlags = -1L;

    public BaseToolbarBindingImpl(View root) {
        this(root, mapBindings(root, 3, null, viewIdMap));
    }

    private BaseToolbarBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[2], (LinearLayout) bindings[0], (Toolbar) bindings[1]);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PaymentViewModel3 viewModel) {
        // Sets no dirty bit and requests no rebind, because no expression reads the view model;
        // storing it is all that is needed.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((PaymentViewModel3) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
