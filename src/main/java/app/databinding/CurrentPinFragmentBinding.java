package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Base binding for the current-PIN screen. It holds the card, the PIN field, the submit button and
 * ten text views; the concrete subclass applies the view model.
 */
public abstract class CurrentPinFragmentBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TypefacedButton submitButton;
    public final TypefacedEditText pinEditText;
    public final TypefacedTextView textView1;
    public final TypefacedTextView textView2;
    public final TypefacedTextView textView3;
    public final TypefacedTextView textView4;
    public final TypefacedTextView textView5;
    public final TypefacedTextView textView6;
    public final TypefacedTextView textView7;
    public final TypefacedTextView textView8;
    public final TypefacedTextView textView9;
    public final TypefacedTextView textView10;
    public CurrentPinFragmentViewModel viewModel;

    public CurrentPinFragmentBinding(Object obj, View view, CardView cardView, TypefacedButton button, TypefacedEditText editText, TypefacedTextView tv1, TypefacedTextView tv2, 
            TypefacedTextView tv3, TypefacedTextView tv4, TypefacedTextView tv5, TypefacedTextView tv6, TypefacedTextView tv7,
            TypefacedTextView tv8, TypefacedTextView tv9, TypefacedTextView tv10) {
        super(19, view, obj);

        // Fields are assigned only after super returns, so the ViewDataBinding constructor cannot
        // read any of these views.
        this.cardView = cardView;
        this.submitButton = button;
        this.pinEditText = editText;
        this.textView1 = tv1;
        this.textView2 = tv2;
        this.textView3 = tv3;
        this.textView4 = tv4;
        this.textView5 = tv5;
        this.textView6 = tv6;
        this.textView7 = tv7;
        this.textView8 = tv8;
        this.textView9 = tv9;
        this.textView10 = tv10;
    }

    /**
     * Abstract so the subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(CurrentPinFragmentViewModel aViewModel);
}
