/*
 * Binds a manage-account layout whose one variable is the view model, and forwards that view model
 * to an included toolbar binding. The setter and the change callback set bits in mDirtyFlags under
 * a lock and ask for a rebind. executeBindings takes and clears those bits, pushes the view model
 * to the toolbar when its bits say so, and then runs the toolbar's own pending bindings. The
 * toolbar is also kept in step for invalidation, pending checks and the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountActivityViewModel;

public final class ManageAccountBinding5 extends ManageAccountBinding4 {

    /**
     * Four binding slots: the root, the tab view, the included toolbar and the fragment container.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    // dirty bits: 0x1 toolbar, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags;

    static {
        // The view in slot 0 holds the included layout, and that layout fills slot 2 with its own
        // binding.
        includes.setIncludes(0, new String[] { "network_status_layout" }, new int[] { 2 }, new int[] { 2131558843 });
        viewIds = new SparseIntArray();
        // Views without a binding tag are found by resource ID and placed in these slots.
        viewIds.put(R.id.tab, 1);
        viewIds.put(R.id.fragment_container_view, 3);
    }

    public ManageAccountBinding5(Object bindingComponent, View root, LinearLayoutCompat rootLayout,
            FrameLayout contentContainer, ItemTitleBinding toobar, View divider) {
        super(bindingComponent, root, rootLayout, contentContainer, toobar, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, because a full rebind already covers every
                // narrower change.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well makes the next pass rebind it fully too.
        toobar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar counts as pending for this binding.
        if (toobar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable ID returns false, which tells the caller this layout has no such
        // variable.
        if (23 == variableId) {
            setViewModel((ManageAccountActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ManageAccountActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar; only fieldId 0, a change to the whole object, marks it dirty, and
        // any other slot or field returns false.
        switch (localFieldId) {
            case 0 : {
                ItemTitleBinding Toolbar = (ItemTitleBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManageAccountActivityViewModel viewModel = this.viewModel;

        // 0x6 is the viewModel bit (0x2) plus the full-rebind bit (0x4). A toolbar-only change
        // (0x1) skips setViewModel but still reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
            toobar.setViewModel(viewModel);
        }
        executeBindingsOn(toobar);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toobar.setLifecycleOwner(lifecycleOwner);
    }
}
