/*
 * Abstract binding that keeps a layout's ConstraintLayout and its divider view in final fields,
 * handing the root view and binding component to ViewDataBinding with 0 as the first argument.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
public abstract class ConstraintContentBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final View rentPriceDivider;

  public ConstraintContentBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, View rentPriceDivider) {
    super(0, _root, _bindingComponent);
    this.constraintLayout = constraintLayout;
    this.rentPriceDivider = rentPriceDivider;
  }
}
