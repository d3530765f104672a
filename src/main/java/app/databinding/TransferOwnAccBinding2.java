/*
 * Binds a TransferOwnAccViewModel to an input field, a label and an icon. Three ObservableFields
 * from the view model are registered in listener slots 0, 1 and 2, and a change in each sets dirty
 * bit 0x1, 0x2 or 0x4. setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings clears
 * the bits under the lock, re-reads only the fields whose bit, or 0x8 or 0x10, is set, and updates
 * the matching views. Tapping the icon calls onClick, which empties one field and sets another to
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class TransferOwnAccBinding2 extends BaseTransferOwnAccBinding implements OnClickHandler {

  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
  static {
    final int id = app.R.id.ownAccountLay;
    // These ids land in slots 4 and 5; the container, input, icon and label occupy slots 0 to 3 of
    // the six mapped elements.
    VIEW_ID_INDEX.put(id, 4);
    final int id1 = app.R.id.actionIcon;
    VIEW_ID_INDEX.put(id1, 5);
  }

  public final ClickListener clickCallback;
  public final MultiCallback changeCallback;
  public final AppCompatImageView iconView;
  public long dirtyFlags = -1;

  public TransferOwnAccBinding2(View layout) {
    this(layout, androidx.databinding.ViewDataBinding.mapBindings(layout, 6, null, VIEW_ID_INDEX));
  }

  // The views are mapped once and handed over to the constructor that does the setup.
  private TransferOwnAccBinding2(View layout, Object[] mappedElements) {
    super(null, layout,
      (TypefacedEditText) mappedElements[1],
      (TypefacedTextView) mappedElements[3]);
    // Attached to the input field as a text watcher on the first full bind (0x10).
    this.changeCallback = new MultiCallback(this, 14);

    final LinearLayoutCompat ownAccountLay = (LinearLayoutCompat) mappedElements[4];
    final TypefacedTextView actionIcon = (TypefacedTextView) mappedElements[5];
    this.inputField.setTag(null);
    final Object[] layoutContainerIds = mappedElements;
    final ConstraintLayout container = (ConstraintLayout) layoutContainerIds[0];
    container.setTag(null);
    this.iconView = (AppCompatImageView) layoutContainerIds[2];
    this.iconView.setTag(null);
    this.labelView.setTag(null);
    setRootTag(layout);

    // Source id 1 comes back to onClick, which ignores it.
    this.clickCallback = new ClickListener(this, 1);
    // Leaves only 0x10, which is inside every mask in executeBindings(), so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int index, Object variable) {
    boolean set = false;
    if (23 == index) {
      setViewModel((TransferOwnAccViewModel) variable);
      set = true;
    }
    return set;
  }

  @Override
  public final void setViewModel(TransferOwnAccViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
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
    TransferOwnAccViewModel viewmodel = this.viewModel;
    java.lang.Boolean viewmodelIsCheckedValue = null;
    java.lang.String viewmodelInputTextValue = null;
    java.lang.Object viewmodelSelectedAccountValue = null;
    androidx.databinding.ObservableField viewmodelIsChecked = null;
    androidx.databinding.ObservableField viewmodelInputText = null;
    androidx.databinding.ObservableField viewmodelSelectedAccount = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is bit 0x1 plus the view-model and full bits; the value of getAmountEnteredField
      // drives the icon's visibility.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewmodel != null) {
          // read viewmodel.isChecked
          viewmodelIsChecked = viewmodel.getAmountEnteredField();
        }
        // Re-registering on each pass keeps slot 0 on the field the current view model returns;
        // with a null view model, null is passed and the slot watches nothing.
        updateRegistration(0, viewmodelIsChecked);

        if (viewmodelIsChecked != null) {
          // The field must hold a Boolean or null, or the cast throws ClassCastException.
          viewmodelIsCheckedValue = (java.lang.Boolean) viewmodelIsChecked.get();
        }
      }

      // 0x1a reacts to changes in getEmailField, a new view model or a full invalidate. Example: a
      // change in that field sets 0x2. 0x2 & 0x1a is nonzero, while 0x2 & 0x19 and 0x2 & 0x1c are
      // zero, so only the input text is refreshed.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewmodel != null) {
          // read viewmodel.inputText
          viewmodelInputText = viewmodel.getEmailField();
        }
        updateRegistration(1, viewmodelInputText);

        if (viewmodelInputText != null) {
          viewmodelInputTextValue = (java.lang.String) viewmodelInputText.get();
        }
      }

      // 0x1c covers getEmailErrorField, whose value stays an Object for the label adapters.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewmodel != null) {
          // read viewmodel.selectedAccount
          viewmodelSelectedAccount = viewmodel.getEmailErrorField();
        }
        updateRegistration(2, viewmodelSelectedAccount);

        if (viewmodelSelectedAccount != null) {
          viewmodelSelectedAccountValue = viewmodelSelectedAccount.get();
        }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      app.util2.TextBindingAdapters.setText(this.inputField, viewmodelInputTextValue);
    }
    // Only the full-invalidate bit attaches the watcher and click listener, so they are set once
    // and not replaced when the view model changes.
    if ((dirtyFlags & 0x10L) != 0) {
      app.util2.TextBindingAdapters.setTextWatcher(this.inputField, null, null, changeCallback);
      BindingAdapters.setClickListenerThrottled(this.iconView, this.clickCallback);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.setVisibleOrGone(this.iconView, viewmodelIsCheckedValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // Both label adapters receive the same value, in this order.
      BindingAdapters.setTextOrHide(this.labelView, viewmodelSelectedAccountValue);
      BindingAdapters.setTextWithRequiredMark(this.labelView, viewmodelSelectedAccountValue, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelIsChecked((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeViewmodelInputText((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeViewmodelSelectedAccount((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelIsChecked(androidx.databinding.ObservableField ViewmodelIsChecked, int fieldId) {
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
  private boolean onChangeViewmodelInputText(androidx.databinding.ObservableField ViewmodelInputText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewmodelSelectedAccount(androidx.databinding.ObservableField ViewmodelSelectedAccount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // viewmodel
    final TransferOwnAccViewModel viewmodel = viewModel;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;

    // viewmodel.inputText is cleared
    java.lang.String viewmodelInputTextJavaLangStringEmpty = "";

    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {
      // Unlike executeBindings, this path does not null-check the two getters, so they must return
      // fields here or a NullPointerException follows. When the values change, the listeners
      // registered in executeBindings mark 0x2 and 0x1, and the next pass refreshes the input text
      // and icon visibility.
      viewmodel.getEmailField().set(viewmodelInputTextJavaLangStringEmpty);
      viewmodel.getAmountEnteredField().set(Boolean.FALSE);
    }
  }
}
