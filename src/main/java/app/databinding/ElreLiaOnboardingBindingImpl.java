package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;

/**
 * Binding of wallet_upgrade_onboarding (ElreLiaOnboardingFragment). The layout has no binding
 * expressions: the screen sets its views itself through the ids the base class looks up, so the
 * typed views of the base are absent and a pass binds nothing.
 */
public final class ElreLiaOnboardingBindingImpl extends ElreLiaOnboardingBinding {

    public ElreLiaOnboardingBindingImpl(View root) {
        super(null, root, null, null, null, null, null, null, null, null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(ElreLiaOnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 23) return false;
        setViewModel((ElreLiaOnboardingViewModel) variable);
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
