package app.databinding;

import android.view.View;

import viewmodels.InfoViewModel;

/**
 * Binding of the info dialog layout (layout_dialog_set_security_question) to an InfoViewModel.
 */
public abstract class InfoDialogBinding extends androidx.databinding.ViewDataBinding {

  public InfoViewModel viewModel;

  public InfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(InfoViewModel viewModel);
}
