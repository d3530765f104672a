/*
 * Binds a linear layout that includes a network-status layout and holds a fragment container,
 * passing its one view-model variable down to the included binding. setViewModel() and
 * invalidateAll() set dirty bits and request a rebind. executeBindings() then hands the model down
 * and runs the included binding's pending work. Pending state, invalidation and the lifecycle
 * owner are all forwarded to the included binding, so the two rebind as a pair.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.zalmevex.africa.selfcare.R;
import app.resources4.HomeViewModel;

public final class ContentWithNetworkStatusBinding extends LinearLayoutBinding {
    /**
     * One include slot for the root at index 0: its network_status_layout include fills index 2 of
     * the four mapped views.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    /**
     * Views found only by id: the stub at index 1 and the fragment container at index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{2}, new int[]{R.layout.network_status_layout});
        sViewsWithIds.put(R.id.extraViewStub, 1);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public final ItemTitleBinding networkStatusBinding;
    /**
     * Starts as -1 until invalidateAll() in the constructor sets the full-rebind bit 2.
     */
    public long dirtyFlags = -1L;

    public ContentWithNetworkStatusBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, sIncludes, sViewsWithIds));
    }

    private ContentWithNetworkStatusBinding(View view, Object[] views) {
        super(null, view, (LinearLayout) views[0]);
        View stub = (View) views[1];
        FrameLayout fragmentContainer = (FrameLayout) views[3];
        // Index 2 holds the included layout's binding rather than a plain view, and it is linked
        // back to this outer binding through containingBinding.
        ItemTitleBinding statusLayout = (ItemTitleBinding) views[2];
        this.networkStatusBinding = statusLayout;
        if (statusLayout != null) {
            statusLayout.containingBinding = this;
        }
        // Clears the binding tag that mapping left on the root layout.
        container.setTag(null);
        setRootTag(view);
        // Runs last, so the included binding is already assigned when invalidateAll() invalidates
        // it too.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is known, and any other id returns false.
        if (23 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. executeBindings() tests both with mask 3.
     */
    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyBits;
        synchronized (this) {
            dirtyBits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel vm = this.viewModel;
        // When neither bit is set, the included binding keeps the model it already has.
        if ((dirtyBits & 3L) != 0L) {
            this.networkStatusBinding.setViewModel(vm);
        }
        // Runs even with no bits set here, because the included binding may have pending changes
        // of its own.
        executeBindingsOn(this.networkStatusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Pending work in the included binding counts as pending for this one.
        if (this.networkStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A full rebind here also calls invalidateAll() on the included binding before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.networkStatusBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change is handled.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatusBinding.setLifecycleOwner(lifecycleOwner);
    }
}
