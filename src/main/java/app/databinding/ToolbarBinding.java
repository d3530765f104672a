/*
 * Declares the root ConstraintLayout and the Toolbar that a toolbar layout's binding exposes, with
 * a HomeViewModel field that is set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.resources4.HomeViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nothing here assigns this field; only a subclass's setViewModel can write it.
   */
  public HomeViewModel viewModel;

  public ToolbarBinding(Object bindingComponent, View root,
      ConstraintLayout rootLayout, Toolbar toolbar) {
    super(0, root, bindingComponent);

    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
