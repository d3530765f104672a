/*
 * Base binding for a form screen: it holds a card, an input field, title, subtitle and error
 * texts, and a submit button, plus the view model they display. Concrete subclasses supply
 * setViewModel, so the screen's data reaches the views only through that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class EnterEmailOrPhoneForOtpBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedButton submitButton;
    public final CardView cardView;
    public final TypefacedEditText emailField;
    public final TypefacedTextView errorText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;

    /**
     * Starts null and stays null until setViewModel runs on the concrete subclass.
     */
    public EnterEmailOrPhoneForOTPFragmentViewModel viewModel;

    /**
     * Callers pass the views by position in the order card, button, field, title, subtitle, error.
     * This differs from the field order above, and the three text views share one type, so a swap
     * still compiles.
     */
    public EnterEmailOrPhoneForOtpBinding(Object obj, View view, CardView cardView, TypefacedButton submitButton, TypefacedEditText emailField, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView errorText) {
        super(8, view, obj);
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(EnterEmailOrPhoneForOTPFragmentViewModel viewModel);
}
