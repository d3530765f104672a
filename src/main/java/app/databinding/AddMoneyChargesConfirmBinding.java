/*
 * Abstract binding for a charges confirmation layout. It holds two buttons, ten text views and a
 * progress bar as final fields, plus a public AddMoneyChargesConfirmViewModel field. A concrete
 * subclass applies the model by implementing setViewModel(). The constructor only stores the views
 * it is given.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyChargesConfirmViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class AddMoneyChargesConfirmBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public and not final; it stays null until something assigns it.
     */
    public AddMoneyChargesConfirmViewModel viewModel;

    /**
     * Every view field is final and assigned exactly once, in the constructor.
     */
    public final TypefacedButton cancelButton;
    public final TypefacedButton confirmButton;
    public final TypefacedTextView amountText;
    public final TypefacedTextView feeText;
    public final TypefacedTextView totalText;
    public final TypefacedTextView payerText;
    public final TypefacedTextView receiverText;
    public final TypefacedTextView noteText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView labelText;
    public final TypefacedTextView valueText;
    public final RefreshErrorProgressBar progressBar;

    /**
     * The parameter order differs from the field order, with the confirm button and progress bar
     * first, so callers must follow this signature; each view goes to the field of the same name.
     */
    public AddMoneyChargesConfirmBinding(Object obj,
                                         View root,
                                         TypefacedButton confirmButton,
                                         RefreshErrorProgressBar progressBar,
                                         TypefacedButton cancelButton,
                                         TypefacedTextView amountText,
                                         TypefacedTextView feeText,
                                         TypefacedTextView totalText,
                                         TypefacedTextView payerText,
                                         TypefacedTextView receiverText,
                                         TypefacedTextView noteText,
                                         TypefacedTextView titleText,
                                         TypefacedTextView labelText,
                                         TypefacedTextView valueText) {
        super(13, root, obj);

        this.confirmButton = confirmButton;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.payerText = payerText;
        this.receiverText = receiverText;
        this.noteText = noteText;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Declared only; the subclass decides how a new model reaches the views and when they refresh.
     */
    public abstract void setViewModel(AddMoneyChargesConfirmViewModel addMoneyChargesConfirmViewModel);
}
