/*
 * Abstract base that holds the submit button, amount input and recycler view references for a
 * cash-withdrawal-via-agent layout, plus its SCCashWithdrawalViaAgentViewModel. Subclasses provide
 * setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

public abstract class CashWithdrawalViaAgentBinding extends ViewDataBinding
{

    // views
    public final TypefacedButton submitButton;
    public final TypefacedEditText amountInput;
    public final RecyclerView recyclerView;



    // variables
    public SCCashWithdrawalViaAgentViewModel viewModel;


	
    public CashWithdrawalViaAgentBinding(Object _bindingComponent, View _root, TypefacedButton submitButton, TypefacedEditText amountInput, RecyclerView recyclerView) {
        // Passes 14 as the number of local observable field slots that subclasses can register.
        super(14,_root, _bindingComponent);
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.recyclerView = recyclerView;
    }

	

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel (SCCashWithdrawalViaAgentViewModel viewModel) ;

}
