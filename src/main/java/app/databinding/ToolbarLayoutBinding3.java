/*
 * Rebinds a toolbar layout that includes the network-status layout and passes its
 * ActionButtonScreen view model down to the included binding. The static tables place the include
 * at index 1 under the root and map two view ids to indexes 2 and 3. Bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags mark an included-binding change, a new view model and a full pass. Invalidation,
 * pending checks and the lifecycle owner are forwarded to progressBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import app.actionbutton.ActionButtonScreen;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
public final class ToolbarLayoutBinding3 extends ToolbarFrameBinding2 {


  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"network_status_layout"},
      new int[] {1},
      new int[] {com.zalmevex.africa.selfcare.R.layout.network_status_layout});
    sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(2131363217, 2);
          sViewsWithIds.put(2131362412, 3);
  }

  public long mDirtyFlags;

  public ToolbarLayoutBinding3(Object bindingComponent, View root, FrameLayout mainFrameLayout,
              ItemTitleBinding progressBinding,
              Toolbar toolbar) {

        // The frame, included binding and toolbar are stored by the base class; no flag is set
        // here, so mDirtyFlags starts at 0.
        super(bindingComponent, root, mainFrameLayout, progressBinding, toolbar);
    }


  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ActionButtonScreen vm = mViewModel;
    // The model is re-sent only when it was replaced (0x2) or on a full pass (0x4); an
    // included-binding change alone (0x1) only triggers its rebind below.
    boolean externalResolved = (dirty & 0x6L) != 0;

    if (externalResolved) {
      progressBinding.setViewModel(vm);
    }

      // Runs the included binding's pending work after it may have received the model in this
      // pass.
      executeBindingsOn(progressBinding);
  }

        /* flag mapping
            flag 0 (0x1L): progressLayout
            flag 1 (0x2L): viewModel
        flag mapping end*/

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (progressBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A full pass here also resets the included binding, so both sides refresh together.
      mDirtyFlags = 0x4L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeProgressLayout((ItemTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressLayout(ItemTitleBinding ProgressLayout, int fieldId) {
    // Field id 0 is the only change that marks 0x1; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 23 is the only variable this layout takes; any other id returns false.
      if (23 == variableId) {
          setViewModel((ActionButtonScreen) variable);
      }
      else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(ActionButtonScreen ViewModel) {
      this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
      notifyPropertyChanged(23);
      requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included binding gets the same owner as this binding.
      progressBinding.setLifecycleOwner(lifecycleOwner);
  }
}
