/*
 * Holds a root linear layout, a frame for content and the nested binding of an included title
 * layout, plus a security-management view model that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.guess.SecurityManagementViewModel;
import androidx.databinding.ViewDataBinding;
public abstract class ContainerBinding extends ViewDataBinding {

  // fields
  public SecurityManagementViewModel viewModel;

  // variables
  @NonNull
  public final LinearLayoutCompat rootLayout;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final ItemTitleBinding toolbarBinding;

  public ContainerBinding(@Nullable Object component, @NonNull View binding,
      @NonNull LinearLayoutCompat rootView, @NonNull FrameLayout contentFrame,
      @NonNull ItemTitleBinding itemTitleBinding) {
    super(1, binding, component);
    this.rootLayout = rootView;
    this.contentFrame = contentFrame;
    // The title layout keeps its own binding object, so its views are reached through
    // toolbarBinding and not through fields of this class.
    this.toolbarBinding = itemTitleBinding;
  }

  public abstract void setViewModel(@Nullable SecurityManagementViewModel securityManagementViewModel);
}
