/*
 * Abstract data-binding holder for a layout with a progress bar, a list and a message text. The
 * constructor keeps the views a concrete subclass supplies in final fields and passes the root
 * view and binding component to ViewDataBinding. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class CashDepositBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The constructor leaves this null; it is not final, so a subclass or caller assigns it.
   */
  public AddMoneyCashDepositViewModel viewModel;

  public final RefreshErrorProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TypefacedTextView messageText;

  public CashDepositBinding(Object _bindingComponent, View _root,
      RefreshErrorProgressBar progressBar, RecyclerView recyclerView,
      TypefacedTextView messageText) {
    super(8, _root, _bindingComponent);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }

  public abstract void setViewModel(AddMoneyCashDepositViewModel viewModel);
}
