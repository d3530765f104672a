/*
 * Abstract data-binding base for a validation layout. The constructor receives the inflated root
 * and eight child views and keeps each one in a final public field. The view model sits in a
 * public mutable field that a concrete subclass fills through setViewModel. Nothing in this class
 * reads from or writes to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaValidationBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This method is abstract, so the concrete subclass decides how the viewModel field below is
     * written and when the views refresh.
     */
    public abstract void setViewModel(@Nullable ElreLiaValidationViewModel elreLiaValidationViewModel);

    @NonNull
    public final LinearLayoutCompat contentLayout;

    public ElreLiaValidationViewModel viewModel;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TypefacedTextView headerText;

    @NonNull
    public final TypefacedTextView amountText;

    @NonNull
    public final TypefacedTextView messageText;

    @NonNull
    public final TypefacedTextView actionButton;

    @NonNull
    public final TypefacedTextView footerText;

    ////////////////// CONSTRUCTOR
    public ElreLiaValidationBinding(Object obj, View rootView, LinearLayoutCompat contentLayout, LinearLayoutCompat buttonLayout, AppCompatImageView icon, TypefacedTextView headerText, TypefacedTextView messageText, TypefacedTextView amountText, TypefacedTextView actionButton, TypefacedTextView footerText) {
        // Arguments arrive in a different order from the fields: messageText comes before
        // amountText, and the icon parameter fills iconImage. Callers must pass views in parameter
        // order.
        super(5, rootView, (Object)obj);
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.iconImage = icon;
        this.headerText = headerText;
        this.messageText = messageText;
        this.amountText = amountText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

}
