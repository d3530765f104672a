/*
 * Binding for a notification footer that shows no bound data. It accepts an ItemFooter under
 * variable id 11 but does not keep it, registers no observables, and its executeBindings only
 * clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.ItemFooter;

public final class NotificationFooterBinding extends BaseBinding
{

    /**
     * Maps the loadMoreBtn id to slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public long mDirtyFlags;

    @Override
    public final boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; the cast fails with ClassCastException if the value is
        // not an ItemFooter.
        if (11 == variableId) {
            // the footer binds no data, so the item is only type-checked
            ItemFooter item = (ItemFooter) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Setting 0x2 makes hasPendingBindings return true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returns false for every field change, because nothing is registered.
    return false;
  }

  public NotificationFooterBinding(int localFieldCount, View _root, Object bindingComponent)
  {
    // The caller supplies the local field count, the root view and the binding component.
    super(localFieldCount, _root, bindingComponent);
  }

  static{

    sViewsWithIds.put(R.id.loadMoreBtn, 1);
  }
}
