/*
 * Abstract base binding that holds a TypefacedButton named submitButton and an
 * SCCashWithdrawalViaPaycodeViewModel; concrete subclasses store and apply the model through
 * setViewModel().
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaPaycodeViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class CashWithdrawalPaycodeBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedButton submitButton;
    public SCCashWithdrawalViaPaycodeViewModel viewModel;
    
    public CashWithdrawalPaycodeBinding(Object _bindingComponent, View _root, TypefacedButton submitButton) {
        super(2, _root, _bindingComponent);
        this.submitButton = submitButton;
    }
    
    public abstract void setViewModel(SCCashWithdrawalViaPaycodeViewModel viewModel);
}
