/*
 * Holds a label text view and a spinner for one item, plus a DynamicViewModel that a subclass
 * binds through setItemModel. The constructor stores both views after passing 1, the root and the
 * component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import app.dynamicview.DynamicViewModel;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class SpinnerItemBinding extends ViewDataBinding {

  // fields
  public DynamicViewModel itemModel;

  // variables
  @NonNull
  public final MaterialTextView labelView;
  @NonNull
  public final AppCompatSpinner spinner;

  public SpinnerItemBinding(@Nullable Object component, @NonNull View binding,
      @NonNull MaterialTextView labelView, @NonNull AppCompatSpinner spinner) {
    super(1, binding, component);
    this.labelView = labelView;
    this.spinner = spinner;
  }

  public abstract void setItemModel(@Nullable DynamicViewModel dynamicViewModel);
}
