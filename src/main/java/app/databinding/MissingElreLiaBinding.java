/*
 * Binds one text view, amountText, for two layouts that share this class. Variant 0 shows a
 * MissingElreLiaValue, preferring its display text and falling back to its raw value. Variant 1
 * shows the current value of an ObservableField and follows its changes. Setting the item marks
 * bit 1 of dirtyFlags and requests a rebind, and executeBindings takes and clears the flags under
 * the lock before writing the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaValue;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * One class serves two layouts, picked by variant. The single-View constructor gives variant 0
 * with a MissingElreLiaValue item; the three-argument constructor gives variant 1 with an
 * androidx.databinding.ObservableField item.
 */
public final class MissingElreLiaBinding extends androidx.databinding.ViewDataBinding {
  /**
   * executeBindings casts this by variant, so it must hold the type its variant expects, which
   * setVariable enforces with its own cast.
   */
  public Object item;

  // 0: missing wallet upgrade value layout, any other value: text bound to an observable field
  public final int variant;

  /**
   * In variant 0, bit 1 means the item was set and bit 4 means a full rebind. In variant 1, bit 1
   * means the item was set or the field changed, and bit 2 means a full rebind.
   */
  public long dirtyFlags;

  public final TypefacedTextView amountText;

  /**
   * Builds variant 1 from views the caller already holds. It does not call invalidateAll, so
   * nothing is pending until a variable is set.
   */
  public MissingElreLiaBinding(Object _bindingComponent, View _root,
      TypefacedTextView amountText) {
    super(1, _root, _bindingComponent);
    variant = 1;
    this.amountText = amountText;
  }

  /**
   * Id 11 is the item in both variants. Variant 0 also returns true for id 23 without marking
   * anything dirty; other ids return false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variant) {
      case 0:
        if (11 == variableId) {
          item = (MissingElreLiaValue) variable;
          synchronized (this) {
            this.dirtyFlags |= 1L;
          }
          notifyPropertyChanged(11);
          requestRebind();
        } else {
          if (23 != variableId) {
            return false;
          }
          ElreLiaMissingDetailsViewModel viewModel = (ElreLiaMissingDetailsViewModel) variable;
        }
        return true;
      default:
        {
          boolean handled = false;
          if (11 == variableId) {
            androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) variable;
            // Registering in slot 0 routes later set() calls on this field to onFieldChange and
            // drops the listener on any previously bound field.
            updateRegistration(0, field);
            item = field;
            synchronized (this) {
              this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
            handled = true;
          }
          return handled;
        }
    }
  }

  @Override
  public final void executeBindings() {
    switch (variant) {
      case 0:
        {
          long flags;
          synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
          }
          MissingElreLiaValue value = (MissingElreLiaValue) item;
          // Mask 5 is the item bit or the full-rebind bit. For example, a value with display text
          // "12" shows "12". With null display text, 0x10 is set and getValue() is shown. A null
          // item leaves both reads null, so null is bound.
          long valueFlags = flags & 5L;
          int displayTextMissing = 0;
          String displayText;
          if (valueFlags != 0L) {
            if (value != null) {
              displayText = value.getDisplayText();
            } else {
              displayText = null;
            }
            if (displayText == null) {
              displayTextMissing = 1;
            }
            if (valueFlags != 0L) {
              if (displayTextMissing != 0) {
                flags |= 0x10L;
              } else {
                flags |= 8L;
              }
            }
          } else {
            displayText = null;
          }
          // falls back to the raw value when there is no display text
          String fallbackText = (flags & 0x10L) != 0L && value != null ? value.getValue() : null;
          long textFlags = flags & 5L;
          if (textFlags != 0L) {
            if (displayTextMissing != 0) {
              displayText = fallbackText;
            }
          } else {
            displayText = null;
          }
          if (textFlags != 0L) {
            BindingAdapters.setTextWithRequiredMark(amountText, displayText, null);
          }
          return;
        }
      default:
        {
          long flags;
          synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
          }
          androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) item;
          // Mask 3 is the change bit or the full-rebind bit; the current get() value is bound, or
          // null when no field is set.
          long fieldFlags = flags & 3L;
          Object text = fieldFlags != 0L && field != null ? field.get() : null;
          if (fieldFlags != 0L) {
            BindingAdapters.setTextWithRequiredMark(amountText, text, null);
          }
          return;
        }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    switch (variant) {
      case 0:
        {
          boolean pending;
          synchronized (this) {
            if (this.dirtyFlags != 0L) {
              pending = true;
            } else {
              pending = false;
            }
          }
          return pending;
        }
      default:
        {
          boolean pending;
          synchronized (this) {
            if (this.dirtyFlags != 0L) {
              pending = true;
            } else {
              pending = false;
            }
          }
          return pending;
        }
    }
  }

  /**
   * Each variant sets only its own full-rebind bit, 4 or 2, which lies inside the mask its
   * executeBindings branch checks.
   */
  @Override
  public final void invalidateAll() {
    switch (variant) {
      case 0:
        synchronized (this) {
          dirtyFlags = 4L;
        }
        requestRebind();
        return;
      default:
        synchronized (this) {
          dirtyFlags = 2L;
        }
        requestRebind();
        return;
    }
  }

  /**
   * Variant 0 registers no observable, so it never reacts. Variant 1 marks bit 1 only for slot 0
   * with fieldId 0, which ObservableField sends on set().
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (variant) {
      case 0:
        return false;
      default:
        {
          boolean changed = false;
          if (localFieldId == 0) {
            androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
            if (fieldId == 0) {
              synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
              }
            }
          }
          return changed;
        }
    }
  }

  /**
   * Builds variant 0 from an inflated root; mapBindings fills two slots, the root LinearLayout in
   * 0 and amountText in 1.
   */
  public MissingElreLiaBinding(View _root) {
    this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 2, null, null));
  }

  private MissingElreLiaBinding(View _root, Object[] bindings) {
    super(0, _root, null);
    variant = 0;
    // The -1 is overwritten at once by invalidateAll(), which leaves only the full-rebind bit 4 set.
    dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    amountText = (TypefacedTextView) bindings[1];
    amountText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }
}
