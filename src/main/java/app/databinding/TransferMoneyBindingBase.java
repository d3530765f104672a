/*
 * Holds the money transfer screen's retry button, root layout, refresh and error progress bar,
 * transactions list and transfer view model; TransferMoneyBinding extends it and does all of the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class TransferMoneyBindingBase extends androidx.databinding.ViewDataBinding {
  public final TypefacedButton retryButton;

  public final ConstraintLayout rootLayout;

  public final RefreshErrorProgressBar progressBar;

  public final RecyclerView transactionsList;

  public MoneyTransferViewModel viewModel;

  public TransferMoneyBindingBase(Object _bindingComponent, View _root,
      TypefacedButton retryButton, ConstraintLayout rootLayout,
      RefreshErrorProgressBar progressBar, RecyclerView transactionsList) {
    // The 6 passed up equals the number of observed slots, 0 to 5, that TransferMoneyBinding
    // registers in executeBindings().
    super(6, _root, _bindingComponent);
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.transactionsList = transactionsList;
  }

  public abstract void setViewModel(MoneyTransferViewModel viewModel);
}
