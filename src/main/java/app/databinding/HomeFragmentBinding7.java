package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;

/**
 * Binds nothing to views: executeBindings() only clears the flags.
 */
public final class HomeFragmentBinding7 extends androidx.databinding.ViewDataBinding {
	public long dirtyFlags;
	public HomeFragmentBinding7(int pKeyFlags, View viewHolderDetailLayoutId, Object direction) {
		super(pKeyFlags, viewHolderDetailLayoutId, direction);
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final boolean setVariable(int pStyle, Object selectCallback) {
		// Ids 11 and 23 return true, and any other id returns false.
		if (11 != pStyle) {
			if (23 != pStyle) {
				return false;
			}
			app.resources4.HomeViewModel homeFragmentViewModel = (app.resources4.HomeViewModel) selectCallback;
			return true;
		}
		TransactionHistoryList moneyTransferFragmentViewModel = (TransactionHistoryList) selectCallback;
		return true;
	}
	@Override
	public final boolean onFieldChange(int pStyle, Object manageDirectAlbum, int nAddMoneyViewModel) {
		return false;
	}
	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
