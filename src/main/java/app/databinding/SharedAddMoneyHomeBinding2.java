/*
 * Concrete binding for a layout that includes a nested status layout. It maps the inflated views,
 * links the included ItemTitleBinding as a child, and forwards the view model, lifecycle owner,
 * invalidation and pending-work checks to that child. Dirty bit 0x1 marks a child change, 0x2 a
 * new view model and 0x4 a full rebind. executeBindings passes the model down on 0x2 or 0x4, then
 * runs the child's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel;

public final class SharedAddMoneyHomeBinding2 extends SharedAddMoneyHomeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  public static final SparseIntArray sViewsWithIds;
  static {
    // Root slot 0 includes one layout, placed in slot 2 and created as its own binding; the two
    // ids in sViewsWithIds fill slots 1 and 3.
    sIncludes.setIncludes(0, 
    new String[] {"network_status_layout"},
    new int[] {2},
    new int[] {2131558843});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363209, 1);
    sViewsWithIds.put(2131362412, 3);
  }
  
  /**
   * Starts at 0. The view constructor's call to invalidateAll sets the full-rebind bit, but the
   * six-argument constructor used alone leaves every bit clear.
   */
  public long mDirtyFlags;
  
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel((SharedAddMoneyHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final void setViewModel(SharedAddMoneyHomeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SharedAddMoneyHomeViewModel viewModel = this.viewModel;
    // Mask 0x6 hands the model to the child on a new model or a full rebind. executeBindingsOn
    // runs after it whatever the flags, so a child with its own pending changes is updated in the
    // same pass.
    if ((dirtyFlags & 0x6L) != 0) {
        this.networkStatus.setViewModel(viewModel);
    }
    executeBindingsOn(this.networkStatus);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (networkStatus.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    networkStatus.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNetworkStatus((ItemTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNetworkStatus(
      ItemTitleBinding NetworkStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    networkStatus.setLifecycleOwner(lifecycleOwner);
  }
  
  public SharedAddMoneyHomeBinding2(Object bindingComponent, View root, LinearLayoutCompat compat, FrameLayout layout, ItemTitleBinding networkStatus, View view) {
    super(bindingComponent, root, compat, layout, networkStatus, view);
  }

  /** Binds the inflated layout: slot 0 is its root, 1 the toolbar, 2 the included status layout, 3 the content frame. */
  public SharedAddMoneyHomeBinding2(View root) {
    this(root, mapBindings(root, 4, sIncludes, sViewsWithIds));
  }

  private SharedAddMoneyHomeBinding2(View root, Object[] bindings) {
    this(null, root, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[3], (ItemTitleBinding) bindings[2], (View) bindings[1]);
    this.toolbarLayout.setTag(null);
    // The include slot is checked for null; when present, the child gets a reference back to this
    // binding.
    if (this.networkStatus != null) {
      this.networkStatus.containingBinding = this;
    }
    setRootTag(root);
    invalidateAll();
  }
}
