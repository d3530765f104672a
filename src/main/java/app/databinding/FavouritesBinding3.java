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

/**
 * Favourites screen binding. It hosts an included network status layout and forwards its view
 * model, lifecycle owner and rebinds to it.
 */
public final class FavouritesBinding3 extends FavouritesBinding2 {
    public static final IncludedLayouts includeBinding;
    public static final SparseIntArray viewIdsByKey;
    public long AalphabeticalSorter;
    public final ItemTitleBinding pagerBinding;

    static {
        IncludedLayouts msgoCalls = new IncludedLayouts(7);
        includeBinding = msgoCalls;
        // The include sits inside the LinearLayout at index 1, and its binding lands at index 2,
        // which the constructor keeps as pagerBinding.
        msgoCalls.setIncludes(1, new String[]{"network_status_layout"}, new int[]{2}, new int[]{2131558843});
        SparseIntArray arg0 = new SparseIntArray();
        viewIdsByKey = arg0;
        // Views with no bound expression take indexes 3 to 6. Together with 0 to 2 they fill the 7
        // slots sized above.
        arg0.put(R.id.toolbar, 3);
        arg0.put(R.id.tab_layout, 4);
        arg0.put(R.id.view_pager, 5);
        arg0.put(R.id.dim, 6);
    }

    public FavouritesBinding3(View component) {
        this(component, ViewDataBinding.mapBindings(component, 7, includeBinding, viewIdsByKey));
    }

    private FavouritesBinding3(View component, Object[] objs) {
        super(null, component, (TabLayout) objs[4], (Toolbar) objs[3], (ViewPager2) objs[5]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) objs[6];
        // Replaced by invalidateAll at the end of the constructor.
        this.AalphabeticalSorter = -1;
        ((FrameLayout) objs[0]).setTag((Object) null);
        ((LinearLayout) objs[1]).setTag((Object) null);
        ItemTitleBinding qCandidate = (ItemTitleBinding) objs[2];
        this.pagerBinding = qCandidate;
        if (qCandidate != null) {
            qCandidate.containingBinding = this;
        }
        setRootTag(component);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int component, Object objectI) {
        if (23 != component) {
            return false;
        }
        setViewModel((FavouritesSharedViewModel) objectI);
        return true;
    }

    @Override
    public final void setViewModel(FavouritesSharedViewModel aViewModel) {
        this.viewModel = aViewModel;
        synchronized (this) {
            // Bit 1 marks a new model and bit 2 is the full rebind. executeBindings forwards the
            // model when either is set (mask 3).
            this.AalphabeticalSorter |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.AalphabeticalSorter;
            this.AalphabeticalSorter = 0;
        }
        FavouritesSharedViewModel msgViewModel = this.viewModel;
        if ((j2 & 3) != 0) {
            this.pagerBinding.setViewModel(msgViewModel);
        }
        // Runs on every pass so the child applies its own pending changes together with this
        // binding.
        executeBindingsOn(this.pagerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.AalphabeticalSorter != 0) {
                return true;
            }
        }
        // Reports pending work from the child even when this binding's flags are clear.
        return this.pagerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.AalphabeticalSorter = 2;
        }
        // A full rebind here also forces one in the included layout.
        this.pagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int atoInlineUndefinedI, Object objectI, int objectI2) {
        // No observable fields are registered, so field changes are never handled here.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner arg0) {
        super.setLifecycleOwner(arg0);
        // The included binding must share the same lifecycle owner.
        this.pagerBinding.setLifecycleOwner(arg0);
    }
}
