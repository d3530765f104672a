/*
 * Binds an action dialog layout to an ActionViewModel: the header, both button labels and the
 * message text come from four observable holders, and clicks on the header and both buttons reach
 * the model as events. setViewModel and the four change handlers set bits in dirtyFlags under the
 * object lock. executeBindings() takes those bits, re-reads and re-registers only the matching
 * holders and writes their text. Click listeners are attached only on a full rebind, which
 * invalidateAll() requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.adapters.BindingAdapters;
import app.util2.TextBindingAdapters;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import dialog.ActionViewModel;
import callback.ClickListener;
import callback.OnClickHandler;
public final class TwoButtonBinding extends TwoButtonBindingBase implements OnClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 5);
  }

  public final ClickListener secondButtonListener;

  public final ClickListener thirdButtonListener;

  public final ClickListener firstButtonListener;

  public final TypefacedTextView headerView;

  /**
   * Bits: 0x1 header, 0x2 right button text, 0x4 left button text, 0x8 message, 0x10 view model
   * replaced, 0x20 full rebind.
   */
  public long dirtyFlags;

  public TwoButtonBinding(View view) {
    // Six slots are mapped and no included layouts are passed.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
  }

  private TwoButtonBinding(View view, Object[] bindings) {
    // Slots 1 to 3 are the message and both buttons; a view of another type in those slots fails
    // here with ClassCastException.
    super(null, view, (TypefacedButton) bindings[2], (TypefacedTextView) bindings[1], (TypefacedButton) bindings[3]);
    AppCompatImageView imageView = (AppCompatImageView) bindings[5];
    this.dirtyFlags = -1L;
    this.leftButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.headerView = (TypefacedTextView) bindings[4];
    this.headerView.setTag(null);
    this.messageView.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(view);
    // Ids 2, 3 and 1 must match the onClick cases: 1 left, 2 right, 3 header. The listeners are
    // created before invalidateAll() so they exist when the first pass binds them.
    secondButtonListener = new ClickListener(this, 2);
    thirdButtonListener = new ClickListener(this, 3);
    firstButtonListener = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Only id 23 sets the model; any other id returns false and leaves all state unchanged.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
        setViewModel((ActionViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ActionViewModel viewModel) {
    // 0x10 is in each of the four field masks in executeBindings(), so replacing the model
    // re-reads every holder.
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    // These slot numbers must match the ones passed to C in executeBindings(): 0 header, 1 right, 2 left, 3
    // message. Renumbering one side needs the other.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHeader((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelRightButton((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelLeftButton((androidx.databinding.ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelMessage((androidx.databinding.ObservableField) object, fieldId);
    }
    // Any other slot is not one of the four observed holders and causes no rebind.
    return false;
  }
  /**
   * Only a whole-object notice (fieldId 0) sets the bit and returns true, which makes the base
   * class request a rebind; notices for other property ids are ignored.
   */
  private boolean onChangeViewModelHeader(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x2 for the right button holder in slot 1.
   */
  private boolean onChangeViewModelRightButton(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x4 for the left button holder in slot 2.
   */
  private boolean onChangeViewModelLeftButton(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x8 for the message holder in slot 3.
   */
  private boolean onChangeViewModelMessage(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int callbackId, View view) {
    // Ids 1 and 2 set the left or right click event with a null value, id 3 posts TRUE to
    // headerClick, and any other id does nothing; with no model every id does nothing.
    switch(callbackId) {
      case 1: {
        // localize variables for thread safety
        ActionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.leftButtonClick.setValue(null);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ActionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.rightButtonClick.setValue(null);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        ActionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          final Boolean c = Boolean.TRUE;
          viewModel.headerClick.postValue(c);
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so a bit set during this pass waits for the next
    // one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ActionViewModel viewModel = this.viewModel;
    Object headerText;
    Object rightButtonText;
    Object leftButtonText;
    String messageText;

    // Each field mask is its own bit plus 0x10 and 0x20; for example, a message change sets 0x8,
    // and 0x8 & 0x38 is nonzero while 0x8 & 0x31, 0x32 and 0x34 are 0, so only the message is
    // re-read and written.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.ObservableField viewModelHeader;
            if (viewModel != null) {
                // The header holder comes from a getter, the button holders come out of getValue()
                // and the message holder is a plain field.
                viewModelHeader = viewModel.getHeaderText();
            } else {
                viewModelHeader = null;
            }
            // Slot 0 is passed even when the holder is null, and must match case 0 in onFieldChange().
            updateRegistration(0, viewModelHeader);
            if (viewModelHeader != null) {
                headerText = viewModelHeader.get();
            } else {
                headerText = null;
            }
        } else {
            headerText = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.ObservableField viewModelRightButton;
            if (viewModel != null) {
                // The value is cast unchecked, so anything other than an androidx.databinding.ObservableField throws
                // ClassCastException here.
                viewModelRightButton = (androidx.databinding.ObservableField) viewModel.rightButtonText.getValue();
            } else {
                viewModelRightButton = null;
            }
            updateRegistration(1, viewModelRightButton);
            if (viewModelRightButton != null) {
                rightButtonText = viewModelRightButton.get();
            } else {
                rightButtonText = null;
            }
        } else {
            rightButtonText = null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.ObservableField viewModelLeftButton;
            if (viewModel != null) {
                viewModelLeftButton = (androidx.databinding.ObservableField) viewModel.leftButtonText.getValue();
            } else {
                viewModelLeftButton = null;
            }
            updateRegistration(2, viewModelLeftButton);
            if (viewModelLeftButton != null) {
                leftButtonText = viewModelLeftButton.get();
            } else {
                leftButtonText = null;
            }
        } else {
            leftButtonText = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.ObservableField viewModelMessage;
            if (viewModel != null) {
                // The message value is cast to String, unlike the other three values, which stay
                // Object for setTextWithRequiredMark.
                viewModelMessage = viewModel.messageText;
            } else {
                viewModelMessage = null;
            }
            updateRegistration(3, viewModelMessage);
            if (viewModelMessage != null) {
                messageText = (String) viewModelMessage.get();
            } else {
                messageText = null;
            }
        } else {
            messageText = null;
        }
    } else {
        messageText = null;
        headerText = null;
        leftButtonText = null;
        rightButtonText = null;
    }
        // click listeners are only bound on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            // 0x20 comes only from invalidateAll(), so the three listeners are attached on the
            // constructor's first pass and again after each later invalidation.
            BindingAdapters.setClickListenerThrottled(this.leftButton, firstButtonListener);
            BindingAdapters.setClickListenerThrottled(this.headerView, thirdButtonListener);
            BindingAdapters.setClickListenerThrottled(this.rightButton, secondButtonListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Button and header text go through setTextWithRequiredMark with a null third
            // argument, while the message uses TextBindingAdapters.setText.
            BindingAdapters.setTextWithRequiredMark(this.leftButton, leftButtonText, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.headerView, headerText, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapters.setText(this.messageView, messageText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.rightButton, rightButtonText, null);
        }
  }

  /**
   * There are no included bindings here, so only this binding's own flags count.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Assigning 0x20 alone is enough, because 0x20 is in every mask, including the one that attaches
   * the click listeners.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
