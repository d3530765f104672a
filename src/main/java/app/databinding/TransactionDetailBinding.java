/*
 * Binds a TransactionDetail and an optional highlight string to three text views. The detail's key
 * goes to statusText and its value to titleText and valueText as HTML. valueText then gets the
 * value, or a placeholder string when the value is null, with the highlight applied. htmTagPresent
 * is passed to setVisibleOrGone on titleText and to setGoneIf on valueText. setVariable marks
 * dirty bits and requests a rebind, and executeBindings takes and clears those bits under the lock
 * and updates only the views they concern.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.util2.TextBindingAdapters;

public final class TransactionDetailBinding extends androidx.databinding.ViewDataBinding {
  public TransactionDetail transactionDetail;

  /**
   * Set through variable id 6. A change to it alone re-runs only the valueText highlight step, not
   * the status and title bindings.
   */
  public String highlightText;

  // selects which of the two merged layouts this binding serves
  public int variant;

  /**
   * Bits: 1 transactionDetail set, 2 highlightText set, 4 full rebind. executeBindings() adds 16 when the detail
   * has a value and 8 when it has none.
   */
  public long dirtyFlags;

  public final TypefacedTextView statusText;

  public final TypefacedTextView titleText;

  public final TypefacedTextView valueText;

  /**
   * Stores variant as given; only the View constructor maps values other than 1 to 0. No
   * invalidateAll runs here, so dirtyFlags stays 0 until a variable is set.
   */
  public TransactionDetailBinding(Object _bindingComponent, View _root,
      TypefacedTextView statusText, TypefacedTextView titleText, TypefacedTextView valueText,
      int variant) {
    super(0, _root, _bindingComponent);
    this.variant = variant;
    this.statusText = statusText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * In both branches, id 11 is the detail and id 6 the highlight. Each marks its own bit, notifies
   * and requests a rebind; other ids return false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variant) {
      case 0:
        if (11 == variableId) {
          transactionDetail = (TransactionDetail) variable;
          synchronized (this) {
            dirtyFlags |= 1L;
          }
          notifyPropertyChanged(11);
          requestRebind();
        } else {
          if (6 != variableId) {
            return false;
          }
          highlightText = (String) variable;
          synchronized (this) {
            dirtyFlags |= 2L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        }
        return true;
      default:
        if (11 == variableId) {
          transactionDetail = (TransactionDetail) variable;
          synchronized (this) {
            dirtyFlags |= 1L;
          }
          notifyPropertyChanged(11);
          requestRebind();
        } else {
          if (6 != variableId) {
            return false;
          }
          highlightText = (String) variable;
          synchronized (this) {
            dirtyFlags |= 2L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        }
        return true;
    }
  }

  /**
   * Both branches run the same steps, so an edit to one needs the same edit in the other to keep
   * the two layouts alike.
   */
  @Override
  public final void executeBindings() {
    switch (variant) {
      case 0:
        {
          long flags;
          synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
          }
          TransactionDetail detail = transactionDetail;
          String highlight = highlightText;
          // Mask 7 means detail, highlight or full rebind. The value is re-read on any of them
          // because the highlight step needs it. Bits 16 and 8 only record the outcome in the
          // local copy.
          long detailFlags = flags & 7L;
          int hasValue = 0;
          String value;
          String key;
          boolean htmTagPresent;
          if (detailFlags != 0L) {
            if (detail != null) {
              value = detail.getValue();
            } else {
              value = null;
            }
            if (value != null) {
              hasValue = 1;
            } else {
              hasValue = 0;
            }
            if (detailFlags != 0L) {
              flags |= hasValue != 0 ? 16L : 8L;
            }
            // Key and htmTagPresent are read only when the detail or full-rebind bit is set. A
            // highlight-only change, flags 2, skips them and the block that uses them.
            if ((flags & 5L) != 0L && detail != null) {
              key = detail.getKey();
              htmTagPresent = detail.htmTagPresent();
            } else {
              htmTagPresent = false;
              key = null;
            }
          } else {
            htmTagPresent = false;
            key = null;
            value = null;
          }
          long textFlags = 7L & flags;
          // missing values are shown with a placeholder string
          String displayValue = textFlags != 0L ? hasValue != 0 ? value : valueText.getResources().getString(2132017454) : null;
          // Runs on a detail change or a full rebind. With a null detail, statusText gets null,
          // htmTagPresent is false and both text views get a null HTML value.
          if ((flags & 5L) != 0L) {
            TextBindingAdapters.setText(statusText, key);
            BindingAdapters.setVisibleOrGone(titleText, htmTagPresent);
            BindingAdapters.setHtmlTextFormatted(titleText, value, null);
            BindingAdapters.setGoneIf(valueText, htmTagPresent);
            BindingAdapters.setHtmlTextFormatted(valueText, value, null);
          }
          // Runs after setHtmlTextFormatted on valueText, so on a detail change both adapters act
          // on valueText in that order. highlight is null until id 6 is set.
          if (textFlags != 0L) {
            TypefacedTextView view = valueText;
            BindingAdapters.setHighlightedText(view, displayValue, highlight, view.getResources().getDimension(2131165196),
                valueText.getResources().getString(2132017158), null);
          }
          return;
        }
      default:
        {
          long flags;
          synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
          }
          TransactionDetail detail = transactionDetail;
          String highlight = highlightText;
          long detailFlags = flags & 7L;
          int hasValue = 0;
          String value;
          String key;
          boolean htmTagPresent;
          if (detailFlags != 0L) {
            if (detail != null) {
              value = detail.getValue();
            } else {
              value = null;
            }
            if (value != null) {
              hasValue = 1;
            } else {
              hasValue = 0;
            }
            if (detailFlags != 0L) {
              flags |= hasValue != 0 ? 16L : 8L;
            }
            if ((flags & 5L) != 0L && detail != null) {
              key = detail.getKey();
              htmTagPresent = detail.htmTagPresent();
            } else {
              htmTagPresent = false;
              key = null;
            }
          } else {
            htmTagPresent = false;
            key = null;
            value = null;
          }
          long textFlags = 7L & flags;
          String displayValue = textFlags != 0L ? hasValue != 0 ? value : valueText.getResources().getString(2132017454) : null;
          if ((flags & 5L) != 0L) {
            TextBindingAdapters.setText(statusText, key);
            BindingAdapters.setVisibleOrGone(titleText, htmTagPresent);
            BindingAdapters.setHtmlTextFormatted(titleText, value, null);
            BindingAdapters.setGoneIf(valueText, htmTagPresent);
            BindingAdapters.setHtmlTextFormatted(valueText, value, null);
          }
          if (textFlags != 0L) {
            TypefacedTextView view = valueText;
            BindingAdapters.setHighlightedText(view, displayValue, highlight, view.getResources().getDimension(2131165196),
                valueText.getResources().getString(2132017158), null);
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
            if (dirtyFlags != 0L) {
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
            if (dirtyFlags != 0L) {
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
   * Both variants set only bit 4, which lies in masks 5 and 7, so the next pass re-reads the
   * detail and updates all three views.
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
          dirtyFlags = 4L;
        }
        requestRebind();
        return;
    }
  }

  /**
   * This binding registers no observable, so a field change is never handled.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (variant) {
      case 0:
        return false;
      default:
        return false;
    }
  }

  /**
   * Any variant other than 1 becomes 0. mapBindings fills four slots: the root LinearLayout in 0,
   * statusText in 1, valueText in 2 and titleText in 3.
   */
  public TransactionDetailBinding(int variant, View _root) {
    this(variant == 1 ? 1 : 0, _root, androidx.databinding.ViewDataBinding.mapBindings(_root, 4, null, null));
  }

  /**
   * Passes no binding component and clears the mapped views' tags before the first rebind is
   * requested.
   */
  private TransactionDetailBinding(int variant, View _root, Object[] bindings) {
    this(null, _root, (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[3],
        (TypefacedTextView) bindings[2], variant);
    // Overwritten at once by invalidateAll(), which sets only the full-rebind bit 4.
    dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    statusText.setTag(null);
    titleText.setTag(null);
    valueText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }
}
