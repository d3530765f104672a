/*
 * Abstract base that holds the card, submit button, title, subtitle, amount input, fee and total
 * views of a submit form, plus its OtpVerificationViewModel. Subclasses implement setViewModel and
 * the binding logic that fills these views.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.payment2.OtpVerificationViewModel;

public abstract class SubmitFormBinding extends ViewDataBinding
{

    // views
    public final CardView cardView;
    public final TypefacedButton submitButton;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedEditText amountInput;
    public final TypefacedTextView feeText;
    public final TypefacedTextView totalText;



    // variables
    public OtpVerificationViewModel viewModel;


	
    public SubmitFormBinding(Object _bindingComponent, View _root, CardView cardView, TypefacedButton submitButton, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedEditText amountInput, TypefacedTextView feeText, TypefacedTextView totalText) {
        // Passes 9 as the number of local observable field slots available to subclasses.
        super(9,_root, _bindingComponent);
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountInput = amountInput;
        this.feeText = feeText;
        this.totalText = totalText;
    }

	

    /**
     * Implementations store the view model and schedule a rebind of the form's views.
     */
    public abstract void setViewModel (OtpVerificationViewModel viewModel) ;

}
