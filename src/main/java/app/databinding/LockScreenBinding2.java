/*
 * Holds typed references to the twenty-one views of a PIN unlock screen, plus a field for its view
 * model. The views include PIN inputs, several texts, images and two plain View separators. No
 * binding logic lives here; a subclass implementing setViewModel supplies it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
public abstract class LockScreenBinding2 extends ViewDataBinding {

    /**
     * Parameters come in a different order from the field declarations, and each one is assigned
     * by name. Changing the parameter order would change which view lands in which field for
     * positional callers.
     */
    public LockScreenBinding2(Object _bindingComponent, View _root
        ,TypefacedButton unlockButton, TextInputEditText pinInput, ConstraintLayout rootLayout, TypefacedTextView titleText, AppCompatImageView iconImage
        ,View dividerView, TypefacedEditText confirmPinEdit, View separatorView, AppCompatImageView closeImage
        ,TextInputLayout pinLayout, TypefacedTextView subtitleText, TypefacedTextView messageText, TypefacedTextView errorText
        ,TypefacedTextView helpText, TypefacedTextView timerText, TypefacedTextView forgotText, TypefacedTextView footerText
        ,TypefacedTextView hintText, TypefacedTextView linkText, TypefacedTextView noteText, TypefacedTextView infoText
    ) {
        // Passes 20 to the base constructor together with the root and the binding component.
        super(20, _root, _bindingComponent);
        this.unlockButton = unlockButton;
        this.pinInput = pinInput;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.confirmPinEdit = confirmPinEdit;
        this.separatorView = separatorView;
        this.closeImage = closeImage;
        this.pinLayout = pinLayout;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.errorText = errorText;
        this.helpText = helpText;
        this.timerText = timerText;
        this.forgotText = forgotText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.noteText = noteText;
        this.infoText = infoText;
    }

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView forgotText;

    public final TypefacedTextView infoText;

    public final AppCompatImageView closeImage;

    public final ConstraintLayout rootLayout;

    /**
     * Unlike pinInput, which is a TextInputEditText, the confirmation PIN field is a
     * TypefacedEditText.
     */
    public final TypefacedEditText confirmPinEdit;

    public final TypefacedTextView titleText;

    public final TypefacedTextView hintText;

    public final TypefacedTextView helpText;

    public final TypefacedTextView noteText;

    public final TextInputLayout pinLayout;

    /**
     * dividerView and separatorView are typed as plain View, so only View methods can be called on
     * them without a cast.
     */
    public final View dividerView;

    public final TypefacedTextView footerText;

    public final TypefacedTextView timerText;

    public final TextInputEditText pinInput;

    public final TypefacedTextView errorText;
     // Variables
    public  LockScreenViewModelNew viewModel;

    public final AppCompatImageView iconImage;

    public final TypefacedButton unlockButton;

    public final View separatorView;

    public final TypefacedTextView messageText;

    public final TypefacedTextView linkText;


    /**
     * This class never writes the public viewModel field; that is left to implementations of this
     * method.
     */
    public abstract void setViewModel( LockScreenViewModelNew viewModel);


}
