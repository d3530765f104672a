/*
 * Binds a home layout to a HomeFragmentViewModel with Android data binding. setViewModel and the
 * six ObservableField change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads just the fields whose
 * masks match, re-registers listeners on them and pushes their values into six text views through
 * BindingAdapters. A tap on imageView reaches onClick through mCallback12, and onClick calls
 * clearAppStatus on the current view model. Flag updates happen inside synchronized(this), so a
 * change that arrives during a pass lands in the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.OnClickHandler;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class HomeFragmentBinding5 extends HomeFragmentBinding4 implements OnClickHandler {
  /**
   * Gives five view ids fixed slots, 8 to 12, in the 13-slot array that mapBindings returns; the
   * constructor casts slots 0 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131361969, 8);
    sViewsWithIds.put(2131363095, 9);
    sViewsWithIds.put(2131363097, 10);
    sViewsWithIds.put(2131363099, 11);
    sViewsWithIds.put(2131363101, 12);
  }

  /**
   * Built once with id 1 and never replaced, so executeBindings attaches it to imageView only when
   * the full-rebind bit 0x80 is set.
   */
  public final ClickListener mCallback12;

  /**
   * The -1 start is replaced in the constructor by invalidateAll() with 128, the full-rebind bit.
   */
  public long mDirtyFlags = -1L;

  public HomeFragmentBinding5(View _root) {
    this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 13, null, sViewsWithIds));
  }

  /**
   * Slot 0 is the root ConstraintLayout; slots 1 to 7 become imageView and the six text views, in
   * the order the superclass constructor takes them, with no binding component.
   */
  private HomeFragmentBinding5(View _root, Object[] bindings) {
    super(null, _root, (AppCompatImageView) bindings[1], (TypefacedTextView) bindings[5],
        (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[7],
        (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[3],
        (TypefacedTextView) bindings[4]);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.secondaryText.setTag(null);
    this.primaryText.setTag(null);
    this.amountText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(_root);
    // listeners
    mCallback12 = new ClickListener(this, 1);
    // mCallback12 is assigned before invalidateAll(), so it is in place before any binding pass.
    invalidateAll();
  }

  /**
   * Only id 23 is accepted. Its value is cast to HomeFragmentViewModel, so a value of another type
   * throws ClassCastException. Any other id returns false and changes nothing.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 23 :
        setViewModel((HomeFragmentViewModel) variable);
        return true;
    }
    return false;
  }

  /**
   * Stores the reference, marks the view-model bit under the lock and notifies for id 23. The
   * views change on the next executeBindings, not here.
   */
  @Override
  public final void setViewModel(HomeFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x40 is in every field mask in executeBindings(), so a new view model re-reads all six fields.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Replaces the flags with 0x80 instead of OR-ing it in. 0x80 is in every field mask and alone
   * attaches the click listener, so the next pass rebinds all seven views.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number equals the index passed to C for that field in executeBindings(). Renumbering one side
    // without the other marks the wrong flag.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelActionField((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelTitleField((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelGreetingText((androidx.databinding.ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelSubtitleField((androidx.databinding.ObservableField) object, fieldId);
      case 4 :
        return onChangeViewModelPrimaryField((androidx.databinding.ObservableField) object, fieldId);
      case 5 :
        return onChangeViewModelUserTitle((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * fieldId 0 is what ObservableField sends when its value is set; only then is 0x1 marked and
   * true returned, which makes ViewDataBinding request a rebind. The five handlers below do the
   * same with bits 0x2 to 0x20.
   */
  private boolean onChangeViewModelActionField(androidx.databinding.ObservableField ViewModelActionField,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField ViewModelTitleField,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGreetingText(androidx.databinding.ObservableField ViewModelGreetingText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubtitleField(androidx.databinding.ObservableField ViewModelSubtitleField,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPrimaryField(androidx.databinding.ObservableField ViewModelPrimaryField,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUserTitle(androidx.databinding.ObservableField ViewModelUserTitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copying and clearing the flags in one locked step means a field change during the pass sets a
   * fresh bit and causes another pass instead of being lost. Each block's mask is its own field
   * bit plus 0x40 for the view model and 0x80 for a full rebind. For example, after only
   * greetingText changes the flags are 0x4: only 0xc4 matches, so greetingText alone is read and
   * only primaryText is updated.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField viewModelActionField = null;
    Object viewModelActionFieldGet = null;
    HomeFragmentViewModel viewModel = this.viewModel;
    Object viewModelGreetingTextGet = null;
    androidx.databinding.ObservableField viewModelUserTitle = null;
    Object viewModelSubtitleFieldGet = null;
    androidx.databinding.ObservableField viewModelTitleField = null;
    Object viewModelTitleFieldGet = null;
    androidx.databinding.ObservableField viewModelGreetingText = null;
    Object viewModelPrimaryFieldGet = null;
    androidx.databinding.ObservableField viewModelSubtitleField = null;
    Object viewModelUserTitleGet = null;
    androidx.databinding.ObservableField viewModelPrimaryField = null;

    // 0xff spans all eight bits and guards every field read. With a null view model each field and
    // value stays null, and null is bound to its view.
    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0xc1L) != 0) {
        if (viewModel != null) {
          // read viewModel.actionField
          viewModelActionField = viewModel.getActionField();
        }
        // updateRegistration points local slot 0 at the current field object and drops the
        // listener on any previous one, so later set() calls come back through onFieldChange case
        // 0. Passing null only clears the slot.
        updateRegistration(0, viewModelActionField);
        if (viewModelActionField != null) {
          viewModelActionFieldGet = viewModelActionField.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        if (viewModel != null) {
          // read viewModel.titleField
          viewModelTitleField = viewModel.getTitleField();
        }
        updateRegistration(1, viewModelTitleField);
        if (viewModelTitleField != null) {
          viewModelTitleFieldGet = viewModelTitleField.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        if (viewModel != null) {
          // read viewModel.greetingText
          viewModelGreetingText = viewModel.getGreetingText();
        }
        updateRegistration(2, viewModelGreetingText);
        if (viewModelGreetingText != null) {
          viewModelGreetingTextGet = viewModelGreetingText.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        if (viewModel != null) {
          // read viewModel.subtitleField
          viewModelSubtitleField = viewModel.getSubtitleField();
        }
        updateRegistration(3, viewModelSubtitleField);
        if (viewModelSubtitleField != null) {
          viewModelSubtitleFieldGet = viewModelSubtitleField.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        if (viewModel != null) {
          // read viewModel.primaryField
          viewModelPrimaryField = viewModel.getPrimaryField();
        }
        updateRegistration(4, viewModelPrimaryField);
        if (viewModelPrimaryField != null) {
          viewModelPrimaryFieldGet = viewModelPrimaryField.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        if (viewModel != null) {
          // read viewModel.userTitle
          viewModelUserTitle = viewModel.getUserTitle();
        }
        updateRegistration(5, viewModelUserTitle);
        if (viewModelUserTitle != null) {
          viewModelUserTitleGet = viewModelUserTitle.get();
        }
      }
    }
    // The listener object never changes, so it is attached only on a full rebind, not on field or
    // view-model changes.
    if ((dirtyFlags & 0x80L) != 0) {
      BindingAdapters.setClickListenerThrottled(this.imageView, mCallback12);
    }
    // Each view is set under the mask of the field it shows: actionField to titleView,
    // subtitleField to subtitleView, primaryField to secondaryText, greetingText to primaryText
    // and titleField to actionText.
    if ((dirtyFlags & 0xc1L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.titleView, viewModelActionFieldGet, null);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.subtitleView, viewModelSubtitleFieldGet, null);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.secondaryText, viewModelPrimaryFieldGet, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.primaryText, viewModelGreetingTextGet, null);
    }
    // userTitle is the only value sent through setHtmlTextFormatted; the other five use
    // setTextWithRequiredMark.
    if ((dirtyFlags & 0xe0L) != 0) {
      BindingAdapters.setHtmlTextFormatted(this.amountText, viewModelUserTitleGet, null);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      BindingAdapters.setTextWithRequiredMark(this.actionText, viewModelTitleFieldGet, null);
    }
  }

  /**
   * Reads the view model once into a local, so the null check and the clearAppStatus call use the
   * same reference. With no view model set, the tap does nothing.
   */
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    HomeFragmentViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.clearAppStatus();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.actionField
      flag 1 (0x2L): viewModel.titleField
      flag 2 (0x4L): viewModel.greetingText
      flag 3 (0x8L): viewModel.subtitleField
      flag 4 (0x10L): viewModel.primaryField
      flag 5 (0x20L): viewModel.userTitle
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}
