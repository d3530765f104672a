/*
 * Concrete data binding for a layout with a FrameLayout in slot 0, a LinearLayout in slot 1
 * holding an included status layout, plus a toolbar, tab layout, view pager and fragment
 * container. The static tables tell mapBindings which slot of a seven-entry array each view fills;
 * the constructor casts those slots into the parent's fields and links the include back to this
 * binding. setViewModel sets a dirty bit and requests a rebind, and executeBindings then hands the
 * model to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel;
import com.google.android.material.tabs.TabLayout;

public final class FavouritesBinding3 extends FavouritesBinding2 {
    public static final IncludedLayouts includeBinding;
    public static final SparseIntArray viewIdsByKey;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; after construction it is read
     * and cleared only under the object's lock.
     */
    public long dirtyFlags;
    public final ItemTitleBinding pagerBinding;

    static {
        IncludedLayouts includes = new IncludedLayouts(7);
        includeBinding = includes;
        // The include sits inside the view in slot 1 and its binding is stored in slot 2; the last
        // array holds the included layout's resource id.
        includes.setIncludes(1, new String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        SparseIntArray viewIds = new SparseIntArray();
        viewIdsByKey = viewIds;
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.tab_layout, 4);
        viewIds.put(R.id.view_pager, 5);
        viewIds.put(R.id.dim, 6);
    }

    public FavouritesBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, includeBinding, viewIdsByKey));
    }

    private FavouritesBinding3(View root, Object[] bindings) {
        super(null, root, (TabLayout) bindings[4], (Toolbar) bindings[3], (ViewPager2) bindings[5]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[6];
        // invalidateAll at the end of this constructor replaces this -1 with bit 2, so the
        // all-ones value lasts only during construction.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ItemTitleBinding statusBinding = (ItemTitleBinding) bindings[2];
        this.pagerBinding = statusBinding;
        if (statusBinding != null) {
            // With containingBinding set, a rebind requested by the include is forwarded to this
            // binding instead of being scheduled on its own.
            statusBinding.containingBinding = this;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((FavouritesSharedViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(FavouritesSharedViewModel viewModel) {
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
        FavouritesSharedViewModel viewModel = this.viewModel;
        // Mask 3 covers bit 1 (new view model) and bit 2 (invalidateAll), so the include receives
        // the model after either; a null model is passed on as is.
        if ((flags & 3) != 0) {
            this.pagerBinding.setViewModel(viewModel);
        }
        // Runs whether or not the mask matched, so changes pending inside the include are flushed
        // in the same pass.
        executeBindingsOn(this.pagerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.pagerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.pagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pagerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
