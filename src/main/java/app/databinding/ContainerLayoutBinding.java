/*
 * Abstract data-binding holder for a root LinearLayoutCompat with a content frame, a header and a
 * divider. The header is a nested ItemTitleBinding, so its views are reached through headerView.
 * Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.settings.SettingsViewModel;

public abstract class ContainerLayoutBinding extends androidx.databinding.ViewDataBinding {
  public SettingsViewModel viewModel;

  public final LinearLayoutCompat rootLayout;

  public final FrameLayout containerFrame;

  public final ItemTitleBinding headerView;

  public final View divider;

  public ContainerLayoutBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat rootLayout, FrameLayout containerFrame, ItemTitleBinding headerView,
      View divider) {
    super(1, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.containerFrame = containerFrame;
    this.headerView = headerView;
    this.divider = divider;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);
}
