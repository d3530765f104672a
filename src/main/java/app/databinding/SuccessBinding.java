/*
 * Abstract binding that keeps a single title text view and a SuccessFragmentViewModel field. The
 * field is set through the setViewModel that a concrete binding implements.
 */
package app.databinding;

import android.view.View;

import app.databinding.BaseBinding;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.SuccessFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class SuccessBinding extends BaseBinding {

    public final TypefacedTextView titleView;
    public SuccessFragmentViewModel viewModel;

    public SuccessBinding(Object bindingComponent, View root, TypefacedTextView titleView) {
        super(1, root, bindingComponent);
        this.titleView = titleView;
    }

    public abstract void setViewModel(SuccessFragmentViewModel viewModel);
}
