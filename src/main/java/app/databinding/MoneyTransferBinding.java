/*
 * Binds a money-transfer screen to its view model: a balance text, a subtitle text and a list
 * driven by an observable list. Field observers and setViewModel() only set bits in dirtyFlags and
 * request a rebind; executeBindings() takes and clears the bits and updates only the views whose
 * mask matches. Bits: 1 balance, 2 lazySubtitle, 4 favouriteList, 8 view model, 16 full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class MoneyTransferBinding extends androidx.databinding.ViewDataBinding {
	public MoneyTransferViewModel viewModel;
	public final RecyclerView balanceList;
	public final TypefacedTextView titleText;
	public final TypefacedTextView amountText;
	public long dirtyFlags;
	public MoneyTransferBinding(View pKeyFlags) {
		// Three local field slots, one per observed value, ids 0 to 2.
		super(3, pKeyFlags, null);
		Object[] mapBindings;
		// Fills four slots with no id map: 0 the root ConstraintLayout, 1 the title, 2 the amount
		// text, 3 the list.
		mapBindings = mapBindings(pKeyFlags, 4, null, null);
		balanceList = (RecyclerView) mapBindings[3];
		titleText = (TypefacedTextView) mapBindings[1];
		amountText = (TypefacedTextView) mapBindings[2];
		// Replaced at once by invalidateAll(), which sets only the full-rebind bit 16.
		dirtyFlags = -1L;
		((ConstraintLayout) mapBindings[0]).setTag(null);
		balanceList.setTag(null);
		titleText.setTag(null);
		amountText.setTag(null);
		setRootTag(pKeyFlags);
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 16 alone is enough, because every mask in executeBindings() includes it.
			dirtyFlags = 16L;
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
		boolean setState;
		// 23 is the only accepted id; a value of another type fails the cast with
		// ClassCastException.
		if (23 == pStyle) {
			setViewModel((MoneyTransferViewModel) selectCallback);
			setState = true;
		} else {
			setState = false;
		}
		return setState;
	}
	public final void setViewModel(MoneyTransferViewModel textId) {
		viewModel = textId;
		synchronized (this) {
			// Bit 8 is in every field mask, so a new view model re-reads and re-registers all
			// three values.
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(23);
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int pStyle, Object manageDirectAlbum, int nAddMoneyViewModel) {
		// Case numbers must match the ids used for the same fields in executeBindings(): 0 balance, 1
		// lazySubtitle, 2 favouriteList.
		switch (pStyle) {
			case 0:
				return onFieldChangeViewModelBalance((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 1:
				return onFieldChangeViewModelLazySubtitle((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 2:
				return onFieldChangeViewModelFavouriteList((androidx.databinding.ObservableArrayList) manageDirectAlbum, nAddMoneyViewModel);
		}
		return false;
	}
	/**
	 * Only field id 0, sent on a whole-value change or any list change, sets the bit; other ids
	 * return false.
	 */
	private boolean onFieldChangeViewModelBalance(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelLazySubtitle(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelFavouriteList(androidx.databinding.ObservableArrayList nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
		} else {
			return false;
		}
		return true;
	}
	@Override
	public final void executeBindings() {
		long l1;
		Object nResetNight;
		Object charSequenceExtra;
		androidx.databinding.ObservableField nResetDemoMode;
		androidx.databinding.ObservableArrayList observableList;
		de.l_2 itemBinding;
		synchronized (this) {
			// Snapshot and clear under the lock; a change arriving during the pass sets new bits
			// for the next one.
			l1 = dirtyFlags;
			dirtyFlags = 0L;
		}
		MoneyTransferViewModel moneyTransferViewModel = viewModel;
		// 31 covers bits 1 to 16; with none set, nothing below runs.
		if ((31L & l1) != 0L) {
			// 25 = 16 + 8 + 1: balance, shown on amountText.
			if ((l1 & 25L) != 0L) {
				if (moneyTransferViewModel != null) {
					nResetDemoMode = moneyTransferViewModel.getBalance();
				} else {
					nResetDemoMode = null;
				}
				// With no view model, null is registered under id 0, which drops the observer on
				// the previous balance field.
				updateRegistration(0, nResetDemoMode);
				if (nResetDemoMode != null) {
					nResetNight = nResetDemoMode.get();
				} else {
					nResetNight = null;
				}
			} else {
				nResetNight = null;
			}
			// 26 = 16 + 8 + 2: lazySubtitle, shown on titleText. nResetDemoMode is reused here
			// after the balance value was already read from it.
			if ((l1 & 26L) != 0L) {
				if (moneyTransferViewModel != null) {
					nResetDemoMode = (androidx.databinding.ObservableField) moneyTransferViewModel.lazySubtitle.getValue();
				} else {
					nResetDemoMode = null;
				}
				updateRegistration(1, nResetDemoMode);
				if (nResetDemoMode != null) {
					charSequenceExtra = nResetDemoMode.get();
				} else {
					charSequenceExtra = null;
				}
			} else {
				charSequenceExtra = null;
			}
			// 28 = 16 + 8 + 4: the list and its item binding are read together, but only the list
			// is observed.
			if ((l1 & 28L) != 0L) {
				if (moneyTransferViewModel != null) {
					observableList = moneyTransferViewModel.favouriteList;
					itemBinding = moneyTransferViewModel.confirmBinding;
				} else {
					itemBinding = null;
					observableList = null;
				}
				updateRegistration(2, observableList);
			} else {
				itemBinding = null;
				observableList = null;
			}
		} else {
			itemBinding = null;
			nResetNight = null;
			charSequenceExtra = null;
			observableList = null;
		}
		if ((28L & l1) != 0L) {
			Za.G2_2.a(balanceList, itemBinding, observableList);
		}
		if ((16L & l1) != 0L) {
			// The divider color is resolved from a color resource only on a full rebind, so it is
			// applied once after invalidateAll().
			BindingAdapters.setDividerColor(balanceList, getColorFromResource(2131099882, balanceList));
		}
		if ((l1 & 26L) != 0L) {
			BindingAdapters.setTextWithRequiredMark(titleText, charSequenceExtra, null);
		}
		if ((l1 & 25L) != 0L) {
			BindingAdapters.setTextWithRequiredMark(amountText, nResetNight, null);
		}
	}
}
