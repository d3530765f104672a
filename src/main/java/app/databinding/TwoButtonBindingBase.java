/*
 * Holds the left button, message text and right button of an action dialog layout, plus the action
 * view model; TwoButtonBinding extends it, adds the header view and does the binding.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import dialog.ActionViewModel;

public abstract class TwoButtonBindingBase extends androidx.databinding.ViewDataBinding {
  public final TypefacedButton leftButton;

  public final TypefacedTextView messageView;

  public final TypefacedButton rightButton;

  public ActionViewModel viewModel;

  public TwoButtonBindingBase(Object _bindingComponent, View _root, TypefacedButton leftButton,
      TypefacedTextView messageView, TypefacedButton rightButton) {
    // The 4 matches the slots 0 to 3 that TwoButtonBinding registers.
    super(4, _root, _bindingComponent);
    this.leftButton = leftButton;
    this.messageView = messageView;
    this.rightButton = rightButton;
  }

  public abstract void setViewModel(ActionViewModel viewModel);
}
