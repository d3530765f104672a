/*
 * Abstract binding for a dialog layout. It keeps a positive button and two text views as final
 * fields set once in the constructor, and holds a view-model field next to the abstract
 * setViewModel that a concrete binding implements.
 */
package app.databinding;

import android.view.View;

import app.databinding.BaseBinding;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.InactiveLogoutDialogViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class InactiveLogoutDialogBinding extends BaseBinding {

    public final TypefacedButton positiveButton;
    public final TypefacedTextView titleView;
    public final TypefacedTextView messageView;
    public InactiveLogoutDialogViewModel viewModel;

    public InactiveLogoutDialogBinding(Object bindingComponent, View root, TypefacedButton positiveButton, TypefacedTextView titleView, TypefacedTextView messageView) {
        super(4, root, bindingComponent);
        this.positiveButton = positiveButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(InactiveLogoutDialogViewModel viewModel);
}
