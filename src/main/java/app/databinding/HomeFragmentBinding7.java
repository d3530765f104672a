package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;

/**
 * Binds nothing to views: h() only clears the flags.
 */
public final class HomeFragmentBinding7 extends androidx.databinding.ViewDataBinding {
	public long dirtyFlags;
	public HomeFragmentBinding7(int pKeyFlags, View viewHolderDetailLayoutId, Object direction) {
		super(pKeyFlags, viewHolderDetailLayoutId, direction);
	}
	@Override
	public final void o() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		v();
	}
	@Override
	public final boolean n() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final boolean A(int pStyle, Object selectCallback) {
		// Ids 11 and 23 return true, and any other id returns false.
		if (11 != pStyle) {
			if (23 != pStyle) {
				return false;
			}
			HomeFragmentViewModel homeFragmentViewModel = (HomeFragmentViewModel) selectCallback;
			return true;
		}
		TransactionHistoryList moneyTransferFragmentViewModel = (TransactionHistoryList) selectCallback;
		return true;
	}
	@Override
	public final boolean t(int pStyle, Object manageDirectAlbum, int nAddMoneyViewModel) {
		return false;
	}
	@Override
	public final void h() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
