/*
 * Binds a transaction card item. setVariable stores a TransactionCardDto (variable 11) or a
 * MoneyTransferViewModel (variable 23), sets a dirty bit and requests a rebind. executeBindings
 * then builds an amount line and a receiver line from the item and writes them into two text
 * views, and a full rebind also attaches a throttled click listener to the image view. No
 * observable fields are registered, so views change only through setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import app.util2.TextBindingAdapters;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class TransactionCardBinding extends BaseItemBinding implements OnClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The one id in sViewsWithIds fills slot 4, an image view read in the constructor; slots 1 to
    // 3 go to the parent.
    sViewsWithIds.put(2131362589, 4);
  }
  public long mDirtyFlags = -1L;
  public final ClickListener mCallback2;
  private MoneyTransferViewModel mViewModel;
  public TransactionCardBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }
  private TransactionCardBinding(View root, Object[] bindings) {
    // Slot 3 becomes extraView, slot 2 titleView and slot 1 rootView; the casts in executeBindings
    // rely on this mapping.
    super(root, (AppCompatImageView) bindings[3]
        , (TypefacedTextView) bindings[2]
        , (TypefacedTextView) bindings[1]
        , null);
    AppCompatImageView baseLayout = (AppCompatImageView) bindings[4];
    ((AppCompatImageView) this.extraView).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TypefacedTextView) this.titleView).setTag(null);
    ((TypefacedTextView) this.rootView).setTag(null);
    setRootTag(root);
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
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
      // Overwrites the flags with 0x4. Because itemDirtyFlags masks with 0x5, a full rebind also
      // re-reads the item as well as setting the click listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any id other than 11 or 23 returns false, so the caller knows the layout has no such
    // variable.
    if (11 == variableId) {
      this.item = (TransactionCardDto) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      requestRebind();
    }
    else {
      if (23 != variableId) {
        return false;
      }
      this.mViewModel = (MoneyTransferViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(23);
      requestRebind();
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TransactionCardDto item = (TransactionCardDto) this.item;
    // 0x5 covers an item change and a full rebind; for a null item, all four strings stay null.
    long itemDirtyFlags = dirtyFlags & 0x5L;
    String amountText = null;
    String receiverText = null;

    if (itemDirtyFlags != 0) {
            String itemCurrency = null;
            String itemAmount = null;
            String itemReceiverMsisdn = null;
            String itemReceiverName = null;
            if (item != null) {
                // read item.currency
                itemCurrency = item.getCurrency();
                // read item.amount
                itemAmount = item.getAmount();
                // read item.receiverMsisdn
                itemReceiverMsisdn = item.getReceiverMsisdn();
                // read item.receiverName
                itemReceiverName = item.getReceiverName();
            }

            // Java string concatenation turns a null currency into the text null followed by a
            // space. A currency of USD gives USD followed by a space, and getJoin receives that
            // with the amount; the receiver line joins the name with a pipe separator and then the
            // msisdn.
            String currencyWithSpace = itemCurrency + " ";
            String receiverNameWithSeparator = StringUtils.getJoin(itemReceiverName, " | ");
            amountText = StringUtils.getJoin(currencyWithSpace, itemAmount);
            receiverText = StringUtils.getJoin(receiverNameWithSeparator, itemReceiverMsisdn);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind, which the constructor's invalidateAll supplies once;
            // mCallback2 carries source id 1.
            BindingAdapters.setClickListenerThrottled((AppCompatImageView) this.extraView, mCallback2);
    }
    if (itemDirtyFlags != 0) {
            TextBindingAdapters.setText((TypefacedTextView) this.titleView, amountText);
            TextBindingAdapters.setText((TypefacedTextView) this.rootView, receiverText);
    }
  }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
    }
}
