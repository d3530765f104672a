/*
 * Abstract binding over four text views and a divider, with no observed fields, holding item and
 * extraText as untyped values. There are two constructors: one for layouts whose divider is a
 * plain View, and one where the divider is a text view and an extra text view is also stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class TypefacedTextsBinding extends ViewDataBinding {

    public Object item;
    public Object extraText;
    public final TypefacedTextView firstText;
    public final TypefacedTextView secondText;
    public final TypefacedTextView thirdText;
    public final TypefacedTextView fourthText;
    public final View divider;

public TypefacedTextsBinding(Object bindingComponent, View root
        , TypefacedTextView firstText
        , TypefacedTextView secondText
        , TypefacedTextView thirdText
        , TypefacedTextView fourthText
        , View divider
        ) {
    // Zero slots: no observed fields are registered at this level.
    super(0, root, bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
}

/**
 * This variant takes the divider as a TypefacedTextView and also keeps the extraText view; the
 * first constructor leaves extraText null.
 */
public TypefacedTextsBinding(Object bindingComponent, View root
        , TypefacedTextView firstText
        , TypefacedTextView secondText
        , TypefacedTextView thirdText
        , TypefacedTextView fourthText
        , TypefacedTextView divider
        , TypefacedTextView extraText
        ) {
    super(0, root, bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
    // extraText is an Object field, so code that reads it must cast it back to a view.
    this.extraText = extraText;
}
}
