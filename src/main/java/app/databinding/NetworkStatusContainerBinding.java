/*
 * Binds a NetworkStatusViewModel to a container layout and forwards it to the included progress
 * binding. Setters and change callbacks set bits in dirtyFlags under the object lock.
 * executeBindings takes and clears those bits in one locked step: 0x1 is a change reported by the
 * included binding, 0x2 a new model and 0x4 a full invalidate. Pending state, invalidation and the
 * lifecycle owner are all passed down to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.paybill.form.NetworkStatusViewModel;

public final class NetworkStatusContainerBinding extends BaseNetworkStatusContainerBinding {

  public static final Za.R4 INCLUDED_LAYOUTS = new Za.R4(4);

  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

  static {
    INCLUDED_LAYOUTS.setIncludes(0, new String[]{"network_status_layout"}, new int[]{2}, new int[] { app.R.layout.network_status_layout});
    VIEW_ID_INDEX.put(app.R.id.progress_include, 1);
    VIEW_ID_INDEX.put(app.R.id.my_nav_host_fragment, 3);
  }

  // dirty flag
  public long dirtyFlags;

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable 23 is accepted; any other id returns false, so the caller knows it was not
    // handled here.
    if (23 == variableId) {
      setModel((NetworkStatusViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(NetworkStatusViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // model
    NetworkStatusViewModel model = mModel;

    // 0x6 covers a new model (0x2) or a full invalidate (0x4). For example, dirtyFlags 0x1 skips
    // setModel but still runs the included binding below.
    if ((dirtyFlags & 0x6L) != 0) {
      progressBinding.setModel(model);
    }
    executeBindingsOn(progressBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included binding can be dirty while this one is clean, so both must be checked.
    if (progressBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, since a full pass covers every other bit.
      dirtyFlags = 0x4L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBinding((NetworkStatusIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBinding(NetworkStatusIncludeBinding ProgressBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner.
    progressBinding.setLifecycleOwner(lifecycleOwner);
  }

  public NetworkStatusContainerBinding(Object bindingComponent, View root0, LinearLayoutCompat myView,
      FrameLayout myNavHostFragment, NetworkStatusIncludeBinding progressBinding, View root1) {
    super(bindingComponent, root0, myView, myNavHostFragment, progressBinding, root1);
  }
}
