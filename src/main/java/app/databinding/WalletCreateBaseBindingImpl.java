package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM;

/**
 * Binding of the wallet-creation screen (layout wallet_create_base): the container that its steps
 * are placed in. The layout binds nothing of the view model; the refresh bar is not part of it.
 */
public final class WalletCreateBaseBindingImpl extends WalletCreateBaseBinding {

    public WalletCreateBaseBindingImpl(View root) {
        super(null, root, (FrameLayout) root.findViewById(R.id.navigation_host), null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(SharedWellaNorCreateVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 23) {
            return false;
        }
        setViewModel((SharedWellaNorCreateVM) value);
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
