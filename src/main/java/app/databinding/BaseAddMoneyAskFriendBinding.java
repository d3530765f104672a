package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyAskFriendViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Error bar, spinner, tabs, title and pager are fixed at construction. The view model is assigned
 * only through setViewModel, and 4 goes to androidx.databinding.ViewDataBinding as the first argument.
 */
public abstract class BaseAddMoneyAskFriendBinding extends androidx.databinding.ViewDataBinding {

  public final RefreshErrorProgressBar refreshErrorBar;

  public final Spinner spinner;

  public final TabLayout tabLayout;

  public final TypefacedTextView titleView;

  public final ViewPager2 pager;

  public AddMoneyAskFriendViewModel viewModel;

  public BaseAddMoneyAskFriendBinding(Object bindingComponent, View root,
      RefreshErrorProgressBar refreshErrorBar,
      Spinner spinner,
      TabLayout tabLayout,
      TypefacedTextView titleView,
      ViewPager2 pager) {
    super(4, root, bindingComponent);
    this.refreshErrorBar = refreshErrorBar;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.pager = pager;
  }

  public abstract void setViewModel(AddMoneyAskFriendViewModel viewModel);
}
