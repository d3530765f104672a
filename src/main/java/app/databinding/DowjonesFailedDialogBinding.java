/*
 * Declares the view references of a failed-status dialog layout plus a slot for its view model. A
 * concrete subclass must implement setViewModel and do the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDowjonesFailedDialogViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import androidx.databinding.ViewDataBinding;
public abstract class DowjonesFailedDialogBinding extends ViewDataBinding {

    public DowjonesFailedDialogBinding(Object _bindingComponent, View _root
        ,LinearLayoutCompat contentLayout, LinearLayoutCompat buttonLayout, AppCompatImageView iconImage, TypefacedTextView titleText
        ,TypefacedTextView messageText, TypefacedTextView primaryText, TypefacedTextView secondaryText, TypefacedTextView footerText
        ,TypefacedTextView actionText
    ) {
        // Passes 6 to the base constructor ahead of the root view and binding component, then
        // stores each view in the field of the same name. Callers must therefore follow the
        // parameter order, not the field order below.
        super(6, _root, _bindingComponent);
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    public final TypefacedTextView footerText;

    public final TypefacedTextView titleText;

    public final TypefacedTextView secondaryText;

    /**
     * The only mutable field; this class never assigns it, so it stays null until set elsewhere.
     */
    public SCDowjonesFailedDialogViewModel viewModel;

    public final TypefacedTextView actionText;

    public final TypefacedTextView primaryText;

    public final AppCompatImageView iconImage;

    public final LinearLayoutCompat contentLayout;

    public final TypefacedTextView messageText;

    public final LinearLayoutCompat buttonLayout;


    public abstract void setViewModel( SCDowjonesFailedDialogViewModel viewModel);


}
