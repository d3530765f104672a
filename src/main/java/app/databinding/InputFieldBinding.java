/*
 * Abstract holder for a single amount entry field and its two bound variables, the amount view
 * model and a validity flag. The constructor stores only the edit text. state and isValid stay
 * null until the abstract setters are implemented and called.
 */
package app.databinding;

import android.view.View;

import app.payment.deeplink.BaseAmountViewModel;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

public

abstract class InputFieldBinding extends ViewDataBinding {

    // variables
    public BaseAmountViewModel state;
    public Boolean isValid;
    // views
    public final TypefacedEditText inputField;

    public InputFieldBinding(Object _bindingComponent, View root, TypefacedEditText inputField) {
        super(6, root, _bindingComponent);
        this.inputField = inputField;
    }

    public abstract void setState(BaseAmountViewModel state);

    public abstract void setIsValid(Boolean isValid);

}
