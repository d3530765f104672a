/*
 * Abstract data-binding holder for a form layout: it keeps final references to two included input
 * bindings, a submit button, a container and two text views, plus a mutable view-model field that
 * a concrete subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import androidx.databinding.ViewDataBinding;

public abstract class BvnNinValidationBinding extends ViewDataBinding {

    /**
     * Not assigned by the constructor, so it stays null until a concrete setViewModel stores a
     * value.
     */
    public SCBvnNinValidationViewModel viewModel;

    public final BvnNinValidationBinding2 inputOne;

    public final ScBvnNinValidationBinding inputTwo;

    public final TypefacedButton submitButton;

    public final ConstraintLayout container;

    public final TypefacedTextView titleText;

    public final TypefacedTextView subtitleText;

    /**
     * Only copies the references it is given; it finds no views itself, so callers must pass views
     * already mapped from the inflated root.
     */
    public BvnNinValidationBinding(Object _bindingComponent, View root,
                                      BvnNinValidationBinding2 inputOne,
                                      ScBvnNinValidationBinding inputTwo,
                                      TypefacedButton submitButton,
                                      ConstraintLayout container,
                                      TypefacedTextView titleText,
                                      TypefacedTextView subtitleText) {
        super(5, root, _bindingComponent);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.submitButton = submitButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SCBvnNinValidationViewModel viewModel);
}
