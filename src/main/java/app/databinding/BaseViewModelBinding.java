/*
 * Lets subclasses choose the count passed to ViewDataBinding as localFieldCount. Storing the
 * HomeViewModel is left to their setViewModel.
 */
package app.databinding;

import android.view.View;

import app.resources4.HomeViewModel;

public abstract class BaseViewModelBinding extends androidx.databinding.ViewDataBinding {

  public HomeViewModel viewModel;

  public BaseViewModelBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
