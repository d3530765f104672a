/*
 * Abstract contract for a text field's enabled state, password visibility, input filters and
 * transformation method. Subclasses decide what the returning setters give back.
 */
package app.util2;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextFieldState {
    public abstract void setEnabled(boolean enabled);
    public abstract void setPasswordVisible(boolean visible);
    public abstract InputFilter[] setFilters(InputFilter[] filters);
    public abstract boolean isPasswordVisible();
    public abstract TransformationMethod setTransformationMethod(TransformationMethod transformationMethod);
}
