/*
 * Abstract binding for a form row with two text views and a spinner, driven by one item variable
 * that subclasses set through setItem. ARROW_VISIBLE is a constant 0 set in the static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.databinding.ViewDataBinding;
import app.ui.state.ViewBinder;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    public ViewBinder mItem;
    public static final int ARROW_VISIBLE;

    public final TypefacedTextView firstText;
    public final TypefacedTextView secondText;
    public final AppCompatSpinner spinner;

    static {
        ARROW_VISIBLE = 0;
    }

public SpinnerFormBinding(Object bindingComponent, View root
        , TypefacedTextView firstText
        , TypefacedTextView secondText
        , AppCompatSpinner spinner
        ) {
    // Four observed-field slots are reserved for the subclass to register item observables in.
    super(4, root, bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.spinner = spinner;
}

    public abstract void setItem(ViewBinder item);
}
