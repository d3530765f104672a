/*
 * Abstract binding for a PIN recovery screen that exposes a submit card and button, a PIN input, a
 * spinner and four text views, with setViewModel left to a subclass. The constructor only stores
 * the views it is handed and binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ForgotPinFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final CardView submitCard;
    public final TypefacedButton submitButton;
    public final TypefacedEditText pinInput;
    public final AppCompatSpinner pinSpinner;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView errorText;
    public final TypefacedTextView helpText;
    /**
     * Not assigned by the constructor, so it stays null until a subclass stores a view model.
     */
    public ForgotPinFragmentViewModel viewModel;

    public ForgotPinFragmentBinding(Object bindingComponent, View rootView, CardView submitCard, TypefacedButton submitId,
                                    TypefacedEditText pinEditText, AppCompatSpinner pinSpinnerView, TypefacedTextView titleTextView,
                                    TypefacedTextView subtitleTextView, TypefacedTextView errorTextView, TypefacedTextView helpTextView) {
        // Seven local observable slots are reserved for the subclass's registrations.
        super(7, rootView, bindingComponent);
        this.submitCard = submitCard;
        this.submitButton = submitId;
        this.pinInput = pinEditText;
        this.pinSpinner = pinSpinnerView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.errorText = errorTextView;
        this.helpText = helpTextView;
    }

    public abstract void setViewModel(ForgotPinFragmentViewModel viewModel);
}
