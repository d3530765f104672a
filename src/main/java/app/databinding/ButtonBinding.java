/*
 * Base binding for a layout whose only referenced view is a typefaced button, exposed as a final
 * field.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedButton button;

    public ButtonBinding(Object obj, View view, TypefacedButton button) {
        super(0, view, obj);
        this.button = button;
    }
}
