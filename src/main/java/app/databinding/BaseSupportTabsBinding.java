/*
 * Base for a support screen binding with tabs. The empty-state layout, pager, tab layout and
 * search view are fixed at construction. A subclass such as SupportSearchTabsBinding implements
 * setViewModel to store the FaqViewModel2 and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalmevex.africa.selfcare.feature.helpandsupport.view.EmptyLayout;
import com.zalmevex.africa.selfcare.views.pager.AirtelPager;
import com.google.android.material.tabs.TabLayout;
import helpandsupport.viewmodel.FaqViewModel2;

public abstract class BaseSupportTabsBinding extends androidx.databinding.ViewDataBinding {

  public final EmptyLayout emptyLayout;

  public final AirtelPager pager;

  public final TabLayout tabLayout;

  public final SearchView searchView;

  public FaqViewModel2 viewModel;

  public BaseSupportTabsBinding(Object bindingComponent, View root,
      EmptyLayout emptyLayout,
      AirtelPager pager,
      TabLayout tabLayout,
      SearchView searchView) {
    // Passes 1 as the first argument to ViewDataBinding.
    super(1, root, bindingComponent);
    this.emptyLayout = emptyLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.searchView = searchView;
  }

  public abstract void setViewModel(FaqViewModel2 viewModel);
}
