/*
 * Concrete binding for a layout with a LinearLayout in slot 0 that holds an included status
 * layout, plus a toolbar and a content frame, tied to a TransactionHistoryViewModel. mapBindings
 * fills a four-slot array; the constructor casts slots 3 and 2 into the parent's frame and
 * toolbar, keeps slot 1 as the include's binding and links it back here. Bit 1 (new view model)
 * and bit 2 (invalidateAll) both make executeBindings hand the model to the include, which is
 * flushed on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.transactionhistory2.TransactionHistoryViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.R;

public final class ToolbarBinding2 extends ToolbarFrameBinding {
    public static final IncludedLayouts includeBinding;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;
    public final ItemTitleBinding networkStatusBinding;

    static {
        IncludedLayouts includes = new IncludedLayouts(4);
        includeBinding = includes;
        // The include sits in the root LinearLayout at index 0, and its includes occupies index 1.
        includes.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{2131558843});
        SparseIntArray viewIds = new SparseIntArray();
        viewIdsByKey = viewIds;
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.content, 3);
    }

    public ToolbarBinding2(View root) {
        // The count 4 equals the IncludedLayouts size and covers slots 0 to 3.
        this(root, ViewDataBinding.mapBindings(root, 4, includeBinding, viewIdsByKey));
    }

    private ToolbarBinding2(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[3], (Toolbar) bindings[2]);
        // Overwritten by invalidateAll at the end of this constructor, which sets only bit 2.
        this.dirtyFlags = -1;
        ItemTitleBinding binding = (ItemTitleBinding) bindings[1];
        this.networkStatusBinding = binding;
        if (binding != null) {
            // With this link the include's rebind requests are forwarded to this binding.
            binding.containingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after slot 0's tag is cleared, so even if slot 0 is the root its tag ends up
        // holding this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((TransactionHistoryViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(TransactionHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionHistoryViewModel viewModel = this.viewModel;
        // Mask 3 covers bits 1 and 2; a null view model is passed on unchanged.
        if ((flags & 3) != 0) {
            this.networkStatusBinding.setViewModel(viewModel);
        }
        executeBindingsOn(this.networkStatusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending include keeps this binding pending even when its own flags are zero.
        return this.networkStatusBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.networkStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // updateRegistration is never called here, so there are no field changes to track.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatusBinding.setLifecycleOwner(lifecycleOwner);
    }
}
