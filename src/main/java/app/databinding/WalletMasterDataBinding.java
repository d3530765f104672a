/*
 * Shows one MasterData entry as a single text: its display text, or its value when the display
 * text is null. setVariable with id 11 stores the entry and flags it, invalidateAll() flags a full
 * rebind, and executeBindings() takes the flags and writes the chosen text to valueView. The
 * variant given to the constructor picks a switch branch in every method, but the branches hold
 * the same code, so every variant behaves alike. Nothing is observed, so a change inside the
 * stored MasterData shows only after setVariable or invalidateAll() is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class WalletMasterDataBinding extends androidx.databinding.ViewDataBinding {
  public final TypefacedTextView valueView;

  /**
   * Assigning this field directly sets no flag; setVariable(11, ...) stores it and also schedules
   * the rebind.
   */
  public MasterData masterData;

  public final int variant;
  /**
   * Bit 0x1 means masterData changed and 0x2 means a full rebind was requested. 0x4 and 0x8 exist
   * only inside executeBindings(), to record which side of the null check was taken.
   */
  public long dirtyFlags;

  public WalletMasterDataBinding(int variant, View view) {
    // Zero observed slots, which fits onFieldChange always returning false and executeBindings()
    // registering nothing.
    super(0, view, null);
    this.variant = variant;
    switch (variant) {
      case 1:
        {
          // Two slots: 0 is the root LinearLayout and 1 is the text view.
          final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 2, null, null);
          // -1 marks every binding dirty, but invalidateAll() below overwrites it with just 0x2.
          this.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          this.valueView = (TypefacedTextView) bindings[1];
          this.valueView.setTag(null);
          setRootTag(view);
          invalidateAll();
          break;
        }
      default:
        {
          final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 2, null, null);
          this.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          this.valueView = (TypefacedTextView) bindings[1];
          this.valueView.setTag(null);
          setRootTag(view);
          invalidateAll();
          break;
        }
    }
  }

  /**
   * Only id 11 is accepted and cast to MasterData, so a value of another type throws
   * ClassCastException; null is stored as null and still flags a rebind.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (this.variant) {
      case 0: {
        if (11 == variableId) {
            masterData = (MasterData) variable;
            // The bit is set under the same lock executeBindings() uses to read and clear the flags, so a change
            // made during a pass survives to the next one.
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);

            requestRebind();
        }
        else {
            variableSet = false;
        }
        break;
      }
      default: {
        if (11 == variableId) {
            masterData = (MasterData) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);

            requestRebind();
        }
        else {
            variableSet = false;
        }
        break;
      }
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    switch (this.variant) {
      case 0: {
        // 0x1 and 0x2 lead to the same work: the text is recomputed and written again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object masterDataDisplayText = null;
        com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData masterData = this.masterData;
        Object masterDataValue = null;
        boolean masterDataDisplayTextNull = false;

        // Example: with displayText null and value V, the null test sets 0x8, the value is read
        // and V is written; with displayText D, 0x4 is set, the value is never read and D is
        // written; a null masterData gives null for both and null is written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (masterData != null) {
                    // read masterData.displayText
                    masterDataDisplayText = masterData.getDisplayText();
                }

                // read masterData.displayText == null
                masterDataDisplayTextNull = (masterDataDisplayText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(masterDataDisplayTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

            // The value getter runs only when the display text was null, so an entry with display
            // text never has getValue() called.
            if (((dirtyFlags & 0x8L) != 0)) {

                    if (masterData != null) {
                        // read masterData.value
                        masterDataValue = masterData.getValue();
                    }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            // read @{masterData.displayText == null ? masterData.value : masterData.displayText}
            masterDataDisplayText = (masterDataDisplayTextNull) ? (masterDataValue) : (masterDataDisplayText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.valueView, masterDataDisplayText, null);
        }
        break;
      }
      default: {
        // Same steps as the variant 0 branch, with the same flags and the same fallback from
        // display text to value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object masterDataDisplayText = null;
        com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData masterData = this.masterData;
        Object masterDataValue = null;
        boolean masterDataDisplayTextNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (masterData != null) {
                    // read masterData.displayText
                    masterDataDisplayText = masterData.getDisplayText();
                }

                // read masterData.displayText == null
                masterDataDisplayTextNull = (masterDataDisplayText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(masterDataDisplayTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

            if (((dirtyFlags & 0x8L) != 0)) {

                    if (masterData != null) {
                        // read masterData.value
                        masterDataValue = masterData.getValue();
                    }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            // read @{masterData.displayText == null ? masterData.value : masterData.displayText}
            masterDataDisplayText = (masterDataDisplayTextNull) ? (masterDataValue) : (masterDataDisplayText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.valueView, masterDataDisplayText, null);
        }
        break;
      }
    }
  }

  /**
   * Pending while 0x1 or 0x2 has not yet been taken by executeBindings().
   */
  @Override
  public final boolean hasPendingBindings() {
    switch (this.variant) {
      case 0: {
        synchronized(this) {
            return dirtyFlags != 0;
        }
      }
      default: {
        synchronized(this) {
            return dirtyFlags != 0;
        }
      }
    }
  }

  /**
   * Assigning 0x2 replaces any 0x1 already set, which loses nothing because 0x2 alone triggers the
   * same full recompute.
   */
  @Override
  public final void invalidateAll() {
    switch (this.variant) {
      case 0: {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
        break;
      }
      default: {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
        break;
      }
    }
  }

  /**
   * No slots are registered, so there is never a field to react to and no rebind is requested
   * here.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    switch (this.variant) {
      case 0: {
        return false;
      }
      default: {
        return false;
      }
    }
  }
}
