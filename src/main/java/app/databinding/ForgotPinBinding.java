/*
 * Holds typed references to the views of a PIN recovery screen and a field for its validation view
 * model. Binding logic lives in whatever subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPinNinBvnValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
public abstract class ForgotPinBinding extends ViewDataBinding {

    public ForgotPinBinding(Object _bindingComponent, View _root
        ,TypefacedButton submitButton, FragmentContainerView fragmentContainer, TypefacedTextView titleText, TypefacedTextView subtitleText
        ,TypefacedTextView descriptionText, TextInputLayout pinLayout, TypefacedTextView errorText, CardView cardView
    ) {
        // Hands 7 to the base constructor with the root and binding component; each view argument
        // is then copied to its same-named final field.
        super(7, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.pinLayout = pinLayout;
        this.errorText = errorText;
        this.cardView = cardView;
    }

    /**
     * Lets a fragment be hosted inside this layout.
     */
    public final FragmentContainerView fragmentContainer;

    public final TypefacedTextView titleText;

    public final TypefacedTextView subtitleText;

    /**
     * The only mutable field; nothing in this class writes it, so it reads null until set
     * elsewhere.
     */
    public ForgotPinNinBvnValidationViewModel viewModel;

    public final TypefacedTextView descriptionText;

    public final TextInputLayout pinLayout;

    public final TypefacedTextView errorText;

    public final TypefacedButton submitButton;

    public final CardView cardView;


    public abstract void setViewModel( ForgotPinNinBvnValidationViewModel viewModel);


}
