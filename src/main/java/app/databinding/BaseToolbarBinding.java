/*
 * Gives a toolbar layout's binding final handles to its views, so callers reach them without
 * lookups. The PaymentViewModel3 field is left for a concrete subclass to fill through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.payment2.PaymentViewModel3;

/**
 * Container, content layout and toolbar are fixed at construction. It passes 0 as the first
 * argument to androidx.databinding.ViewDataBinding.
 */
public abstract class BaseToolbarBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout container;

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  /**
   * Not set by the constructor, so it starts null.
   */
  public PaymentViewModel3 viewModel;

  public BaseToolbarBinding(Object bindingComponent, View root,
      FrameLayout container, LinearLayout contentLayout,
      Toolbar toolbar) {
    super(0, root, bindingComponent);
    this.container = container;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PaymentViewModel3 viewModel);
}
