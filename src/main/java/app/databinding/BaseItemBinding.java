/*
 * Abstract base for item-row bindings that keeps up to three widgets in generic slots (titleView,
 * rootView, extraView) plus an untyped bound item. Each constructor fills the slots from a
 * different set of widget types, so a subclass must cast each slot back to the type its chosen
 * constructor supplied, as FavouriteItemBinding does with TypefacedTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final View rootView;
    /**
     * No constructor sets this; subclasses assign it when their item variable is set and cast it
     * back when binding.
     */
    public Object item;
    public Object extraView;


    public BaseItemBinding(Object obj, View view, View viewRoot, TypefacedTextView textTitle) {
        super(1, view, obj);
        this.rootView = viewRoot;
        this.titleView = textTitle;

    }

    public BaseItemBinding(Object obj, View view, View viewRoot, TypefacedTextView textTitle, boolean zz) {
        super(0, view, obj);
        this.rootView = viewRoot;
        this.titleView = textTitle;

    }

    /**
     * Here rootView holds textPrice rather than a layout view, and extraView holds the image view.
     */
    public BaseItemBinding(View view, AppCompatImageView imageView, TypefacedTextView textTitle, TypefacedTextView textPrice, Object obj) {
        super(0, view, obj);
        this.extraView = imageView;
        this.titleView = textTitle;
        this.rootView = textPrice;

    }


    public BaseItemBinding(Object obj, View view, TypefacedButton textTitle, TypefacedButton viewRoot, ChipGroup imageIcon) {
        super(2, view, obj);
        this.titleView = textTitle;
        this.rootView = viewRoot;
        this.extraView = imageIcon;
    }

    public BaseItemBinding(Object obj, View view, TypefacedTextView textTitle, TypefacedTextView textPrice, TypefacedTextView textNumber, int nn) {
        // The superclass receives 1 as its first argument only when nn equals 7, and 0 for any
        // other value.
        super(nn == 7 ? 1 : 0, view, obj);
        this.titleView = textTitle;
        this.rootView = textPrice;
        this.extraView = textNumber;
    }

}
