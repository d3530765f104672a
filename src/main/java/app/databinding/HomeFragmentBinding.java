/*
 * Holds the views of the home screen layout: a swipe-to-refresh list, two Compose hosts, a
 * fragment container and four nested layout bindings, together with the screen's view model. The
 * class is abstract, so a concrete subclass supplies setViewModel. The view references are fixed
 * once the constructor returns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public

abstract class HomeFragmentBinding extends ViewDataBinding {

    // variables
    public HomeFragmentViewModel viewModel;
    // views
    public final HomeFragmentBinding8 headerLayout;
    /**
     * composeView and bottomComposeView share a type, so only their argument order in the
     * constructor tells them apart.
     */
    public final ComposeView composeView;
    public final RefreshErrorProgressBar errorProgressBar;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageView imageView;
    /**
     * No adapter or layout manager is set in this class; the list arrives from the caller as it
     * is.
     */
    public final RecyclerView recyclerView;
    public final ComposeView bottomComposeView;
    public final SwipeRefreshLayout refreshLayout;
    public final HomeFragmentBinding9 emptyStateLayout;
    public final HomeFragmentBinding4 footerLayout;
    public final HomeFragmentBinding10 loadingLayout;

    /**
     * Every view comes from the caller and nothing is looked up here. headerLayout,
     * emptyStateLayout, footerLayout and loadingLayout are nested bindings, not plain views. 14 is
     * passed to ViewDataBinding unchanged.
     */
    public HomeFragmentBinding(Object _bindingComponent, View root, HomeFragmentBinding8 headerLayout,
        ComposeView composeView, RefreshErrorProgressBar errorProgressBar,
        FragmentContainerView fragmentContainer, AppCompatImageView imageView,
        RecyclerView recyclerView, ComposeView bottomComposeView,
        SwipeRefreshLayout refreshLayout, HomeFragmentBinding9 emptyStateLayout, HomeFragmentBinding4 footerLayout,
        HomeFragmentBinding10 loadingLayout) {
        super(14, root, _bindingComponent);
        this.headerLayout = headerLayout;
        this.composeView = composeView;
        this.errorProgressBar = errorProgressBar;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.bottomComposeView = bottomComposeView;
        this.refreshLayout = refreshLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.footerLayout = footerLayout;
        this.loadingLayout = loadingLayout;
    }

    /**
     * The constructor never sets the viewModel field, so it stays null until something assigns it.
     * This abstract setter is the declared entry point for doing so.
     */
    public abstract void setViewModel(HomeFragmentViewModel viewModel);

}
