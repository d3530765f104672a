/*
 * Binds one favourites entry into a list row. The row shows an amount line built from currency and
 * amount, a line joining nickname and reference number, and a throttled click handler on the
 * button. Variable 11 supplies the entry and variable 23 the object whose event channel receives
 * clicks; each set marks a dirty bit and requests a rebind. executeBindings rebuilds the text only
 * when the entry bit or the full-refresh bit is set, and attaches the click listener only on a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.settings.TransferBaseActivity;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import app.util2.TextBindingAdapters;

import androidx.databinding.ViewDataBinding;
import callback.ClickHandler2;
import callback.ClickListener;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class FavouritesItemBinding extends ListItemBinding implements ClickHandler2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener mCallback19;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id secondaryIcon is mapped to slot 4 of the bindings array, and the
        // constructor reads it back by that index.
        sViewsWithIds.put(R.id.secondaryIcon, 4);
    }

    public FavouritesItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the parent constructor
    private FavouritesItemBinding(View root, Object[] bindings) {
        // Slot 3 is passed as the button and slots 2 and 1 as text views. Their order in this call
        // decides which parent field each view lands in.
        super(null, root, (TypefacedButton) bindings[3], (TypefacedTextView) bindings[2],
            (TypefacedTextView) bindings[1]);
        AppCompatImageView mboundView4 = (AppCompatImageView) bindings[4];
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);

        setRootTag(root);
        // The listener is built around this binding with source id 1. It is the object that
        // executeBindings attaches to the button.
        mCallback19 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean res = true;
        switch (variableId) {
            case 11:
                this.itemModel = (FavouritesDto) value;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(11);
                super.requestRebind();
                break;
            case 23:
                this.secondaryIcon = (TransferBaseActivity) value;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(23);
                super.requestRebind();
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The click target is read at click time, so setting variable 23 needs no view update.
        // When that variable is unset, the tap does nothing. Both parameters are ignored.
        TransferBaseActivity viewModel = (TransferBaseActivity) secondaryIcon;
        if (viewModel != null) {
            viewModel.eventChannel.send(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field itemModel
        FavouritesDto itemModel = (FavouritesDto) this.itemModel;
        // 0x5 is the entry bit plus the full-refresh bit. Setting only variable 23 gives flags
        // 0x2, which fails both this test and the 0x4 test below, so no view changes.
        long itemModelDirty = 0x5L & dirtyFlags;
        String currencyAmount = null;
        String nickNameReference;
        if (itemModelDirty != 0) {
            String amount;
            String nickName;
            String referenceNumber;
            if (itemModel != null) {
                currencyAmount = itemModel.getCurrency();
                amount = itemModel.getAmount();
                nickName = itemModel.getNickName();
                referenceNumber = itemModel.getReferenceNumber();
            } else {
                referenceNumber = null;
                amount = null;
                nickName = null;
            }
            // Plain Java concatenation is used here, so a null currency, including the case with
            // no entry, yields the prefix "null ".
            String currencyPrefix = currencyAmount + " ";
            String nickNamePrefix = StringUtils.concat(nickName, " | ");
            currencyAmount = StringUtils.concat(currencyPrefix, amount);
            nickNameReference = StringUtils.concat(nickNamePrefix, referenceNumber);
        } else {
            nickNameReference = null;
        }

        // The throttled listener is attached only on the full refresh from invalidateAll, not each
        // time a new entry arrives.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setClickListenerThrottled((TypefacedButton) this.container, this.mCallback19);
        }
        if (itemModelDirty != 0) {
            TextBindingAdapters.setText((TypefacedTextView) this.titleText, currencyAmount);
            TextBindingAdapters.setText((TypefacedTextView) this.iconView, nickNameReference);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
