/*
 * Holds the views of a username and password form: a card, a submit button, a username input and
 * sixteen text labels, plus a view model field. The constructor only stores the view references it
 * is handed, and binding the model is left to the subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class NewUsernamePasswordFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public and not final; it stays null until something assigns a model.
     */
    public NewUsernamePasswordFragmentViewModel viewModel;
    /**
     * Every view field is final and fixed at construction, so the binding never swaps views later.
     */
    public final CardView cardView;
    public final TypefacedButton submitButton;
    public final TypefacedEditText usernameInput;
    public final TypefacedTextView label1;
    public final TypefacedTextView label10;
    public final TypefacedTextView label11;
    public final TypefacedTextView label12;
    public final TypefacedTextView label13;
    public final TypefacedTextView label14;
    public final TypefacedTextView label15;
    public final TypefacedTextView label16;
    public final TypefacedTextView label2;
    public final TypefacedTextView label3;
    public final TypefacedTextView label4;
    public final TypefacedTextView label5;
    public final TypefacedTextView label6;
    public final TypefacedTextView label7;
    public final TypefacedTextView label8;
    public final TypefacedTextView label9;
    
    /**
     * The labels come in numeric order, label1 to label16, after the username input. This differs
     * from the field order above, so callers must pass them in this order.
     */
    public NewUsernamePasswordFragmentBinding(final Object bindingComponent, final View view, final CardView cardView, final TypefacedButton submitButton, final TypefacedEditText usernameInput, final TypefacedTextView label1, final TypefacedTextView label2, final TypefacedTextView label3, final TypefacedTextView label4, final TypefacedTextView label5, final TypefacedTextView label6, final TypefacedTextView label7, final TypefacedTextView label8, final TypefacedTextView label9, final TypefacedTextView label10, final TypefacedTextView label11, final TypefacedTextView label12, final TypefacedTextView label13, final TypefacedTextView label14, final TypefacedTextView label15, final TypefacedTextView label16) {
        super(25, view, bindingComponent);
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.usernameInput = usernameInput;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
    }
    
    public abstract void setViewModel(final NewUsernamePasswordFragmentViewModel p0);
}
