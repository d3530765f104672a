package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

/**
 * Holds the address form views. Every field is an WellaNorInputLayout except stateLayout, a nested
 * binding, and saveButton. The view model is set through setViewModel in a concrete subclass.
 */
public

abstract class SCAddressDetailsBinding extends ViewDataBinding {

    // variables
    public SCAddressDetailsViewModel viewModel;
    // views
    public final WellaNorInputLayout nameLayout;
    public final BvnNinValidationBinding2 stateLayout;
    public final WellaNorInputLayout cityLayout;
    public final WellaNorInputLayout pincodeLayout;
    public final WellaNorInputLayout addressLayout;
    public final TypefacedButton saveButton;
    public final WellaNorInputLayout landmarkLayout;
    public final WellaNorInputLayout phoneLayout;

    /**
     * Views are assigned in parameter order only. Swapping two WellaNorInputLayout arguments would
     * compile and put views on the wrong fields.
     */
    public SCAddressDetailsBinding(Object _bindingComponent, View root, WellaNorInputLayout nameLayout,
        BvnNinValidationBinding2 stateLayout, WellaNorInputLayout cityLayout, WellaNorInputLayout pincodeLayout,
        WellaNorInputLayout addressLayout, TypefacedButton saveButton, WellaNorInputLayout landmarkLayout,
        WellaNorInputLayout phoneLayout) {
        super(3, root, _bindingComponent);
        this.nameLayout = nameLayout;
        this.stateLayout = stateLayout;
        this.cityLayout = cityLayout;
        this.pincodeLayout = pincodeLayout;
        this.addressLayout = addressLayout;
        this.saveButton = saveButton;
        this.landmarkLayout = landmarkLayout;
        this.phoneLayout = phoneLayout;
    }

    public abstract void setViewModel(SCAddressDetailsViewModel viewModel);

}
