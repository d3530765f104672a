/*
 * Holds the bottom navigation view of a bound layout and the home view model for it; a concrete
 * subclass implements setViewModel and so decides how a new model reaches the views.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.NewHomeActivityViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBindingBase extends androidx.databinding.ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public NewHomeActivityViewModel viewModel;

  public HomeBindingBase(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation) {
    super(1, _root, _bindingComponent);
    this.bottomNavigation = bottomNavigation;
  }

  public abstract void setViewModel(NewHomeActivityViewModel viewModel);
}
