/*
 * Holds the recent-transactions block's root view and the money-transfer view model handed to it,
 * though no view here reads the model. setViewModel marks bit 0x1 and asks for a rebind, and
 * executeBindings only clears the bits. The flags therefore just decide what hasPendingBindings
 * reports between passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;

/**
 * The recent-transactions block of the money-transfer screen (layout_recent_transactions_list); the
 * screen's binding shows or hides its root [f] and hands it the screen's view model.
 */
public final class LayoutRecentTransactionsListBinding extends ViewDataBinding {
  public final View f;
  public MoneyTransferViewModel viewModel;
  public long mDirtyFlags = -1L;

  public LayoutRecentTransactionsListBinding(View root) {
    super(0, root, null);
    // Maps the single tagged view after super has run; it becomes f.
    Object[] bindings = ViewDataBinding.mapBindings(root, 1, null, null);
    this.f = (View) bindings[0];
    this.f.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (23 != variableId) return false;
    setViewModel((MoneyTransferViewModel) variable);
    return true;
  }

  public final void setViewModel(MoneyTransferViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 marks the first pass, and executeBindings clears it like any other bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
