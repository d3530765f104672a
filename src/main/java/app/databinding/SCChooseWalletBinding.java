/*
 * Declares the abstract binding for a wallet-choice screen that is built from three nested
 * bindings, two action cards and a header, plus a model set through setViewModel.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel;

public abstract class SCChooseWalletBinding extends androidx.databinding.ViewDataBinding {

  public SCChooseWalletViewModel viewModel;

  /**
   * Both list items use the same nested binding type, so each exposes the same set of views.
   */
  public final ActionCardBinding2 listItemFirst;
  public final ActionCardBinding2 listItemSecond;
  public final BvnNinValidationBinding2 headerLayout;

  public SCChooseWalletBinding(Object DataBindingComponent, View view,
      ActionCardBinding2 listItemFirst, ActionCardBinding2 listItemSecond,
      BvnNinValidationBinding2 headerLayout) {
    super(3, view, DataBindingComponent);
    this.listItemFirst = listItemFirst;
    this.listItemSecond = listItemSecond;
    this.headerLayout = headerLayout;
  }

  public abstract void setViewModel(SCChooseWalletViewModel viewModel);

}
