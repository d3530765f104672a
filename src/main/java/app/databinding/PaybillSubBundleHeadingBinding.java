/*
 * Shows a heading. setVariable keeps the value for id 11 and requests a rebind, and
 * executeBindings hands it to setTextWithRequiredMark without a mandatory flag. One dirty flag
 * tracks pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.adapters.BindingAdapters;

/**
 * item_paybill_subbundle_heading: the heading above a plan's sub-bundles, whose row
 * (ItemBindingMapper 19) is a string resource id bound as variable 11.
 */
public final class PaybillSubBundleHeadingBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public Object title;
    private boolean dirty = true;

    public PaybillSubBundleHeadingBinding(View root) {
        super(0, root, null);
        this.titleView = (TextView) root;
        // There is no invalidateAll here; dirty already starts true, so the first pending check
        // still reports work.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        this.title = variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // The null third argument is the mandatory flag.
        BindingAdapters.setTextWithRequiredMark(titleView, title, null);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always returns false.
        return false;
    }
}
