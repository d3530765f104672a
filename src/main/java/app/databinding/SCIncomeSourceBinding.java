/*
 * Holds the views of an income source form: a header binding, two input layouts, a continue button
 * and a progress bar, plus a public view model field. The constructor only stores these
 * references, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class SCIncomeSourceBinding extends androidx.databinding.ViewDataBinding {
    public SCIncomeSourceViewModel viewModel;
    public final BvnNinValidationBinding2 headerLayout;
    public final WellaNorInputLayout amountInput;
    public final TypefacedButton continueButton;
    public final WellaNorInputLayout inputLayout;
    public final RefreshErrorProgressBar progressBar;
    
    public SCIncomeSourceBinding(final Object bindingComponent, final View view, final BvnNinValidationBinding2 headerLayout, final WellaNorInputLayout amountInput, final TypefacedButton continueButton, final WellaNorInputLayout inputLayout, final RefreshErrorProgressBar progressBar) {
        // The view references are final and fixed here; only the view model field can change
        // later.
        super(6, view, bindingComponent);
        this.headerLayout = headerLayout;
        this.amountInput = amountInput;
        this.continueButton = continueButton;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
    }
    
    public abstract void setViewModel(final SCIncomeSourceViewModel p0);
}
