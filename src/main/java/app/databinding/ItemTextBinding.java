/*
 * Binds a single-text row. The inherited text view shows the value of the view model's progress
 * observable, and a tap on the title view calls the model's messageEventsAlias. setViewModel and
 * the progress observer set dirty bits that tell executeBindings what to refresh, and the click
 * listener is attached only on the first pass after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.adapters.BindingAdapters;
import app.auth.flow.SessionViewModel;
import callback.ClickListener;
import callback.OnClickHandler;
import app.databinding.BaseBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class ItemTextBinding extends SingleTextViewBinding implements OnClickHandler {
  /**
   * Three views found by resource id go to slots 3 to 5 of the six-slot array from mapBindings.
   * The constructor reads only slots 0 to 2.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(2131362526, 3);
    VIEWS_WITH_IDS.put(2131362524, 4);
    VIEWS_WITH_IDS.put(2131363176, 5);
  }
  public final ClickListener callback;
  public final TypefacedTextView titleView;
  // Bits: 0x1 progress text, 0x2 view model, 0x4 initial bind
  public long dirtyFlags = -1L;

  public ItemTextBinding(View _root) {
    this(_root, BaseBinding.mapBindings(_root, 6, null, VIEWS_WITH_IDS));
  }

  private ItemTextBinding(View _root, Object[] bindings) {
    super(null, _root,  (TypefacedTextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.titleView = (TypefacedTextView) bindings[2];
    this.titleView.setTag(null);
    this.textView.setTag(null);
    setRootTag(_root);
    // This is the only listener, with id 1, which is why onClick doesn't switch on the callback
    // id.
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Only id 23 is taken, as the view model; any other id returns false without changing state.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel( (SessionViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  public final void setViewModel(SessionViewModel _viewModel) {
    this.viewModel = _viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelProgress((ObservableValue) object, fieldId);
      }
        default:
          return false;
    }
  }

  /**
   * The callback id is ignored. With no view model the tap does nothing.
   */
  @Override
  public final void onClick(int callbackId, View v) {
    SessionViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.messageEventsAlias.call();
    }
  }

  /**
   * Only field id 0 marks bit 0x1 and returns true; other field ids are ignored.
   */
  private boolean onChangeViewModelProgress(ObservableValue viewModelProgress, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SessionViewModel viewModel = this.viewModel;
    // Any of the three bits triggers a re-read of progress. Example: setViewModel leaves 0x2, and
    // 0x2 & 0x7 is nonzero, so the new model's observable is read and registered in slot 0.
    long progressFlags = dirtyFlags & 0x7L;
    Object viewModelProgressGet;

    if (progressFlags != 0L) {
      ObservableValue viewModelProgress;
      if (viewModel != null) {
        viewModelProgress = viewModel.progress;
      } else {
        viewModelProgress = null;
      }
      // Slot 0 must match case 0 in onFieldChange. The registration runs even when the observable
      // is null.
      updateRegistration(0, viewModelProgress);
      if (viewModelProgress != null) {
        viewModelProgressGet = viewModelProgress.get();
      } else {
        viewModelProgressGet = null;
      }
    } else {
      viewModelProgressGet = null;
    }

    if ((dirtyFlags & 0x4L) != 0L) {
      BindingAdapters.setClickListenerThrottled(this.titleView, this.callback);
    }
    if (progressFlags != 0L) {
      BindingAdapters.setTextWithRequiredMark(this.textView, viewModelProgressGet, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the -1 from the field initializer during construction. 0x4 also falls inside
        // progressFlags, so the first pass sets both the text and the title listener.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
