package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actionbutton.ActionButtonScreen;

import app.databinding.BaseBinding;
/**
 * Abstract binding that keeps one RecyclerView as listView and an ActionButtonScreen view model,
 * with setViewModel left to a concrete binding.
 */
public abstract class RecyclerBinding extends BaseBinding {

  public final RecyclerView listView;
  public ActionButtonScreen viewModel;

  public RecyclerBinding(Object bindingComponent, View root, RecyclerView listView) {
    super(1, root, bindingComponent);
    this.listView = listView;
  }

  public abstract void setViewModel(ActionButtonScreen viewModel);
}
