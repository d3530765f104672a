/*
 * Holds the views of a transfer-to-other-account layout, fixed once at construction. One entry is
 * itself a nested binding. A subclass stores the TransferOtherAccViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class BaseTransferOtherAccBinding extends androidx.databinding.ViewDataBinding {

  public final TypefacedTextView titleView;

  public final TypefacedButton actionButton;

  /**
   * A nested binding rather than a plain view, so the header's own views and variables are reached
   * through it.
   */
  public final PaymentListBinding headerLayout;

  public final TypefacedTextView messageView;

  public TransferOtherAccViewModel viewModel;

  public BaseTransferOtherAccBinding(Object bindingComponent, View root,
      TypefacedTextView titleView,
      TypefacedButton actionButton,
      PaymentListBinding headerLayout,
      TypefacedTextView messageView) {
    // Passes 20 as the first argument to ViewDataBinding, the position BaseViewModelBinding names
    // localFieldCount.
    super(20, root, bindingComponent);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.messageView = messageView;
  }

  public abstract void setViewModel(TransferOtherAccViewModel viewModel);
}
