/*
 * Abstract binding holder for a transfer form layout: it keeps final references to a submit
 * button, two icons, an amount input, two text views and the binding of an included selector
 * layout, plus a mutable view-model field that the concrete subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import androidx.databinding.ViewDataBinding;

/**
 * TransferScToScBinding
 *
 * Binding that links the SC to SC transfer views with their view model.
 */
public abstract class TransferScToScBinding extends ViewDataBinding {

    /** Bound view model. */
    public TransferScToScViewModel viewModel;

    public final TypefacedButton submitButton;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final TypefacedEditText amountInput;

    /** Binding of an included layout. */
    public final FavouritesBinding selectorField;

    public final TypefacedTextView labelText;

    public final TypefacedTextView valueText;

    /**
     * Only stores the references passed in; the included selector binding arrives as an object, so
     * its own views are reached through it rather than through this class.
     */
    public TransferScToScBinding(
            Object _bindingComponent,
            View root,
            TypefacedButton submitButton,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            TypefacedEditText amountInput,
            FavouritesBinding selectorField,
            TypefacedTextView labelText,
            TypefacedTextView valueText
    ) {
        super(18, root, _bindingComponent);
        this.submitButton = submitButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.amountInput = amountInput;
        this.selectorField = selectorField;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /** Sets the bound view model; implemented by the concrete binding. */
    public abstract void setViewModel(TransferScToScViewModel viewModel);
}
