/*
 * Binds a RecyclerView to an ActionButtonScreen view model. The list's items come from the view
 * model's observable viewState list and the LiveDataHolder from getBinding(), and its divider
 * color comes from a color resource. setViewModel, invalidateAll and changes to the observed list
 * each set a bit in mDirtyFlags under the object lock and ask for a rebind. executeBindings then
 * takes and clears those bits in one locked step and redoes only the work they call for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actionbutton.ActionButtonScreen;
import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import de.LiveDataHolder;
import com.zalmevex.africa.selfcare.R;

public final class ContentListBinding extends RecyclerBinding {

  /**
   * Maps R.id.errorLayout to slot 2; nothing in this class reads the table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.errorLayout, 2);
  }

  /**
   * Dirty bits: 0x1 viewState changed, 0x2 view model replaced, 0x4 full refresh set by invalidateAll(). Read
   * and written under this lock.
   */
  public long mDirtyFlags;

  public ContentListBinding(Object bindingComponent, View root, RecyclerView listView) {
    super(bindingComponent, root, listView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 23 is the only one taken. A value of another type fails the cast with
    // ClassCastException, and every other id returns false.
    if (23 == variableId) {
      setViewModel((ActionButtonScreen) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ActionButtonScreen ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // The bit is set under the lock before notifyPropertyChanged(23) and requestRebind(), so the next h sees the new view model.
      mDirtyFlags |= 0b10L;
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
    ActionButtonScreen viewModel = this.viewModel;
    LiveDataHolder viewModelBinding = null;
    androidx.databinding.ObservableArrayList viewModelViewState = null;

    // Any of bits 0x1, 0x2 or 0x4 rebinds the items, and the list is registered in slot 0 so its
    // changes reach onFieldChange as localFieldId 0. With no view model both values stay null, so
    // slot 0 is registered with null and bindItems gets null for both.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelViewState = viewModel.getViewState();
        viewModelBinding = viewModel.getBinding();
      }
      updateRegistration(0, viewModelViewState);

      if ((dirtyFlags & 0x7L) != 0) {
        RecyclerBindingAdapters.bindItems(this.listView, viewModelBinding, viewModelViewState);
      }
    }
    // The divider color depends on neither the view model nor its list, so it is set only on a
    // full refresh. After setViewModel alone the flags are 0x2 and this step is skipped.
    if ((dirtyFlags & 0x4L) != 0) {
      RecyclerView listViewRecyclerView = this.listView;
      int androidGColorDividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(listViewRecyclerView, R.color.divider_color);
      BindingAdapters.setDividerColor(listViewRecyclerView, androidGColorDividerColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. Nothing is lost, because
      // 0x4 falls inside the 0x7 mask that rebinds the items.
      mDirtyFlags = 0b100L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewState((androidx.databinding.ObservableArrayList) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelViewState(androidx.databinding.ObservableArrayList ViewModelViewState, int fieldId) {
    // Only fieldId 0 marks the list as changed; any other id is reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

}
