/*
 * Binds a logout dialog to an InactiveLogoutDialogViewModel: a title, a message formatted with the
 * inactivity time, and a button whose click emits the view model's logoutEvent. Four observable
 * fields sit in registration slots 0 to 3, and a change in each slot sets its own bit in
 * mDirtyFlags; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes and
 * clears the bits under the lock, then re-reads and sets each text only when a bit it depends on
 * is present. The constructor builds the click callback before its first invalidateAll, because
 * that full pass wires the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;
import callback.OnClickHandler;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.InactiveLogoutDialogViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class InactiveLogoutDialogBinding2 extends InactiveLogoutDialogBinding implements OnClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.optionCloseImage, 4);
  }

  public final ClickListener callback;

  /**
   * Bits are 0x1 logout time, 0x2 title text, 0x4 message text, 0x8 button text, 0x10 view model
   * and 0x20 full refresh. The -1 start value is replaced by 0x20 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public InactiveLogoutDialogBinding2(View root) {
    this(root, mapBindings(root));
  }

  /**
   * Slots 0 to 3 hold the card and the three views passed to the superclass. Their tags are
   * cleared, and setRootTag links root to this binding.
   */
  private InactiveLogoutDialogBinding2(View root, Object[] bindings) {
    super(null, root, (TypefacedButton) bindings[3], (TypefacedTextView) bindings[2],
        (TypefacedTextView) bindings[1]);
    this.positiveButton.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.messageView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // callback must exist before invalidateAll(), since the 0x20 pass in h hands it to the button.
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  // Views that are not bound are only type-checked here.
  private static Object[] mapBindings(View root) {
    // Five slots in all: 0 to 3 are found by tag and 4 through the optionCloseImage id.
    Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds);
    AppCompatImageView optionCloseImage = (AppCompatImageView) bindings[4];
    return bindings;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel((InactiveLogoutDialogViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(InactiveLogoutDialogViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0b10000L;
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
    InactiveLogoutDialogViewModel viewModel = this.viewModel;
    Object viewModelLoggedOutMessageTextValueB = null;
    Object[] viewModelMessageArgs = null;
    Object viewModelLoggedOutTitleTextValueB = null;
    Object viewModelLoginButtonTextValueB = null;

    // The masks break down as follows: 0x35 is time, message, view model and full refresh; 0x32 is
    // title, view model and full refresh; 0x38 is button, view model and full refresh. Example: a
    // time change sets only 0x1, so the message is re-formatted while the title and button are
    // left as they are.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x35L) != 0) {
        androidx.databinding.ObservableField viewModelInactiveLogoutTime = null;
        androidx.databinding.ObservableField viewModelLoggedOutMessageTextValue = null;
        if (viewModel != null) {
          viewModelInactiveLogoutTime = viewModel.inactiveLogoutTime;
          // Without a view model all values stay null: slots 0 and 2 are registered with null, and
          // both the message and its args are passed on as null.
          viewModelLoggedOutMessageTextValue = (androidx.databinding.ObservableField) viewModel.loggedOutMessageText.getValue();
        }
        updateRegistration(0, viewModelInactiveLogoutTime);
        updateRegistration(2, viewModelLoggedOutMessageTextValue);

        Object viewModelInactiveLogoutTimeB = viewModelInactiveLogoutTime != null ? viewModelInactiveLogoutTime.get() : null;
        viewModelLoggedOutMessageTextValueB = viewModelLoggedOutMessageTextValue != null ? viewModelLoggedOutMessageTextValue.get() : null;
        // Format args are built from the time value only when a view model exists. The message
        // text and these args go to the message view together, so a change to either one
        // re-formats the whole message.
        viewModelMessageArgs = viewModel != null ? StringUtils.toFormatArgs(viewModelInactiveLogoutTimeB) : null;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        androidx.databinding.ObservableField viewModelLoggedOutTitleTextValue = null;
        if (viewModel != null) {
          viewModelLoggedOutTitleTextValue = (androidx.databinding.ObservableField) viewModel.loggedOutTitleText.getValue();
        }
        updateRegistration(1, viewModelLoggedOutTitleTextValue);

        if (viewModelLoggedOutTitleTextValue != null) {
          viewModelLoggedOutTitleTextValueB = viewModelLoggedOutTitleTextValue.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        androidx.databinding.ObservableField viewModelLoginButtonTextValue = null;
        if (viewModel != null) {
          viewModelLoginButtonTextValue = (androidx.databinding.ObservableField) viewModel.loginButtonText.getValue();
        }
        updateRegistration(3, viewModelLoginButtonTextValue);

        if (viewModelLoginButtonTextValue != null) {
          viewModelLoginButtonTextValueB = viewModelLoginButtonTextValue.get();
        }
      }
    }
    // The callback object lives as long as the binding and reads this.viewModel on each click. It
    // is therefore attached only on a full refresh, not again when the view model changes.
    if ((dirtyFlags & 0x20L) != 0) {
      BindingAdapters.setClickListenerThrottled(this.positiveButton, this.callback);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.positiveButton, viewModelLoginButtonTextValueB, null);
    }
    if ((dirtyFlags & 0x35L) != 0) {
      BindingAdapters.setFormattedTextArgs(this.messageView, viewModelLoggedOutMessageTextValueB, viewModelMessageArgs);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.titleView, viewModelLoggedOutTitleTextValueB, null);
    }
  }

  @Override
  public final void onClick(int _internalCallbackViewId, View callbackArg_0) {
    // Both arguments are ignored, since this binding has a single callback. A click with no view
    // model does nothing.
    boolean viewModelJavaLangObjectNull = false;
    InactiveLogoutDialogViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.logoutEvent.emit(null);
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
      mDirtyFlags = 0b100000L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is time, 1 title, 2 message and 3 button.
    // Each handler sets its matching bit only for fieldId 0 and otherwise reports the change as
    // unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInactiveLogoutTime((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelLoggedOutTitleText((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelLoggedOutMessageText((androidx.databinding.ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelLoginButtonText((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelInactiveLogoutTime(androidx.databinding.ObservableField ViewModelInactiveLogoutTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoggedOutTitleText(androidx.databinding.ObservableField ViewModelLoggedOutTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0b10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoggedOutMessageText(androidx.databinding.ObservableField ViewModelLoggedOutMessageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0b100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoginButtonText(androidx.databinding.ObservableField ViewModelLoginButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0b1000L;
      }
      return true;
    }
    return false;
  }

}
