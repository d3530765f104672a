/*
 * Keeps typed references to the views of a card-style list item, with one constructor per layout
 * shape: a CardView with text views, a button with image views, and two linear layouts with an
 * image view and text views. The fields are declared as plain View so that every shape fills the
 * same slots, and callers cast when they need a specific widget. Which constructor ran is not
 * recorded, so the concrete type behind firstView through fourthView depends on the layout that
 * was inflated.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public

abstract class CardItemBinding extends ViewDataBinding {

    // variables
    public Object tag;
    // views
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final TypefacedTextView titleView;
    public final TypefacedTextView subtitleView;
    public final TypefacedTextView valueView;
    public final View fourthView;
    /**
     * Only the third constructor sets extra. After the other two it stays null, and tag stays null
     * after all three.
     */
    public Object extra;

    public CardItemBinding(Object _bindingComponent, View root, CardView firstView,
        TypefacedTextView titleView, TypefacedTextView subtitleView, TypefacedTextView valueView,
        TypefacedTextView thirdView, TypefacedTextView secondView, TypefacedTextView fourthView) {
        super(2, root, _bindingComponent);
        this.firstView = firstView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        // Views are assigned by parameter name, not by position. The parameter after valueView
        // goes to thirdView, and the one after that goes to secondView.
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fourthView = fourthView;
    }

    public CardItemBinding(Object _bindingComponent, View root, TypefacedButton firstView,
        AppCompatImageView thirdView, AppCompatImageView secondView, AppCompatImageView fourthView,
        TypefacedTextView titleView, TypefacedTextView subtitleView, TypefacedTextView valueView) {
        super(1, root, _bindingComponent);
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public CardItemBinding(Object _bindingComponent, View root, LinearLayoutCompat firstView,
        LinearLayoutCompat secondView, AppCompatImageView thirdView, TypefacedTextView titleView,
        TypefacedTextView subtitleView, TypefacedTextView valueView, TypefacedTextView fourthView,
        TypefacedTextView extra) {
        super(6, root, _bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.fourthView = fourthView;
        this.extra = extra;
    }

}
