/*
 * Binds an add-money requests screen to its view model: two radio buttons switch the list between
 * open and closed requests, a text view opens a QR screen, and a progress bar shows errors and
 * takes a refresh listener. Setters and observable-field callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings() later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bits 1 to 64 stand for the seven observed fields, 128 for the
 * view model and 256 for a full rebind, so each view's mask is its field bit plus 384.
 */
package app.databinding;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import callback.RefreshHandler;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.binding.callbacks.ActionDispatcher;
import app.resources4.HomeViewModel;

public final class AddMoneyRequestsBinding2 extends AddMoneyRequestsBinding implements ClickHandler2, RefreshHandler {
	public final ConstraintLayout statusLayout;
	public final ClickListener callback3;
	public final ClickListener callback1;
	public final ActionDispatcher refreshCallback;
	public final ClickListener callback2;
	/**
	 * Maps one layout view id to slot 7 of the eight-slot array that mapBindings fills.
	 */
	public static final SparseIntArray viewIdMap;
	/**
	 * Pending-change bits, read and written only inside synchronized(this).
	 */
	public long dirtyFlags;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131362889, 7);
	}
	public AddMoneyRequestsBinding2(View interactCallback) {
		// Fills eight slots: 0 root, 1 status layout, 2 and 3 the radio buttons, 4 the list, 5 the
		// empty text, 6 the progress bar.
		this(interactCallback, androidx.databinding.ViewDataBinding.mapBindings(interactCallback, 8, null, viewIdMap));
	}
	// views are looked up once from the inflated layout before the base class is built
	private AddMoneyRequestsBinding2(View interactCallback, Object[] bindings) {
		super(null, interactCallback, (ConstraintLayout) bindings[0], (RefreshErrorProgressBar) bindings[6], (TypefacedRadioButton) bindings[3], (TypefacedRadioButton) bindings[2], (RecyclerView) bindings[4], (TypefacedTextView) bindings[5]);
		// Transitional only: invalidateAll() below replaces it with 256, the full-rebind bit.
		dirtyFlags = -1L;
		rootLayout.setTag(null);
		progressBar.setTag(null);
		statusLayout = (ConstraintLayout) bindings[1];
		statusLayout.setTag(null);
		firstRadio.setTag(null);
		secondRadio.setTag(null);
		requestsList.setTag(null);
		emptyText.setTag(null);
		setRootTag(interactCallback);
		// Each ClickListener gets an id equal to one of the onClick() cases: 1 open requests, 2
		// closed requests, 3 the QR screen.
		callback3 = new ClickListener(this, 3);
		callback1 = new ClickListener(this, 1);
		refreshCallback = new ActionDispatcher(this, 4);
		callback2 = new ClickListener(this, 2);
		// Runs after every view and listener field is assigned, so the first pass finds none of
		// them null.
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Setting only 256 is enough, because every mask tested in executeBindings() includes
			// 256.
			dirtyFlags = 256L;
		}
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from any setter or field change until executeBindings() takes and clears
			// the bits.
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final boolean setVariable(int pStyle, Object selectCallback) {
		boolean setState;
		// 23 is the only variable id accepted here. A value of another type for id 23 fails the
		// cast with ClassCastException.
		if (23 == pStyle) {
			setViewModel((AddMoneyRequestsViewModel) selectCallback);
			setState = true;
		} else {
			setState = false;
		}
		return setState;
	}
	@Override
	public final void setViewModel(AddMoneyRequestsViewModel textId) {
		viewModel = textId;
		synchronized (this) {
			// Bit 128 is in every field mask, so a new view model makes each block re-read and
			// re-register its value.
			dirtyFlags |= 128L;
		}
		notifyPropertyChanged(23);
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int pStyle, Object manageDirectAlbum, int nAddMoneyViewModel) {
		// Each case number must match the id this binding passes for the same field in executeBindings(): 0
		// closedLabel, 1 fundViaQrLabel, 2 openLabel, 3 messageRes, 4 pendingRequests, 5
		// messageText, 6 statusHidden.
		switch (pStyle) {
			case 0:
				return onFieldChangeViewModelClosedLabel((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 1:
				return onFieldChangeViewModelFundViaQrLabel((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 2:
				return onFieldChangeViewModelOpenLabel((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 3:
				return onFieldChangeViewModelMessageRes((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 4:
				return onFieldChangeViewModelPendingRequests((androidx.databinding.ObservableArrayList) manageDirectAlbum, nAddMoneyViewModel);
			case 5:
				return onFieldChangeViewModelMessageText((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
			case 6:
				return onFieldChangeViewModelStatusHidden((androidx.databinding.ObservableField) manageDirectAlbum, nAddMoneyViewModel);
		}
		// Any other local field id is not observed by this binding.
		return false;
	}
	/**
	 * Only field id 0, the whole-value change an ObservableField sends on set(), marks the bit;
	 * other ids return false and cause no rebind.
	 */
	private boolean onFieldChangeViewModelOpenLabel(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelFundViaQrLabel(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelClosedLabel(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelMessageRes(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelMessageText(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 32L;
			}
		} else {
			return false;
		}
		return true;
	}
	private boolean onFieldChangeViewModelStatusHidden(androidx.databinding.ObservableField nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 64L;
			}
		} else {
			return false;
		}
		return true;
	}
	/**
	 * For the list, any add, remove or clear reaches here with field id 0, so each of them marks
	 * bit 16.
	 */
	private boolean onFieldChangeViewModelPendingRequests(androidx.databinding.ObservableArrayList nFrame, int mState) {
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
		} else {
			return false;
		}
		return true;
	}
	@Override
	public final void onCloseClick() {
		// Read once into a local, so the null check and the call use the same reference.
		AddMoneyRequestsViewModel addMoneyRequestsViewModel = viewModel;
		if (addMoneyRequestsViewModel != null) {
			addMoneyRequestsViewModel.resetStatus(false);
		}
	}
	@Override
	public final void onClick(int outData, View bundleOf) {
		AddMoneyRequestsViewModel addMoneyRequestsViewModel;
		switch (outData) {
			// Bound to secondRadio as callback1. Clearing before addAll replaces the shown entries
			// instead of appending; the list change then sets bit 16 and rebinds the list.
			case 1:
				addMoneyRequestsViewModel = viewModel;
				if (addMoneyRequestsViewModel != null) {
					addMoneyRequestsViewModel.showLoader.set(true);
					addMoneyRequestsViewModel.pendingRequests.clear();
					addMoneyRequestsViewModel.pendingRequests.addAll(addMoneyRequestsViewModel.openRequests);
				}
				break;
			// Bound to firstRadio as callback2: same swap with closed requests, loader turned off.
			case 2:
				addMoneyRequestsViewModel = viewModel;
				if (addMoneyRequestsViewModel != null) {
					addMoneyRequestsViewModel.showLoader.set(false);
					addMoneyRequestsViewModel.pendingRequests.clear();
					addMoneyRequestsViewModel.pendingRequests.addAll(addMoneyRequestsViewModel.closedRequests);
				}
				break;
			case 3:
				addMoneyRequestsViewModel = viewModel;
				if (addMoneyRequestsViewModel != null) {
					// Ids other than 1 to 3, and a null view model, do nothing.
					HomeViewModel.openScreen(addMoneyRequestsViewModel, "MyQrFragment", new Bundle(), 4);
				}
				break;
		}
	}
	@Override
	public final void executeBindings() {
		long l1;
		Object charSequenceExtra;
		Object charSequenceExtra2;
		Object charSequenceExtra3;
		Object errorText;
		int nReset;
		boolean visible;
		androidx.databinding.ObservableArrayList observableList;
		de.l_2 itemBinding;
		synchronized (this) {
			// Taking and clearing in one locked step means a change arriving during the pass sets
			// a fresh bit and schedules another pass instead of being lost.
			l1 = dirtyFlags;
			dirtyFlags = 0L;
		}
		AddMoneyRequestsViewModel addMoneyRequestsViewModel = viewModel;
		// 511 covers bits 1 to 256; with none set, all values fall back to null, 0 or false, and
		// no adapter below runs because their masks fail as well.
		if ((511L & l1) != 0L) {
			// 385 = 256 + 128 + 1: closedLabel is re-read on full rebind, a new view model or its
			// own change.
			if ((l1 & 385L) != 0L) {
				androidx.databinding.ObservableField observableValue;
				if (addMoneyRequestsViewModel != null) {
					observableValue = (androidx.databinding.ObservableField) addMoneyRequestsViewModel.closedLabel.getValue();
				} else {
					observableValue = null;
				}
				// The 0 here must match case 0 in onFieldChange(). Without a view model, null is passed.
				updateRegistration(0, observableValue);
				if (observableValue != null) {
					charSequenceExtra = observableValue.get();
				} else {
					charSequenceExtra = null;
				}
			} else {
				charSequenceExtra = null;
			}
			// 386 = 384 + 2: fundViaQrLabel, shown on emptyText.
			if ((l1 & 386L) != 0L) {
				androidx.databinding.ObservableField observableValue;
				if (addMoneyRequestsViewModel != null) {
					observableValue = (androidx.databinding.ObservableField) addMoneyRequestsViewModel.fundViaQrLabel.getValue();
				} else {
					observableValue = null;
				}
				updateRegistration(1, observableValue);
				if (observableValue != null) {
					charSequenceExtra2 = observableValue.get();
				} else {
					charSequenceExtra2 = null;
				}
			} else {
				charSequenceExtra2 = null;
			}
			// 388 = 384 + 4: openLabel, shown on secondRadio.
			if ((l1 & 388L) != 0L) {
				androidx.databinding.ObservableField observableValue;
				if (addMoneyRequestsViewModel != null) {
					observableValue = (androidx.databinding.ObservableField) addMoneyRequestsViewModel.openLabel.getValue();
				} else {
					observableValue = null;
				}
				updateRegistration(2, observableValue);
				if (observableValue != null) {
					charSequenceExtra3 = observableValue.get();
				} else {
					charSequenceExtra3 = null;
				}
			} else {
				charSequenceExtra3 = null;
			}
			// 424 = 384 + 32 + 8: message text and message resource are read together because both
			// feed one showError call.
			if ((l1 & 424L) != 0L) {
				androidx.databinding.ObservableField observableValue;
				androidx.databinding.ObservableField observableValue2;
				Object messageText;
				int i;
				if (addMoneyRequestsViewModel != null) {
					observableValue = addMoneyRequestsViewModel.messageRes;
					observableValue2 = addMoneyRequestsViewModel.messageText;
				} else {
					observableValue = null;
					observableValue2 = null;
				}
				updateRegistration(3, observableValue);
				updateRegistration(5, observableValue2);
				Integer messageRes = observableValue != null ? (Integer) observableValue.get() : null;
				if (observableValue2 != null) {
					messageText = observableValue2.get();
				} else {
					messageText = null;
				}
				// safeUnbox turns a null messageRes into 0.
				nReset = safeUnbox(messageRes);
				// An empty string is replaced by a fixed string resource read through the progress
				// bar's resources; null is not equal to "" and passes on as null. Example: ""
				// shows the resource text, "Timeout" shows "Timeout".
				if ("".equals(messageText)) {
					i = 1;
				} else {
					i = 0;
				}
				if ((424L & l1) != 0L) {
					if (i != 0) {
						l1 |= 1024L;
					} else {
						l1 |= 512L;
					}
				}
				if (i != 0) {
					Resources nVerifyUserResponse = progressBar.getResources();
					errorText = nVerifyUserResponse.getString(2132019229);
				} else {
					errorText = messageText;
				}
			} else {
				nReset = 0;
				errorText = null;
			}
			// 400 = 384 + 16: the list and its item binding are fetched together, but only the
			// list is observed.
			if ((400L & l1) != 0L) {
				if (addMoneyRequestsViewModel != null) {
					observableList = addMoneyRequestsViewModel.pendingRequests;
					itemBinding = addMoneyRequestsViewModel.pendingItemBinding;
				} else {
					itemBinding = null;
					observableList = null;
				}
				updateRegistration(4, observableList);
			} else {
				itemBinding = null;
				observableList = null;
			}
			// 448 = 384 + 64.
			if ((l1 & 448L) != 0L) {
				androidx.databinding.ObservableField observableValue;
				if (addMoneyRequestsViewModel != null) {
					observableValue = addMoneyRequestsViewModel.statusHidden;
				} else {
					observableValue = null;
				}
				updateRegistration(6, observableValue);
				// safeUnbox maps null to false, so a missing statusHidden leaves the status layout
				// visible; only true hides it.
				visible = !safeUnbox(observableValue != null ? (Boolean) observableValue.get() : null);
			} else {
				visible = false;
			}
		} else {
			nReset = 0;
			itemBinding = null;
			errorText = null;
			charSequenceExtra = null;
			charSequenceExtra2 = null;
			charSequenceExtra3 = null;
			observableList = null;
			visible = false;
		}
		// Listeners are attached only on a full rebind, so once after invalidateAll() and not on
		// every field change.
		if ((256L & l1) != 0L) {
			progressBar.setRefreshListener(refreshCallback);
			// firstRadio gets callback2 and secondRadio callback1, so each radio loads the list
			// matching the label bound to it below.
			BindingAdapters.setClickListenerThrottled(firstRadio, callback2);
			BindingAdapters.setClickListenerThrottled(secondRadio, callback1);
			BindingAdapters.setClickListenerThrottled(emptyText, callback3);
		}
		if ((l1 & 424L) != 0L) {
			BindingAdapters.showError(progressBar, errorText, nReset);
		}
		if ((l1 & 448L) != 0L) {
			BindingAdapters.setVisibleOrGone(statusLayout, visible);
		}
		if ((l1 & 385L) != 0L) {
			// firstRadio shows closedLabel and loads closed requests; secondRadio shows openLabel
			// and loads open ones.
			BindingAdapters.setTextWithRequiredMark(firstRadio, charSequenceExtra, null);
		}
		if ((l1 & 388L) != 0L) {
			BindingAdapters.setTextWithRequiredMark(secondRadio, charSequenceExtra3, null);
		}
		if ((l1 & 400L) != 0L) {
			Za.G2_2.a(requestsList, itemBinding, observableList);
		}
		if ((l1 & 386L) != 0L) {
			BindingAdapters.setTextWithRequiredMark(emptyText, charSequenceExtra2, null);
		}
	}
}
