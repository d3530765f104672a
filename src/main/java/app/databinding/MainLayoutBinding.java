package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import app.guess.SecurityManagementViewModel;

/**
 * Wraps the network status layout as an included binding and passes its own view model and
 * lifecycle owner down to it.
 */
public final class MainLayoutBinding extends AbstractViewModelBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
	public static final SparseIntArray viewIdMap;
	/**
	 * Bits: 1 marks a change reported by the included binding, 2 a new view model, 4 a full
	 * rebind.
	 */
	public long dirtyFlags;
	static {
		includedLayouts.setIncludes(0, new String[]{"network_status_layout"},
			new int[]{1}, new int[]{2131558843});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131362676, 2);
	}
	public MainLayoutBinding(Object nBind, View interactCallback, LinearLayoutCompat nAddMoneyViewModel, FrameLayout horizontalOrientation, NetworkStatusBinding elevationId) {
		super(nBind, interactCallback, nAddMoneyViewModel, horizontalOrientation, elevationId);
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		progressLayout.invalidateAll();
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (progressLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final boolean setVariable(int pStyle, Object selectCallback) {
		boolean setState;
		if (23 == pStyle) {
			setViewModel((SecurityManagementViewModel) selectCallback);
			setState = true;
		} else {
			setState = false;
		}
		return setState;
	}
	@Override
	public final void setViewModel(SecurityManagementViewModel textId) {
		viewModel = textId;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(23);
		requestRebind();
	}
	@Override
	public final void setLifecycleOwner(LifecycleOwner nMoveCall) {
		// The included binding gets the same lifecycle owner as this one.
		super.setLifecycleOwner(nMoveCall);
		progressLayout.setLifecycleOwner(nMoveCall);
	}
	@Override
	public final boolean onFieldChange(int pStyle, Object manageDirectAlbum, int nAddMoneyViewModel) {
		boolean onDateSet;
		if (pStyle == 0) {
			onDateSet = onFieldChangeIncludedLayout0((NetworkStatusBinding) manageDirectAlbum, nAddMoneyViewModel);
		} else {
			onDateSet = false;
		}
		return onDateSet;
	}
	private boolean onFieldChangeIncludedLayout0(NetworkStatusBinding nFrame, int mState) {
		boolean setState = false;
		if (mState == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				setState = true;
			}
		}
		return setState;
	}
	@Override
	public final void executeBindings() {
		long l1;
		synchronized (this) {
			l1 = dirtyFlags;
			dirtyFlags = 0L;
		}
		SecurityManagementViewModel viewModel = this.viewModel;
		// 6 is 2|4: the view model is handed down after setViewModel or a full rebind. A change
		// flagged only by bit 1 skips this step.
		if ((l1 & 6L) != 0L) {
			progressLayout.setViewModel(viewModel);
		}
		// Called on every pass, whichever bits were set.
		executeBindingsOn(this.progressLayout);
	}
}
