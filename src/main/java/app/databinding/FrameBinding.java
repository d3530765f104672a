/*
 * Declares the views that a framed layout's binding exposes, namely a root LinearLayoutCompat, a
 * FrameLayout for content and a nested ItemTitleBinding. It also holds a
 * SecurityManagementViewModel field that is set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import app.guess.SecurityManagementViewModel;

public abstract class FrameBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ItemTitleBinding titleItem;

  /**
   * Nothing in this class assigns this field; only a subclass's setViewModel can write it.
   */
  public SecurityManagementViewModel viewModel;

  public FrameBinding(Object bindingComponent, View root,
      LinearLayoutCompat rootLayout, FrameLayout contentFrame, ItemTitleBinding titleItem) {
    super(1, root, bindingComponent);

    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.titleItem = titleItem;
  }

  public abstract void setViewModel(@Nullable SecurityManagementViewModel viewModel);
}
