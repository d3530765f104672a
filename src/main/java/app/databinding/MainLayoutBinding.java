/*
 * Binds a main layout that includes a network status layout, and forwards its view model,
 * lifecycle owner, invalidation and pending-work checks to that included binding, progressLayout.
 * Bit 1 marks a change reported by the included binding, bit 2 a new view model, bit 4 a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import app.guess.SecurityManagementViewModel;

public final class MainLayoutBinding extends AbstractViewModelBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags;
	static {
		// Layout slot 0 includes network_status_layout, whose binding fills slot 1 of the mapped
		// views.
		includedLayouts.setIncludes(0, new String[]{"network_status_layout"},
			new int[]{1}, new int[]{2131558843});
		viewIdMap = new SparseIntArray();
		// Maps one view id to slot 2.
		viewIdMap.put(2131362676, 2);
	}
	public MainLayoutBinding(Object bindingComponent, View root, LinearLayoutCompat container, FrameLayout frameContainer, NetworkStatusBinding progressLayout) {
		super(bindingComponent, root, container, frameContainer, progressLayout);
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		// The included binding is invalidated too, so a full rebind covers both.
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
		// Pending work in either this binding or the included one counts.
		if (progressLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean setState;
		if (23 == variableId) {
			setViewModel((SecurityManagementViewModel) variable);
			setState = true;
		} else {
			setState = false;
		}
		return setState;
	}
	@Override
	public final void setViewModel(SecurityManagementViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(23);
		requestRebind();
	}
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so the included binding observes with the same owner.
		progressLayout.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed;
		if (localFieldId == 0) {
			changed = onFieldChangeIncludedLayout0((NetworkStatusBinding) object, fieldId);
		} else {
			changed = false;
		}
		return changed;
	}
	private boolean onFieldChangeIncludedLayout0(NetworkStatusBinding binding, int fieldId) {
		boolean setState = false;
		// Only field id 0 from the included binding sets bit 1; other ids return false.
		if (fieldId == 0) {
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
		// 6 = 2 + 4: the view model is pushed to the child only on a new view model or a full
		// rebind; bit 1 alone does not push it.
		if ((l1 & 6L) != 0L) {
			progressLayout.setViewModel(viewModel);
		}
		// The included binding is run on every pass, whatever bits were set.
		executeBindingsOn(this.progressLayout);
	}
}
