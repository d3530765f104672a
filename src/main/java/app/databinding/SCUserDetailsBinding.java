/*
 * Abstract binding for a user details form. It holds five WellaNorInputLayout fields, a country
 * spinner, a title, a submit button, and a toolbar that is itself a nested
 * BvnNinValidationBinding2. A subclass passes every view to the constructor, which only stores
 * them, and implements setViewModel for an SCUserDetailsViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class SCUserDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final WellaNorInputLayout firstNameLayout;
    public final WellaNorInputLayout lastNameLayout;
    public final WellaNorInputLayout emailLayout;
    /**
     * A binding, not a view: the toolbar's own views and bindings are reached through this object.
     */
    public final BvnNinValidationBinding2 toolbar;
    public final WellaNorInputLayout phoneLayout;
    public final WellaNorInputLayout addressLayout;
    public final TypefacedButton submitButton;
    public final TypefacedTextView titleText;
    public final AppCompatSpinner countrySpinner;
    public SCUserDetailsViewModel viewModel;

    /**
     * Six parameters share the type WellaNorInputLayout, so swapped arguments still compile and
     * put a layout in the wrong field. Keep the order matching the assignments.
     */
    public SCUserDetailsBinding(Object obj, View view,
                                WellaNorInputLayout firstNameLayout,
                                WellaNorInputLayout lastNameLayout,
                                WellaNorInputLayout emailLayout,
                                BvnNinValidationBinding2 toolbar,
                                WellaNorInputLayout phoneLayout,
                                WellaNorInputLayout addressLayout,
                                TypefacedButton submitButton,
                                TypefacedTextView titleText,
                                AppCompatSpinner countrySpinner) {
        // Reserves 7 observable slots for the subclass's registrations. obj goes to the base class
        // as its binding component.
        super(7, view, obj);
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.toolbar = toolbar;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.countrySpinner = countrySpinner;
    }

    /**
     * Implemented by the subclass; this class never assigns viewModel itself.
     */
    public abstract void setViewModel(SCUserDetailsViewModel obj);
}
