/*
 * Holds final references to six views of a cash-withdrawal screen, along with a public slot for
 * its list view model. It does no binding itself: setViewModel is abstract, so a concrete subclass
 * must supply how a view model reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class CashWithdrawalListBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TypefacedButton submitButton;
    public final TypefacedEditText amountInput;
    public final TypefacedTextView headerText;

    public SCCashWithdrawalListViewModel viewModel;

    /**
     * The views arrive in header, button, container, amount field, icon, list order. That differs
     * from the order the fields are declared in, so callers must follow this parameter order.
     */
    public CashWithdrawalListBinding(
            Object bindingComponent,
            View root,
            TypefacedTextView headerText,
            TypefacedButton submitButton,
            ConstraintLayout container,
            TypefacedEditText amountInput,
            ImageView iconView,
            RecyclerView recyclerView
    ) {
        super(16, root, bindingComponent);
        this.headerText = headerText;
        this.submitButton = submitButton;
        this.container = container;
        this.amountInput = amountInput;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SCCashWithdrawalListViewModel viewModel);
}
