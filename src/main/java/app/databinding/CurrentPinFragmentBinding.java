/*
 * Declares the abstract data binding for a PIN layout: a card, a button, a PIN input field and ten
 * styled text views, tied to a CurrentPinFragmentViewModel. The constructor fixes the views as
 * public final fields, and setViewModel is left for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class CurrentPinFragmentBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TypefacedButton submitButton;
    public final TypefacedEditText pinEditText;
    public final TypefacedTextView headerTextView;
    public final TypefacedTextView pinManageTitleView;
    public final TypefacedTextView enterCurrentPinTextView;
    public final TypefacedTextView questionTextView;
    public final TypefacedTextView confirmAnswerInputView;
    public final TypefacedTextView toggleTextView;
    public final TypefacedTextView resetPinInfoView;
    public final TypefacedTextView currentLabelView;
    public final TypefacedTextView verifyPinView;
    public final TypefacedTextView goToPinManagementView;
    public CurrentPinFragmentViewModel viewModel;

    /**
     * The ten text views arrive by position as tv1 to tv10 and are stored in that order, from
     * headerTextView through goToPinManagementView, so swapping two arguments at a call site
     * silently swaps those fields.
     */
    public CurrentPinFragmentBinding(Object obj, View view, CardView cardView, TypefacedButton button, TypefacedEditText editText, TypefacedTextView tv1, TypefacedTextView tv2, 
            TypefacedTextView tv3, TypefacedTextView tv4, TypefacedTextView tv5, TypefacedTextView tv6, TypefacedTextView tv7,
            TypefacedTextView tv8, TypefacedTextView tv9, TypefacedTextView tv10) {
        super(19, view, obj);

        // Fields are assigned only after super returns, so the ViewDataBinding constructor cannot
        // read any of these views.
        this.cardView = cardView;
        this.submitButton = button;
        this.pinEditText = editText;
        this.headerTextView = tv1;
        this.pinManageTitleView = tv2;
        this.enterCurrentPinTextView = tv3;
        this.questionTextView = tv4;
        this.confirmAnswerInputView = tv5;
        this.toggleTextView = tv6;
        this.resetPinInfoView = tv7;
        this.currentLabelView = tv8;
        this.verifyPinView = tv9;
        this.goToPinManagementView = tv10;
    }

    /**
     * The only abstract member; viewModel is a public field that this class never assigns, so its
     * value depends on the subclass's implementation of this method.
     */
    public abstract void setViewModel(CurrentPinFragmentViewModel aViewModel);
}
