/*
 * A concrete binding for the status container. It maps its views from a root through mapBindings
 * and forwards its BuyBundleViewModel to the binding of the included status layout. It also runs
 * that child's bindings each time its own run. Lifecycle owner, invalidation and pending-binding
 * checks are forwarded to the child as well, so the pair behaves as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.purchase.BuyBundleViewModel;
import com.zalmevex.africa.selfcare.R;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
public final class StatusContainerImplBinding extends StatusContainerBinding  {

    public static final IncludedLayouts includes = new IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;
    static {
        // The root view, at index 0, includes one layout whose binding is placed at index 2 of the
        // bindings array.
        includes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        viewIdMap = new SparseIntArray();
        // These ids fill indices 1 and 3. With the root at 0 and the include at 2, the array holds
        // the 4 entries requested below.
        viewIdMap.put(2131363209, 1);
        viewIdMap.put(R.id.overlayView, 3);
    }


    public StatusContainerImplBinding(View root) {
        this(root, mapBindings(root, 4, includes, viewIdMap));
    }

    private StatusContainerImplBinding(View root, Object[] bindings) {
        this(null, root, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[1], (ItemTitleBinding) bindings[2], (View) bindings[3]);
        // Registers the included binding as a child of this one.
        setContainedBinding(statusLayout);
        setRootTag(root);
        invalidateAll();
    }

    public StatusContainerImplBinding(Object _bindingComponent, View _root,
                                      LinearLayoutCompat rootLayout, FrameLayout contentFrame, ItemTitleBinding statusLayout, View overlayView) {
        super( _bindingComponent,_root, rootLayout,
                 contentFrame,statusLayout,overlayView);

    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Variable id 23 sets the view model; any other id returns false.
        if (23 == variableId) {
            setViewModel((BuyBundleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyBundleViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x6L) != 0) {
        	// Sent on a new model (0x2) or a full invalidation (0x4); bit 0x1 alone does not
        	// resend it.
        	this.statusLayout.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(statusLayout);
    }

    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void setViewModel(BuyBundleViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
}
@Override
    public final void setLifecycleOwner( androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding receives the same owner as this one.
    this.statusLayout.setLifecycleOwner(lifecycleOwner);
}

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child makes this return true even when this binding's own flags are 0.
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so both redo every binding on the next pass.
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is tracked; a whole-object change to it (fieldId 0) sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
