/*
 * A binding with no bound views: it accepts two variable ids but keeps neither value, and its flag
 * only tracks whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;

/**
 * Binds nothing to views: executeBindings() only clears the flags.
 */
public final class HomeFragmentBinding7 extends androidx.databinding.ViewDataBinding {
	public long dirtyFlags;
	public HomeFragmentBinding7(int localFieldCount, View root, Object bindingComponent) {
		super(localFieldCount, root, bindingComponent);
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 4 is the only bit this class sets; executeBindings() clears it, so
			// hasPendingBindings() is true only between invalidateAll() and the next pass.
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
	public final boolean setVariable(int variableId, Object variable) {
		// Ids 11 and 23 return true after the cast, so a value of the wrong type throws
		// ClassCastException; any other id returns false.
		if (11 != variableId) {
			if (23 != variableId) {
				return false;
			}
			app.resources4.HomeViewModel homeViewModel = (app.resources4.HomeViewModel) variable;
			return true;
		}
		TransactionHistoryList historyList = (TransactionHistoryList) variable;
		return true;
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
