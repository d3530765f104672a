/*
 * Declares an abstract data binding that holds one image view and six text views of a home screen
 * layout, together with the view model they display. The constructor only stores the views it is
 * handed, and putting values into them is left to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class HomeFragmentBinding4 extends ViewDataBinding {

    public final TypefacedTextView actionText;
    public final AppCompatImageView imageView;
    public final TypefacedTextView primaryText;
    public final TypefacedTextView secondaryText;
    public final TypefacedTextView amountText;
    public final TypefacedTextView titleView;
    public final TypefacedTextView subtitleView;
    /**
     * The constructor does not set this, so it stays null until a subclass assigns it.
     */
    public HomeFragmentViewModel viewModel;

    public HomeFragmentBinding4(Object _bindingComponent, View _root, AppCompatImageView imageView, TypefacedTextView titleView, TypefacedTextView subtitleView, TypefacedTextView primaryText, TypefacedTextView secondaryText, TypefacedTextView amountText, TypefacedTextView actionText) {
        // The 6 is passed up to the ViewDataBinding constructor together with the root view and
        // the binding component.
        super(6, _root, _bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(HomeFragmentViewModel viewModel);
}
