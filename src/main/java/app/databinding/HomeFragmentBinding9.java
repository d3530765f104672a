/*
 * Declares a binding with an image view, a products title text view and a home view model, and
 * leaves setViewModel to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class HomeFragmentBinding9 extends ViewDataBinding {
    public final AppCompatImageView appCompatImageView38;
    public final TypefacedTextView myProductsTitle;
    public HomeFragmentViewModel mViewModel;

    public HomeFragmentBinding9(Object obj, View view, AppCompatImageView appCompatImageView, TypefacedTextView typefacedTextView) {
        // One observable-field slot is reserved. The two views are stored as passed.
        super(1, view, obj);
        this.appCompatImageView38 = appCompatImageView;
        this.myProductsTitle = typefacedTextView;
    }

    public abstract void setViewModel(HomeFragmentViewModel homeFragmentViewModel);
}
