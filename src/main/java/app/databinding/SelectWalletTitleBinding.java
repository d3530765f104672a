/*
 * Binds a section-header row of the bank list: the row's root TextView shows whatever is bound as
 * variable 21, passed to BindingAdapters.setTextWithRequiredMark with a null third argument.
 * Setting the variable stores it and requests a rebind, and executeBindings then writes it to the
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.adapters.BindingAdapters;

/**
 * item_select_wallet_title: a section header of the bank list, whose rows (WalletListViewModel's
 * headers, ItemBindingMapper 9) are string resource ids bound as variable 21.
 */
public final class SelectWalletTitleBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This is the root view itself. The constructor casts root to TextView, so the layout's root
     * must be a TextView or construction throws.
     */
    public final TextView titleView;
    public Object title;

    public SelectWalletTitleBinding(View root) {
        super(0, root, null);
        this.titleView = (TextView) root;
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 21) {
            return false;
        }
        this.title = variable;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Runs on every pass, whatever changed, since this binding keeps no dirty flags to filter
        // by.
        BindingAdapters.setTextWithRequiredMark(titleView, title, null);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
