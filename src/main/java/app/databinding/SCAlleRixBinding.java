/*
 * Declares the abstract data binding for a form of three WellaNorInputLayout fields, an included
 * BvnNinValidationBinding2 and a button, tied to an SCAlleRixViewModel that a concrete subclass
 * sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class SCAlleRixBinding extends ViewDataBinding {
    public final WellaNorInputLayout inputLayout1;
    public final BvnNinValidationBinding2 includedBinding;
    public final WellaNorInputLayout inputLayout2;
    public final TypefacedButton button;
    public final WellaNorInputLayout inputLayout3;
    public SCAlleRixViewModel viewModel;

    /**
     * The included binding is stored as given, between the first and second input layouts; this
     * constructor does not set its containingBinding.
     */
    public SCAlleRixBinding(Object localObject, View localView, WellaNorInputLayout inputLayout1Param, BvnNinValidationBinding2 includedBindingParam, WellaNorInputLayout inputLayout2Param, TypefacedButton buttonParam, WellaNorInputLayout inputLayout3Param) {
        super(3, localView, localObject);
        this.inputLayout1 = inputLayout1Param;
        this.includedBinding = includedBindingParam;
        this.inputLayout2 = inputLayout2Param;
        this.button = buttonParam;
        this.inputLayout3 = inputLayout3Param;
    }

    public abstract void setViewModel(SCAlleRixViewModel sCAlleRixViewModel);
}
