/*
 * Abstract data-binding holder for a layout whose only bound view is a RecyclerView. The
 * constructor stores it and passes the root and binding component to ViewDataBinding, and
 * subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel;

public abstract class ManageAccountBinding extends androidx.databinding.ViewDataBinding {
  public ManageAccountFragmentViewModel viewModel;

  public final RecyclerView recyclerView;

  public ManageAccountBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(1, _root, _bindingComponent);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ManageAccountFragmentViewModel viewModel);
}
