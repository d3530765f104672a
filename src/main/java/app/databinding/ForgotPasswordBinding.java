/*
 * Abstract data binding for a forgot-password screen that keeps typed references to a card, a
 * submit button, an email input and five text views, plus the current
 * ForgotPasswordFragmentViewModel. The concrete subclass implements setViewModel and decides how
 * the model reaches these views.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TypefacedButton submitButton;
    public final TypefacedEditText emailInput;
    public final TypefacedTextView titleView;
    public final TypefacedTextView descriptionView;
    public final TypefacedTextView errorView;
    public final TypefacedTextView hintView;
    public final TypefacedTextView footerView;

    /**
     * Null until a subclass's setViewModel stores a model; the constructor leaves it unset.
     */
    public ForgotPasswordFragmentViewModel viewModel;


    public ForgotPasswordBinding(Object bindingComponent, View root, CardView
            cardView,
                                 TypefacedButton submitButton, TypefacedEditText emailInput,
                                 TypefacedTextView titleView, TypefacedTextView descriptionView,
                                 TypefacedTextView errorView, TypefacedTextView hintView,
                                 TypefacedTextView footerView) {

        // The constant 14, the root view and the component go straight to ViewDataBinding; each
        // widget reference is then assigned once and is final.
        super(14, root, bindingComponent);

        this.cardView = cardView;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(ForgotPasswordFragmentViewModel value);

}
