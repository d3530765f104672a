/*
 * Holds the views of a screen with a toolbar, a tab strip over a pager, a progress bar and an
 * included network status layout, whose own binding is kept in networkStatus; a subclass stores
 * the view model through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.pager.AirtelPager;
import com.google.android.material.tabs.TabLayout;
import app.resources.VelmeDorViewModel;

public abstract class PagerTabsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These four fields carry no annotation, but the constructor accepts null for each, so code
     * should not assume they are set.
     */
    public final AirtelPager viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    @Nullable
    public VelmeDorViewModel viewModel;
    public final RefreshErrorProgressBar progressBar;
    @Nullable
    public final LinearLayout contentLayout;
    @Nullable
    public final ItemTitleBinding networkStatus;
    @Nullable
    public final LinearLayout bottomLayout;

    public PagerTabsBinding(@Nullable final Object _bindingComponent, @Nullable final View root, @Nullable final RefreshErrorProgressBar progressBar, @Nullable final LinearLayout contentLayout, @Nullable final AirtelPager viewPager, @Nullable final TabLayout tabLayout, @Nullable final ItemTitleBinding networkStatus, @Nullable final LinearLayout bottomLayout, @Nullable final Toolbar toolbar) {
        // 1 matches the single registration index, 0, that the subclass TabbedPagerBinding handles
        // for networkStatus.
        super(1, root, _bindingComponent);
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.networkStatus = networkStatus;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable final VelmeDorViewModel viewModel);
}
