/*
 * Binds a success screen to a SuccessFragmentViewModel. The title view shows the view model's
 * observable success message, and a click on the action text view sets the view model's success
 * pin event to null. The message field is registered in slot 0, so its changes set bit 0x1;
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock, re-reads the message for any of them, and attaches the click callback only on a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.OnClickHandler;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.SuccessFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class SuccessFragmentBinding extends SuccessBinding implements OnClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // fakeEdit and successImageView get slots 3 and 4, after the tagged slots 0 to 2 that the
    // constructor uses.
    sViewsWithIds.put(R.id.fakeEdit, 3);
    sViewsWithIds.put(R.id.successImageView, 4);
  }

  public final TypefacedTextView actionButton;

  public final ClickListener callback;

  /**
   * Starts with every bit set; invalidateAll() in the constructor then resets it to 0x4. Bits: 0x1
   * successMessage changed, 0x2 view model set, 0x4 full refresh.
   */
  public long mDirtyFlags = -1L;

  public SuccessFragmentBinding(View root) {
    this(root, mapBindings(root));
  }

  /**
   * Slot 0 is a ConstraintLayout, slot 1 the action text, and slot 2 the title passed to the
   * superclass. Each bound view's tag is cleared, and setRootTag links root to this binding.
   */
  private SuccessFragmentBinding(View root, Object[] bindings) {
    super(null, root, (TypefacedTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionButton = (TypefacedTextView) bindings[1];
    this.actionButton.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // callback must exist before invalidateAll(), since the 0x4 pass in h hands it to setOnClickListener.
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  // Views that are not bound are only type-checked here.
  private static Object[] mapBindings(View root) {
    Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds);
    LinearLayoutCompat fakeEdit = (LinearLayoutCompat) bindings[3];
    AppCompatImageView successImageView = (AppCompatImageView) bindings[4];
    return bindings;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel((SuccessFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(SuccessFragmentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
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
    SuccessFragmentViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField viewModelSuccessMessage = null;
    Object viewModelSuccessMessageB = null;

    // 0x7 covers a message change, a new view model and a full refresh. Example:
    // setViewModel(null) sets 0x2, slot 0 is registered with null, and the title is given null
    // text.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelSuccessMessage = viewModel.getSuccessMessage();
      }
      updateRegistration(0, viewModelSuccessMessage);

      if (viewModelSuccessMessage != null) {
        viewModelSuccessMessageB = viewModelSuccessMessage.get();
      }
    }
    // Unlike the text, the listener never depends on the view model, because onClick reads
    // this.viewModel when the click happens. Setting it once per full refresh is therefore enough.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.titleView, viewModelSuccessMessageB, null);
    }
  }

  @Override
  public final void onClick(int _internalCallbackViewId, View callbackArg_0) {
    // Both arguments are ignored; with no view model a click does nothing.
    boolean viewModelJavaLangObjectNull = false;
    SuccessFragmentViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.getSuccessPinEvent().setValue(null);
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
      // Assigns rather than ORs. 0x4 alone still passes the 0x7 mask, so the message is re-read as
      // well.
      mDirtyFlags = 0b100L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSuccessMessage((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSuccessMessage(androidx.databinding.ObservableField ViewModelSuccessMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

}
