/*
 * Shows one transfer option as a card and passes a tap on it to the money-transfer view model.
 * setVariable stores the option or the view model, marks its bit and requests a rebind.
 * executeBindings sets the title and enabled state from the option, and on a full rebind attaches
 * mCallback, which reports taps to onClick here. onClick reads both fields at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.TransferMoneyOptions;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * A transfer option of the money-transfer list (item_cards): its title; a tap chooses it. Variables:
 * 11 the option, 25 the list's view model. Bits: 0x1 option, 0x2 view model, 0x4 full rebind.
 */
public final class ItemCardsBinding extends ViewDataBinding implements OnClickHandler {
  public final LinearLayout card;
  public final TypefacedTextView titleView;
  public TransferMoneyOptions item;
  public MoneyTransferViewModel vm;
  public long mDirtyFlags = -1L;
  /**
   * Created with this binding as its OnClickHandler; because it is final, it is attached only
   * once.
   */
  public final ClickListener mCallback;

  public ItemCardsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 2, null, null));
  }

  private ItemCardsBinding(View root, Object[] bindings) {
    super(0, root, null);
    this.card = (LinearLayout) bindings[0];
    this.titleView = (TypefacedTextView) bindings[1];
    this.card.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (11 == variableId) {
      this.item = (TransferMoneyOptions) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (25 == variableId) {
      this.vm = (MoneyTransferViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
    } else {
      // Unknown ids are rejected before any bit is set or a rebind is requested.
      return false;
    }
    notifyPropertyChanged(variableId);
    requestRebind();
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model bit alone (0x2) fails this mask, because vm is read only in onClick. Example:
    // getDisabled() returning TRUE leaves the card disabled, while FALSE, null or no option
    // enables it, because Boolean.TRUE.equals treats null as false.
    if ((dirtyFlags & 0x5L) != 0) {
      titleView.setText(item != null ? item.getTitle() : null);
      // A disabled option stays in the list but can't be chosen.
      card.setEnabled(item == null || !Boolean.TRUE.equals(item.getDisabled()));
    }
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setClickListenerThrottled(card, mCallback);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Does nothing until both the option and the view model are set.
    if (vm != null && item != null) {
      vm.onTransferOptionSelected(item);
    }
  }
}
