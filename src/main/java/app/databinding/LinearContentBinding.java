/*
 * Abstract binding that holds one LinearLayout and a HomeViewModel item. Subclasses implement
 * setItem, and the constructor passes 1 as the first argument to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.resources4.HomeViewModel;

public abstract class LinearContentBinding extends ViewDataBinding {
  public HomeViewModel mItem;

  public final LinearLayout linearLayout;

  public LinearContentBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout) {
    super(1, _root, _bindingComponent);
    this.linearLayout = linearLayout;
  }

  public abstract void setItem(HomeViewModel item);
}
