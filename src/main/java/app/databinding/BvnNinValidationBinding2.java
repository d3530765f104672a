/*
 * Abstract binding for a validation layout holding two radio buttons in a radio group, a card, an
 * icon and title, description and footer texts. It exposes public handler and viewModel fields
 * alongside abstract setters for both, which a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.ui.state.ViewController;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class BvnNinValidationBinding2 extends ViewDataBinding {

    public final TypefacedRadioButton firstRadio;
    public final TypefacedRadioButton secondRadio;
    public final RadioGroup radioGroup;
    public final CardView cardView;
    public final TypefacedTextView titleText;
    public final AppCompatImageView iconView;
    public final TypefacedTextView descriptionText;
    public final TypefacedTextView footerText;
    /**
     * Assigning this field or the handler directly schedules no rebind; only code that marks the
     * binding dirty and calls requestRebind makes the views pick the change up.
     */
    public SCBvnNinValidationViewModel viewModel;
    public ViewController handler;

    public BvnNinValidationBinding2(final Object containingBinding, final View root, final TypefacedRadioButton firstRadio, final TypefacedRadioButton secondRadio, final RadioGroup radioGroup, final CardView cardView, final TypefacedTextView titleText, final AppCompatImageView iconView, final TypefacedTextView descriptionText, final TypefacedTextView footerText) {
        // Reserves seven observable registration slots for the subclass to use when it registers
        // observables in executeBindings.
        super(7, root, containingBinding);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public abstract void setHandler(ViewController handler);

    public abstract void setViewModel(SCBvnNinValidationViewModel viewModel);
}
