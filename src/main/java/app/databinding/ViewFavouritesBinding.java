package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto;
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * The favourites block of the money-transfer list (view_favourites): a row for each favourite that
 * the view model keeps (its filterParams, at most two); a tap on a row picks it. Variables: 11 the
 * block's placeholder item, 25 the list's view model. Bits: 0x1 item, 0x2 view model, 0x4 full
 * rebind; a change of the favourites rebinds.
 */
public final class ViewFavouritesBinding extends ViewDataBinding {
  public final LinearLayout rows;
  public FavouritesListDto item;
  public MoneyTransferViewModel vm;
  public long mDirtyFlags = -1L;

  public ViewFavouritesBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 2, null, null));
  }

  private ViewFavouritesBinding(View root, Object[] bindings) {
    super(1, root, null);
    ((View) bindings[0]).setTag(null);
    this.rows = (LinearLayout) bindings[1];
    this.rows.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (11 == variableId) {
      this.item = (FavouritesListDto) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (25 == variableId) {
      this.vm = (MoneyTransferViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
    } else {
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
    // Slot 0: the view model's favourites, filled once the favourites reply is read.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    rows.removeAllViews();
    updateRegistration(0, vm != null ? vm.getFilterParams() : null);
    if (vm == null) return;
    for (Object each : vm.getFilterParams()) {
      if (!(each instanceof FavouritesDto)) continue;
      FavouritesDto favourite = (FavouritesDto) each;
      TypefacedTextView row = new TypefacedTextView(rows.getContext(), null);
      row.setText(favourite.getNickName() != null ? favourite.getNickName() : favourite.getAccountNumber(favourite));
      row.setPadding(0, 16, 0, 16);
      row.setOnClickListener(v -> vm.onFavouriteSelected(favourite));
      rows.addView(row);
    }
  }
}
