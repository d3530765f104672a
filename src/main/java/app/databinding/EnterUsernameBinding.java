/*
 * Abstract binding for a username entry screen: a card, a submit button, an edit text and two text
 * views, plus an EnterUsernameViewModel slot set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.EnterUsernameViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class EnterUsernameBinding extends androidx.databinding.ViewDataBinding {

    public final CardView card;
    public final TypefacedButton submitButton;
    public final TypefacedEditText usernameInput;
    public final TypefacedTextView titleText;
    public final TypefacedTextView hintText;

    /**
     * Not assigned in this class; it stays null until a subclass's setViewModel stores a model.
     */
    public EnterUsernameViewModel viewModel;

    /**
     * The two trailing text views share a type, so swapping titleText and hintText at the call
     * site compiles yet binds each field to the other's view.
     */
    public EnterUsernameBinding(Object _bindingComponent,
                                    View _root,
                                    CardView card,
                                    TypefacedButton submitButton,
                                    TypefacedEditText usernameInput,
                                    TypefacedTextView titleText,
                                    TypefacedTextView hintText) {
        super(6, _root, _bindingComponent);
        this.card = card;
        this.submitButton = submitButton;
        this.usernameInput = usernameInput;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(EnterUsernameViewModel viewModel);
}
