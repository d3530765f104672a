/*
 * Keeps the text input field and its label from a bound layout together with the field view model;
 * a concrete subclass supplies setViewModel and so decides how a new model reaches these two
 * views.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import dynamicdatepicker.FieldViewModel;

public abstract class InputBindingBase extends androidx.databinding.ViewDataBinding {
  public final TextInputEditText inputField;

  public final MaterialTextView labelView;

  public FieldViewModel viewModel;

  public InputBindingBase(Object _bindingComponent, View _root,
      TextInputEditText inputField, MaterialTextView labelView) {
    super(5, _root, _bindingComponent);
    this.inputField = inputField;
    this.labelView = labelView;
  }

  public abstract void setViewModel(FieldViewModel viewModel);
}
