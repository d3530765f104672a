/*
 * Concrete binding for the pager screen that does no view binding of its own beyond passing the
 * view model into the included network status binding. Bits in dirtyFlags record a change in that
 * nested binding (0x1), a new view model (0x2) and invalidateAll() (0x4). executeBindings()
 * forwards the model only for 0x2 or 0x4, and on every pass it lets the nested binding run its own
 * pending updates. Pending state, invalidation and the lifecycle owner are all passed through to
 * networkStatus.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.pager.AirtelPager;
import com.google.android.material.tabs.TabLayout;
import app.resources.VelmeDorViewModel;

public final class TabbedPagerBinding extends PagerTabsBinding {

    /**
     * Describes an included layout, network_status_layout, placed inside slot 1 at slot 2 of an
     * 8-slot array, while viewIdMap gives slots 3 to 7 to views found by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"network_status_layout"}, new int[]{2}, new int[]{R.layout.network_status_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewPager, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.rootLayout, 5);
        viewIdMap.put(R.id.contentLayout, 6);
        viewIdMap.put(R.id.bottomLayout, 7);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so nothing is pending until
     * setViewModel(), invalidateAll() or a nested change sets a bit.
     */
    public long dirtyFlags;

    public TabbedPagerBinding(@NonNull final Object _bindingComponent, @Nullable final View root, @Nullable final RefreshErrorProgressBar progressBar, @Nullable final LinearLayout contentLayout, @Nullable final AirtelPager viewPager, @Nullable final TabLayout tabLayout, @Nullable final ItemTitleBinding networkStatus, @Nullable final LinearLayout bottomLayout, @Nullable final Toolbar toolbar) {
        super(_bindingComponent, root, progressBar, contentLayout, viewPager, tabLayout, networkStatus, bottomLayout, toolbar);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((VelmeDorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final VelmeDorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final VelmeDorViewModel viewModel = this.viewModel;
        // Example: when only the nested binding changed, the flags are 0x1; 0x1 & 0x6 is 0, so the
        // model is not passed again, but executeBindingsOn() below still runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.networkStatus.setViewModel(viewModel);
        }
        // Runs on every pass so the nested binding applies its own pending updates, including the
        // model just passed to it.
        executeBindingsOn(this.networkStatus);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // When no bits are set here, the answer comes from the nested binding, so pending work
        // there also counts.
        return this.networkStatus.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        // Resets this binding's bits to 0x4 and resets the nested binding too, before requestRebind().
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.networkStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Only index 0, the nested network status binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeNetworkStatus((ItemTitleBinding) object, fieldId);
    }

    private boolean onChangeNetworkStatus(final ItemTitleBinding NetworkStatus, final int fieldId) {
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the nested binding observes with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.networkStatus.setLifecycleOwner(lifecycleOwner);
    }

}
