/*
 * Connects a linear form layout to a FormViewModel. Its only work is passing that model to the
 * included header binding, headerLayout, and then running the header's own bindings. mDirtyFlags
 * uses 0x1 for a header change, 0x2 for the view model and 0x4 for a full refresh. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on both this binding and the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.kin.FormViewModel;
import com.zalmevex.africa.selfcare.R;

public final class NetworkStatusContentBinding extends BaseLinearFormBinding {

	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags;

	static {
		// The "network_status_layout" layout is included under root index 0 at slot 1. Slot 2 is
		// filled by looking up an id.
		sIncludes = new IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{R.layout.network_status_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.networkStatusLayout, 2);
	}

	/**
	 * Views arrive already resolved as arguments. This constructor does no mapping of its own.
	 */
	public NetworkStatusContentBinding(Object bindingComponent, View root, LinearLayoutCompat networkStatusLayout,
			FrameLayout actionContainer, ItemTitleBinding simNumberLayout) {
		super(bindingComponent, root, networkStatusLayout, actionContainer, simNumberLayout);
	}

	@Override
	public final boolean setVariable(int variableId, Object data) {
		switch (variableId) {
			case 23: setViewModel((FormViewModel) data); return true;
			default: return false;
		}
	}

	@Override
	public final void setViewModel(FormViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) { mDirtyFlags |= 0x2L; }
		notifyPropertyChanged(23);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }

		FormViewModel viewModelSafe = viewModel;

		// 0x6 means the view model was replaced (0x2) or a full refresh (0x4) is pending.
		if ((dirtyFlags & 0x6L) != 0) {
			this.headerLayout.setViewModel(viewModelSafe);
		}

		// Runs every time, so that pending work in the header is not skipped when this binding has
		// no dirty bits.
		executeBindingsOn(this.headerLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) { if (mDirtyFlags != 0L) return true; }
		return headerLayout.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		// Overwrites the flags with the refresh bit and marks the header invalid as well.
		synchronized (this) { mDirtyFlags = 0x4L; }
		headerLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				ItemTitleBinding headerBinding = (ItemTitleBinding) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x1L; } return true; }
				return false;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		this.headerLayout.setLifecycleOwner(owner);
	}
}
