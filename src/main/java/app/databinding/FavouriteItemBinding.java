/*
 * Binds a FavouriteDto into three inherited text views: display name, number and a formatted
 * currency and amount line. setVariable stores the item and raises dirty bit 1, and invalidateAll
 * raises bit 2. executeBindings copies and clears the bits under the object lock, then refreshes
 * all three views when either bit is set. No observables are registered, so edits inside the DTO
 * show only after the item is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.util2.TextBindingAdapters;
import app.binding.adapters.BindingAdapters;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.contacts.dto.FavouriteDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class FavouriteItemBinding extends BaseItemBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; bits 4 and 8 are only ever set on the
     * local copy inside executeBindings.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCheckbox, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (5 == variableId) {
            // A value that is not a FavouriteDto throws ClassCastException here; null is accepted
            // and binds with every DTO field treated as null.
            item = (FavouriteDto) value;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(5);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        FavouriteDto favItem = (FavouriteDto) item;
        
        String amt = null;
        String amountText = null;
        boolean amountVisibility = false;
        boolean nicknameVisibility = false;

        String _text = null;
        String nickname = null;
        String msisid = null;
        String currancy = null;
        // Mask 3 covers both a new item and invalidateAll, so either one rebuilds every value
        // below.
        if ((currentDirtyFlags & 3L) != 0L) {
            if (favItem != null) {
                _text = favItem.getDisplayName();
                msisid = favItem.getNumber();
                currancy = favItem.getCurrency();
                amt = favItem.getAmount();
            }
            // The number row is shown unless the display name equals the number ignoring case, and
            // a null name also shows it; e.g. name "Home" with number "0712" shows both rows.
            boolean nickFlag = _text != null ? _text.equalsIgnoreCase(msisid) : false;
            nicknameVisibility = !nickFlag;
            // Formatted even when currency or amount is null; both are handed to the string
            // resource as they are.
            amountText = ((TypefacedTextView) extraView).getResources().getString(
                    R.string.favourite_currency_txt, currancy, amt
            );
            boolean amountFlag = amt != null;
            if ((currentDirtyFlags & 3L) != 0L) {
                if (amountFlag) {
                    currentDirtyFlags |= 8L;
                } else {
                    currentDirtyFlags |= 4L;
                }
            }
            amountVisibility = amountFlag;
            nickname = msisid;
        }

        boolean currencyFlag = false;
        if ((currentDirtyFlags & 8L) != 0L) {
            currencyFlag = currancy != null;
        }

        // The amount line is visible only when amount and currency are both non-null; e.g. amount
        // "50" with a null currency hides extraView.
        boolean currencyVisibility = !((currentDirtyFlags & 3L) != 0L) ? false : (amountVisibility ? currencyFlag : false);
        if ((currentDirtyFlags & 3L) != 0L) {
            TextBindingAdapters.setText((TypefacedTextView) titleView, _text);
            TextBindingAdapters.setText((TypefacedTextView) rootView, nickname);
            BindingAdapters.setVisibleOrGone((TypefacedTextView) rootView, nicknameVisibility);
            BindingAdapters.setVisibleOrGone((TypefacedTextView) extraView, currencyVisibility);
            BindingAdapters.setTextWithRequiredMark((TypefacedTextView) extraView, amountText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Always false, since this binding registers no observable fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * viewRoot lands in rootView and imageIcon in extraView; executeBindings casts all three back
     * to TypefacedTextView.
     */
    public FavouriteItemBinding(Object bindingComponent, View root, TypefacedTextView textTitle, TypefacedTextView viewRoot, TypefacedTextView imageIcon, int nn) {
        super(bindingComponent, root, textTitle, viewRoot, imageIcon, nn);
    }


}
