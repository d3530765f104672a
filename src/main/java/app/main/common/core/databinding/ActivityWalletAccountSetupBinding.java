/*
 * Binds the wallet setup layout's toolbar and fragment frame by view id. The layout has no
 * variables, so each binding hook does nothing, reports no pending bindings and accepts no
 * variable.
 */
package app.main.common.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.R;

/**
 * Binding of activity_wallet_account_setup: a toolbar over the frame that holds the
 * security-question fragments. The layout binds no variables.
 */
public class ActivityWalletAccountSetupBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final Toolbar toolbar;

    public ActivityWalletAccountSetupBinding(View root) {
        super(0, root, null);
        this.frameContainer = root.findViewById(R.id.frame_container);
        this.toolbar = root.findViewById(R.id.toolbar);
        // Tags the root so that DataBindingUtil can find this binding from the view.
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, which tells the caller that this layout has no such
        // variable.
        return false;
    }
}
