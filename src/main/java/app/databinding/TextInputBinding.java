/*
 * Abstract holder pairing a Material edit text with a Material text view for one dynamic input,
 * with the dynamic input view model as its variable. The constructor stores only the two views.
 * state stays null until setState is implemented and called.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.dynamicinput.DynamicInputViewModel;

import androidx.databinding.ViewDataBinding;
public

abstract class TextInputBinding extends ViewDataBinding {

    // variables
    public DynamicInputViewModel state;
    // views
    public final TextInputEditText inputEditText;
    public final MaterialTextView textView;

    public TextInputBinding(Object _bindingComponent, View root, TextInputEditText inputEditText,
        MaterialTextView textView) {
        super(6, root, _bindingComponent);
        this.inputEditText = inputEditText;
        this.textView = textView;
    }

    public abstract void setState(DynamicInputViewModel state);

}
