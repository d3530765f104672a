/*
 * Holds the input field and label of an own-account transfer layout. TransferOwnAccBinding2 fills
 * them in and implements setViewModel to store the TransferOwnAccViewModel and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class BaseTransferOwnAccBinding extends androidx.databinding.ViewDataBinding {

  public final TypefacedEditText inputField;

  public final TypefacedTextView labelView;

  public TransferOwnAccViewModel viewModel;

  public BaseTransferOwnAccBinding(Object bindingComponent, View root,
      TypefacedEditText inputField,
      TypefacedTextView labelView) {
    // Passes 3 as the first argument to ViewDataBinding.
    super(3, root, bindingComponent);
    this.inputField = inputField;
    this.labelView = labelView;
  }

  public abstract void setViewModel(TransferOwnAccViewModel viewModel);
}
